// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Timing reporter: h takes the outcome and duration of an operation.
package com.google.android.gms.ads.internal;

public class zzk {
    public final Reporter h;

    public zzk(Reporter h) {
        this.h = h;
    }

    public interface Reporter {
        void zzd(int errorCode, long durationMillis);

        void zze(int reason, long durationMillis, String error);
    }
}
