// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
// access$002/access$100/access$102 are the accessor names under which the app sets the ad and reads and sets the callback.
package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public abstract class BaseCEAdxInterstitial extends BaseCEAdapter implements MediationInterstitialAd {
    private AdManagerInterstitialAd interstitialAd;
    private MediationInterstitialAdCallback interstitialAdCallback;

    public static AdManagerInterstitialAd access$002(BaseCEAdxInterstitial adapter, AdManagerInterstitialAd ad) {
        adapter.interstitialAd = ad;
        return ad;
    }

    public static MediationInterstitialAdCallback access$100(BaseCEAdxInterstitial adapter) {
        return adapter.interstitialAdCallback;
    }

    public static MediationInterstitialAdCallback access$102(BaseCEAdxInterstitial adapter,
            MediationInterstitialAdCallback callback) {
        adapter.interstitialAdCallback = callback;
        return callback;
    }

    @Override
    public void showAd(Context context) {
        if (interstitialAd != null && context instanceof Activity) {
            interstitialAd.show((Activity) context);
        }
    }
}
