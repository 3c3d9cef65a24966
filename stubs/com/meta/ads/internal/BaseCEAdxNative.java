// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
// access$000/access$002 are the accessor names under which the app reads and sets the callback.
package com.meta.ads.internal;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public abstract class BaseCEAdxNative extends BaseCEAdapter {
    private MediationNativeAdCallback nativeAdCallback;

    public static MediationNativeAdCallback access$000(BaseCEAdxNative adapter) {
        return adapter.nativeAdCallback;
    }

    public static MediationNativeAdCallback access$002(BaseCEAdxNative adapter, MediationNativeAdCallback callback) {
        adapter.nativeAdCallback = callback;
        return callback;
    }
}
