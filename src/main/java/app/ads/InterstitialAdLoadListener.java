/*
 * Handles the result of an Ad Manager interstitial load for a BaseCEAdxInterstitial adapter. On
 * success, the ad and the callback returned by the mediation onSuccess are passed to the adapter
 * through access$002 and access$102, and then a FullScreenCallback is attached. On failure, the
 * load error goes to the mediation callback with the adapter's tag added.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.meta.ads.internal.BaseCEAdxInterstitial;

import logging.Logger2;

public final class InterstitialAdLoadListener extends AdManagerInterstitialAdLoadCallback{
  public final BaseCEAdxInterstitial interstitial;
  public final Context context;
  public final MediationAdLoadCallback callback;
  public InterstitialAdLoadListener(BaseCEAdxInterstitial baseCEAdapter, Context context,
      MediationAdLoadCallback adLoadCallback) {
    this.interstitial = baseCEAdapter;
    this.context = context;
    this.callback = adLoadCallback;
  }

  @Override
  public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    Logger2.getInstance().log(interstitial.getTag() + ":onAdLoaded");
    BaseCEAdxInterstitial.access$002(interstitial, interstitialAd);
    // onSuccess receives the adapter itself, not the loaded ad. Its result is cast to
    // MediationInterstitialAdCallback.
    BaseCEAdxInterstitial.access$102(interstitial, (MediationInterstitialAdCallback) callback.onSuccess(interstitial));
    interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    Logger2.getInstance().log(interstitial.getTag() + ":onAdFailedToLoad");
    // Keeps the SDK error code and uses the tag as both the message prefix and the domain. For
    // example, tag T with message "No fill" gives message "T:No fill" and domain T.
    AdError reportErrorMessage = new AdError(loadAdError.getCode(),
        interstitial.getTag() + ":" + loadAdError.getMessage(), interstitial.getTag(), null);
    callback.onFailure(reportErrorMessage);
  }
}
