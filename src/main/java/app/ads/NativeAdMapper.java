/*
 * Adapts a Google nativead.NativeAd to the UnifiedNativeAdMapper that mediation expects. The
 * constructor copies the ad's fields and converts each image into a NativeAdImage. The wrapped ad
 * is kept so that hasVideoContent can query it and trackViews can bind it to a NativeAdView.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
  public final NativeAd nativeAd;
  public NativeAdMapper(NativeAd unifiedNativeAd){
    nativeAd = unifiedNativeAd;
    setHeadline(unifiedNativeAd.getHeadline());
    setBody(unifiedNativeAd.getBody());
    setCallToAction(unifiedNativeAd.getCallToAction());
    setStarRating(unifiedNativeAd.getStarRating());
    setStore(unifiedNativeAd.getStore());
    setAdvertiser(unifiedNativeAd.getAdvertiser());
    setAdChoicesContent(getAdChoicesContent());
    // Media content, icon, price and extras are null-checked and left unset when absent. The text
    // fields and star rating are copied even when null.
    if (unifiedNativeAd.getMediaContent() != null) {
      setMediaContentAspectRatio(unifiedNativeAd.getMediaContent().getAspectRatio());
    }
    if (unifiedNativeAd.getIcon() != null) {
      NativeAd.Image icon = unifiedNativeAd.getIcon();
      setIcon(new NativeAdImage(icon.getDrawable(), icon.getUri(), icon.getScale()));
    }
    // Each image becomes a new NativeAdImage with the same drawable, URI and scale. An empty
    // getImages list gives an empty list.
    List<com.google.android.gms.ads.formats.NativeAd.Image> images = new ArrayList<>();
    for (NativeAd.Image image : unifiedNativeAd.getImages()) {
      NativeAdImage newImage = new NativeAdImage(image.getDrawable(), image.getUri(), image.getScale());
      images.add(newImage);
    }
    setImages(images);
    if (unifiedNativeAd.getPrice() != null) {
      setPrice(unifiedNativeAd.getPrice());
    }
    if (unifiedNativeAd.getExtras() != null) {
      setExtras(unifiedNativeAd.getExtras());
    }
    // false leaves click handling and impression recording to the Google Mobile Ads SDK instead of
    // this mapper.
    setOverrideClickHandling(false);
    setOverrideImpressionRecording(false);
  }


    @Override
    public final boolean hasVideoContent() {
        Log.e("ad_log","hasVideoContent");
        // Any failure, such as getMediaContent returning null, is caught and reported as no video.
        try {
            if (nativeAd != null) {
                return nativeAd.getMediaContent().hasVideoContent();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

  @Override
  public final void trackViews(View view, Map map, Map map2) {
    // Only a NativeAdView gets the wrapped ad attached. Other views and both maps are ignored.
    if (view instanceof NativeAdView) {
      ((NativeAdView) view).setNativeAd(nativeAd);
    }
  }
}
