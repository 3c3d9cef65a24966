// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
// access$0xx/access$1xx are the accessor names under which the app reads and sets the ad and callback.
package com.meta.ads.internal;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class BaseCEAdRewarded extends BaseCEAdapter {
    private RewardedAd rewardedAd;
    private MediationRewardedAdCallback rewardedAdCallback;

    public static RewardedAd access$002(BaseCEAdRewarded adapter, RewardedAd ad) {
        adapter.rewardedAd = ad;
        return ad;
    }

    public static MediationRewardedAdCallback access$100(BaseCEAdRewarded adapter) {
        return adapter.rewardedAdCallback;
    }

    public static MediationRewardedAdCallback access$102(BaseCEAdRewarded adapter, MediationRewardedAdCallback callback) {
        adapter.rewardedAdCallback = callback;
        return callback;
    }
}
