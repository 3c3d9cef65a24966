// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Reports how long screens were shown; its tasks run on the component's worker.
package com.google.android.gms.measurement.internal;

public final class zzb {
    public final zzhj b;
    public long lastExposureStart;
    public long totalExposure;

    public zzb(zzhj component) {
        b = component;
    }

    /** Notes when a screen started to be shown (elapsed ms since boot). */
    public void startExposure(long elapsed) {
        lastExposureStart = elapsed;
    }

    /** Adds the time since the exposure started to the total (elapsed ms since boot). */
    public void endExposure(long elapsed) {
        if (lastExposureStart > 0 && elapsed > lastExposureStart) {
            totalExposure += elapsed - lastExposureStart;
        }
        lastExposureStart = 0;
    }

    public zzhg zzl() {
        return b.zzl();
    }
}
