// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Measurement settings: y() tells whether screen tracking is on.
package com.google.android.gms.measurement.internal;

public final class zzag {
    public boolean screenTrackingEnabled = true;

    public boolean y() {
        return screenTrackingEnabled;
    }
}
