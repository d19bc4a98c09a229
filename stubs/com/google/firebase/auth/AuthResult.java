// Stand-in for Firebase Auth's AuthResult (sign-in service, not served here): the outcome of a
// sign-in, carrying the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
