// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Callback for the result of a future: zzb on success, zza on failure.
package com.google.android.gms.internal.ads;

public interface zzgdj {
    void zzb(Object result);

    void zza(Throwable t);
}
