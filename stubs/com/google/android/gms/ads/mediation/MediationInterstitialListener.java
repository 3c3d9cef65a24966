// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// The legacy listener that the SDK hands to an interstitial adapter.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
