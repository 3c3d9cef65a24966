// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public abstract class BaseCEAdInterstitial extends BaseCEAdapter implements MediationInterstitialAd {
    public InterstitialAd interstitialAd;
    public MediationInterstitialAdCallback mediationCallback;

    @Override
    public void showAd(Context context) {
        if (interstitialAd != null && context instanceof Activity) {
            interstitialAd.show((Activity) context);
        }
    }
}
