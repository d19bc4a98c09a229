// Stand-in for Firebase Auth's FirebaseUser (sign-in service, not served here): the signed-in
// user; nothing reads its details.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
