// Stand-in for an internal class of Firebase Authentication (firebase-auth), kept under the shrunk name the app uses; only what the app calls.
// String checks: zzc is "null or empty".
package com.google.android.gms.internal.firebase_auth_api;

public final class zzah {
    private zzah() {
    }

    public static boolean zzc(String s) {
        return s == null || s.isEmpty();
    }
}
