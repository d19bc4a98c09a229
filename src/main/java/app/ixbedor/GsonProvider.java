package app.ixbedor;

import g.d.a.x;

/**
 * Supplier passed to z0 for gsonLazy; each b() call builds a new x from a new x.a.
 */
public final class GsonProvider extends k.r.b.j_2 implements k.r.a.a {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public Object b() {
        return new x(new x.a());
    }
}
