// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
package com.google.firebase.auth;

public class FirebaseNoSignedInUserException extends FirebaseAuthException {
    public FirebaseNoSignedInUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
