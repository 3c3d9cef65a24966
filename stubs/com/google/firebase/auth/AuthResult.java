// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
