/*
 * Receives a loaded Google native ad for a BaseCEAdxNative adapter, wraps it in a NativeAdMapper
 * and reports success to the mediation load callback. The object that onSuccess returns is handed
 * back to the adapter through access$002.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import com.meta.ads.internal.BaseCEAdxNative;

import logging.Logger2;

public final class AdxNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
  public final BaseCEAdxNative adapter;
  public final Context context;
  public final MediationAdLoadCallback callback;

  public AdxNativeAdLoadedListener(BaseCEAdxNative baseCEAdapter, Context context,
      MediationAdLoadCallback adLoadCallback) {
    adapter = baseCEAdapter;
    this.context = context;
    this.callback = adLoadCallback;
  }

  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    Logger2.getInstance().log(adapter.getTag() + ":onNativeAdLoaded");
    // The mapper copies the ad's text, images and extras when it is built. onSuccess receives the
    // mapper, not the raw ad.
    NativeAdMapper unifiedNativeAdMapper = new NativeAdMapper(nativeAd);
    BaseCEAdxNative.access$002(adapter, (MediationNativeAdCallback) callback.onSuccess(unifiedNativeAdMapper));
  }
}
