// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// The legacy custom-event listener; the app calls none of its members.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
}
