// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Session tracking; its tasks run on the component's worker.
package com.google.android.gms.measurement.internal;

public final class zzmh {
    public final zzhj b;
    public long lastActivityTime;

    public zzmh(zzhj component) {
        b = component;
    }

    public long lastPauseTime;

    /** Notes when an activity was paused (elapsed ms since boot). */
    public void onActivityPaused(long elapsed) {
        lastPauseTime = elapsed;
    }

    /** Notes when an activity was resumed (elapsed ms since boot). */
    public void onActivityResumed(long elapsed) {
        lastActivityTime = elapsed;
    }

    public zzhg zzl() {
        return b.zzl();
    }
}
