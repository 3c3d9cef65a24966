// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// What a request tells about the app: its id (a) and its consent string (v).
package com.google.android.gms.measurement.internal;

public final class zzo {
    public final String a;
    public final String v;

    public zzo(String appId, String consent) {
        a = appId;
        v = consent;
    }
}
