// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Something that owns a measurement log.
package com.google.android.gms.measurement.internal;

public interface zzgt {
    zzfw zzj();
}
