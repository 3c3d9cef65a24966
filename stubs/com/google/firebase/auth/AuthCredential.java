// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract String getSignInMethod();
}
