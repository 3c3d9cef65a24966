// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// A tracked screen: a name, the name of the screen it came from, and an id.
package com.google.android.gms.measurement.internal;

public final class zzkp {
    public final String a;
    public final String b;
    public final long c;

    public zzkp(String name, String referrerName, long id) {
        a = name;
        b = referrerName;
        c = id;
    }
}
