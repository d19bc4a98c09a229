/*
 * Splash screen view model that holds the default Firebase Auth instance, which the login check
 * uses for anonymous sign-in.
 */
package app.splash;

import com.google.firebase.auth.FirebaseAuth;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
    public final FirebaseAuth auth;

    public SplashViewModel() {
        this.auth = FirebaseAuth.getInstance();
    }
}
