// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Receives the signals of a request (zza) or why they could not be made (zzb).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbk;

public class zzdes {
    private zzbk signals;
    private String error;

    public void zza(zzbk signals) {
        this.signals = signals;
    }

    public void zzb(String error) {
        this.error = error;
    }
}
