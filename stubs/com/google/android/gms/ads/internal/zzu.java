// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Holds the click-signal collector (h) that the app feeds touch events to.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzavu;

public class zzu {
    public zzavu h;
}
