/*
 * Forwards each full-screen event of a mediated ad to its adapter's mediation callback, first
 * logging it under the adapter's tag. Every event looks up the adapter from owner by mode and then
 * the adapter's callback, so a callback set after this object was made is still found. Events that
 * arrive while the callback is still null are only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.meta.ads.internal.BaseCEAdInterstitial;
import com.meta.ads.internal.BaseCEAdRewarded;
import com.meta.ads.internal.BaseCEAdapter;
import com.meta.ads.internal.BaseCEAdxInterstitial;
import com.meta.ads.internal.BaseCEAdxRewarded;

import logging.Logger2;

/**
 * Passes the full-screen events of a mediated ad on to the mediation callback of its adapter.
 * The owner is the load callback that attached it: mode 0 a MetaInterstitialLoadCallback
 * (BaseCEAdInterstitial), 1 a RewardedAdLoadListener of a BaseCEAdRewarded, 2 an
 * InterstitialAdLoadListener (BaseCEAdxInterstitial), 3 a RewardedAdLoadListener of a
 * BaseCEAdxRewarded.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
  /**
   * Fixed at construction; every event casts owner according to mode, so the two must match.
   */
  public final Object owner;
  public final int mode;

  public FullScreenCallback(Object owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  /**
   * Modes 1 and 3 both fall to the default branch, because both owners are RewardedAdLoadListener;
   * any mode other than 0 or 2 is read the same way.
   */
  private BaseCEAdapter adapter() {
    switch (mode) {
      case 0:
        return (BaseCEAdInterstitial) ((MetaInterstitialLoadCallback) owner).getTarget();
      case 2:
        return ((InterstitialAdLoadListener) owner).interstitial;
      default:
        return ((RewardedAdLoadListener) owner).adapter;
    }
  }

  /** The adapter's mediation callback; null until the load was reported as a success. */
  private MediationAdCallback callback() {
    // Looked up anew on every event rather than cached, so the value reflects the adapter at the
    // moment the event arrives.
    BaseCEAdapter adapter = adapter();
    // Here any mode other than 0, 1 or 2 is read as the Adx rewarded adapter.
    switch (mode) {
      case 0:
        return ((BaseCEAdInterstitial) adapter).mediationCallback;
      case 1:
        return BaseCEAdRewarded.access$100((BaseCEAdRewarded) adapter);
      case 2:
        return BaseCEAdxInterstitial.access$100((BaseCEAdxInterstitial) adapter);
      default:
        return BaseCEAdxRewarded.access$100((BaseCEAdxRewarded) adapter);
    }
  }

  private void log(String event) {
    // Logs even when no callback exists yet; the line reads like "tag:onAdClicked".
    Logger2.getInstance().log(adapter().getTag() + ":" + event);
  }

  @Override
  public void onAdClicked() {
    log("onAdClicked");
    MediationAdCallback callback = callback();
    if (callback != null) callback.reportAdClicked();
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    log("onAdDismissedFullScreenContent");
    MediationAdCallback callback = callback();
    if (callback != null) callback.onAdClosed();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    log("onAdFailedToShowFullScreenContent");
    MediationAdCallback callback = callback();
    // Only the interstitial and rewarded callback types carry onAdFailedToShow; a null or other
    // callback drops the error.
    if (callback instanceof MediationInterstitialAdCallback) {
      ((MediationInterstitialAdCallback) callback).onAdFailedToShow(adError);
    } else if (callback instanceof MediationRewardedAdCallback) {
      ((MediationRewardedAdCallback) callback).onAdFailedToShow(adError);
    }
  }

  @Override
  public void onAdImpression() {
    log("onAdImpression");
    MediationAdCallback callback = callback();
    if (callback != null) callback.reportAdImpression();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    log("onAdShowedFullScreenContent");
    MediationAdCallback callback = callback();
    if (callback != null) {
      callback.onAdOpened();
      // A rewarded callback also gets onVideoStart, always after onAdOpened.
      if (callback instanceof MediationRewardedAdCallback) {
        ((MediationRewardedAdCallback) callback).onVideoStart();
      }
    }
  }
}
