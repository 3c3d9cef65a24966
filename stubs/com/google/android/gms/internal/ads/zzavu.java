// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Collects touch events as click signals; nothing is collected here.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class zzavu {
    public void zzd(MotionEvent event) {
    }
}
