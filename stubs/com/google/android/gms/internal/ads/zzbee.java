// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Callback run when a custom tab may be opened.
package com.google.android.gms.internal.ads;

public interface zzbee {
    void zza();
}
