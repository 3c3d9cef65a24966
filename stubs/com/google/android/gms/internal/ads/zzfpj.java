// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Listener for the outcome of a timed operation.
package com.google.android.gms.internal.ads;

public interface zzfpj {
    void zzb(int reason, long startTime, String error);

    void zza(int errorCode, long startTime);
}
