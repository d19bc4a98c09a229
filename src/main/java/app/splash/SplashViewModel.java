package app.splash;

import com.google.firebase.auth.FirebaseAuth;

import e.p.c0;

/**
 * Holds the FirebaseAuth singleton that the login check signs in with.
 */
public final class SplashViewModel extends c0 {
    public final FirebaseAuth auth;

    public SplashViewModel() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        this.auth = instance;
    }
}
