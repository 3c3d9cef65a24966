// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
package com.meta.ads.internal;

import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public abstract class BaseCEAdBanner extends BaseCEAdapter {
    private MediationBannerAdCallback bannerAdCallback;

    public static MediationBannerAdCallback getBannerAdCallback(BaseCEAdBanner adapter) {
        return adapter.bannerAdCallback;
    }

    public static void setBannerAdCallback(BaseCEAdBanner adapter, MediationBannerAdCallback callback) {
        adapter.bannerAdCallback = callback;
    }
}
