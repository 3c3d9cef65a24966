// Stand-in for an internal class of Firebase Authentication (firebase-auth), kept under the shrunk name the app uses; only what the app calls.
// A status value parsed from its name by zzb.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzafm {
    private final String value;

    private zzafm(String value) {
        this.value = value;
    }

    public static zzafm zzb(String value) {
        return value == null ? null : new zzafm(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
