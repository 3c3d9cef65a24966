// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The measurement log: one channel per level (g-i error, j-l warning, m info, n debug, o verbose).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzfw {
    public final zzfy g = new zzfy(Log.ERROR);
    public final zzfy h = new zzfy(Log.ERROR);
    public final zzfy i = new zzfy(Log.ERROR);
    public final zzfy j = new zzfy(Log.WARN);
    public final zzfy k = new zzfy(Log.WARN);
    public final zzfy l = new zzfy(Log.WARN);
    public final zzfy m = new zzfy(Log.INFO);
    public final zzfy n = new zzfy(Log.DEBUG);
    public final zzfy o = new zzfy(Log.VERBOSE);
}
