// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// The legacy custom-event listener; the app calls none of its members.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    /** Two of the listener's callbacks under the names the app's listener overrides. */
    void c();

    void g();
}
