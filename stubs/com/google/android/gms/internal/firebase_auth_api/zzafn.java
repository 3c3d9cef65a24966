// Stand-in for an internal class of Firebase Authentication (firebase-auth), kept under the shrunk name the app uses; only what the app calls.
// The reCAPTCHA configuration of a project: zza() is its site key.
package com.google.android.gms.internal.firebase_auth_api;

public class zzafn {
    private final String siteKey;

    public zzafn(String siteKey) {
        this.siteKey = siteKey;
    }

    public String zza() {
        return siteKey;
    }
}
