// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The service binder: hands calls to its service a.
package com.google.android.gms.measurement.internal;

public final class zzhn {
    public final zznc a;

    public zzhn(zznc service) {
        a = service;
    }
}
