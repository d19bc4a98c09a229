package app.home;

import e.p.c0;

import g.c.d.s.k_2;

public final class HomeContentViewModel extends c0 {
    public final String tag;
    public final String homeContentPath;
    public final g.c.d.s.h_2 firestore;

    public HomeContentViewModel() {
        String simpleName = HomeContentViewModel.class.getSimpleName();
        this.tag = simpleName;
        this.homeContentPath = "/home_content";
        // Look up the default Firestore instance, creating it on first use.
        g.c.d.d_2 firebaseApp = g.c.d.d_2.c();
        g.c.d.s.c0.d_2.u(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        k_2 component = firebaseApp.d.a(k_2.class);
        g.c.d.s.c0.d_2.u(component, "Firestore component is not present.");
        g.c.d.s.h_2 instance;
        // Locking the component stops two callers from each creating and storing a default
        // instance.
        synchronized (component) {
            // Because the key is "(default)", every caller shares one Firestore instance for the
            // app.
            instance = component.a.get("(default)");
            if (instance == null) {
                instance = g.c.d.s.h_2.a(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", instance);
            }
        }
        this.firestore = instance;
    }
}
