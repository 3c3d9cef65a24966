// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// Holds the assets that a mediation adapter copies from its network's native ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

/**
 * Only stores each native-ad asset for its getter, with extras starting as an empty Bundle. Unlike
 * the SDK's mapper, hasVideoContent() here always returns false, and there is no setter for it.
 */
public abstract class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;
    private String store;
    private String advertiser;
    private String price;
    private View adChoicesContent;
    private float mediaContentAspectRatio;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;
    private Bundle extras = new Bundle();
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;

    public final void setHeadline(String value) {
        headline = value;
    }

    public final String getHeadline() {
        return headline;
    }

    public final void setBody(String value) {
        body = value;
    }

    public final String getBody() {
        return body;
    }

    public final void setCallToAction(String value) {
        callToAction = value;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setStarRating(Double value) {
        starRating = value;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final void setStore(String value) {
        store = value;
    }

    public final String getStore() {
        return store;
    }

    public final void setAdvertiser(String value) {
        advertiser = value;
    }

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setPrice(String value) {
        price = value;
    }

    public final String getPrice() {
        return price;
    }

    public void setAdChoicesContent(View view) {
        adChoicesContent = view;
    }

    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    public void setMediaContentAspectRatio(float ratio) {
        mediaContentAspectRatio = ratio;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public final void setIcon(NativeAd.Image value) {
        icon = value;
    }

    public final NativeAd.Image getIcon() {
        return icon;
    }

    public final void setImages(List<NativeAd.Image> value) {
        images = value;
    }

    public final List<NativeAd.Image> getImages() {
        return images;
    }

    public final void setExtras(Bundle value) {
        extras = value;
    }

    public final Bundle getExtras() {
        return extras;
    }

    public final void setOverrideClickHandling(boolean value) {
        overrideClickHandling = value;
    }

    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final void setOverrideImpressionRecording(boolean value) {
        overrideImpressionRecording = value;
    }

    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
            Map<String, View> nonClickableAssetViews) {
    }
}
