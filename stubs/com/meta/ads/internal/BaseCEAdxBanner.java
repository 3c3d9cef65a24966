// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
package com.meta.ads.internal;

import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public abstract class BaseCEAdxBanner extends BaseCEAdapter {
    private MediationBannerAdCallback bannerAdCallback;

    public static MediationBannerAdCallback getBannerAdCallback(BaseCEAdxBanner adapter) {
        return adapter.bannerAdCallback;
    }

    public static void setBannerAdCallback(BaseCEAdxBanner adapter, MediationBannerAdCallback callback) {
        adapter.bannerAdCallback = callback;
    }
}
