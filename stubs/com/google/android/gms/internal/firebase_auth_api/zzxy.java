// Stand-in for an internal class of Firebase Authentication (firebase-auth), kept under the shrunk name the app uses; only what the app calls.
// Thrown when a response cannot be parsed.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxy extends RuntimeException {
    public zzxy(String message) {
        super(message);
    }
}
