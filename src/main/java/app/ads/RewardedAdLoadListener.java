/*
 * Handles the result of a rewarded ad load for one of two adapter classes, picked by adType. On
 * success, it passes the ad and the callback returned by the mediation onSuccess to the adapter
 * through access$002 and access$102, then attaches a FullScreenCallback. On failure, it forwards
 * the load error with the adapter's tag. Both branches take the same steps and differ only in the
 * adapter class and the number given to FullScreenCallback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.meta.ads.internal.BaseCEAdRewarded;
import com.meta.ads.internal.BaseCEAdapter;
import com.meta.ads.internal.BaseCEAdxRewarded;

import logging.Logger2;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
  public final BaseCEAdapter adapter;
  public final Context context;
  public final MediationAdLoadCallback callback;
  // 0: adapter is a BaseCEAdRewarded, otherwise a BaseCEAdxRewarded
  public final int adType;

  /**
   * adType is not checked against the adapter's class. A mismatch fails with a ClassCastException
   * when a result arrives.
   */
  public RewardedAdLoadListener(BaseCEAdapter baseCEAdapter, Context context,
      MediationAdLoadCallback adLoadCallback, int adType) {
    this.adType = adType;
    adapter = baseCEAdapter;
    this.context = context;
    callback = adLoadCallback;
  }

  @Override
  public final void onAdLoaded(RewardedAd rewardedAd) {
    switch (adType){
      case 0: {
        Logger2.getInstance().log(((BaseCEAdRewarded) adapter).getTag() + ":onAdLoaded");
        BaseCEAdRewarded.access$002((BaseCEAdRewarded) adapter, rewardedAd);
        BaseCEAdRewarded.access$102((BaseCEAdRewarded) adapter, (MediationRewardedAdCallback) callback.onSuccess(adapter));
        // FullScreenCallback gets 1 here, 3 for BaseCEAdxRewarded, and 2 from the interstitial
        // listener.
        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
        return;
      }
      default: {
        Logger2.getInstance().log(((BaseCEAdxRewarded) adapter).getTag() + ":onAdLoaded");
        BaseCEAdxRewarded.access$002((BaseCEAdxRewarded) adapter, rewardedAd);
        BaseCEAdxRewarded.access$102((BaseCEAdxRewarded) adapter, (MediationRewardedAdCallback) callback.onSuccess(adapter));
        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, 3));
        return;
      }
    }

  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {
    switch (adType){
      case 0:{
        Logger2.getInstance().log(((BaseCEAdRewarded) adapter).getTag() + ":onAdFailedToLoad");
        // The error code is kept. For example, tag T and message "No fill" give message "T:No
        // fill" with domain T.
        AdError reportErrorMessage = new AdError(adError.getCode(), ((BaseCEAdRewarded) adapter).getTag() + ":" + adError.getMessage(),
            ((BaseCEAdRewarded) adapter).getTag(), null);
        callback.onFailure(reportErrorMessage);
        return;
      }
      default:{
        Logger2.getInstance().log(((BaseCEAdxRewarded) adapter).getTag() + ":onAdFailedToLoad");
        AdError reportErrorMessage = new AdError(adError.getCode(), ((BaseCEAdxRewarded) adapter).getTag() + ":" + adError.getMessage(),
            ((BaseCEAdxRewarded) adapter).getTag(), null);
        callback.onFailure(reportErrorMessage);
        return;
      }
    }

  }
}
