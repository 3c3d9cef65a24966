/*
 * Forwards Google AdListener events for a native ad to the adapter it was built for, choosing the
 * adapter class by adType. Every event is logged with the adapter's tag. Impressions, opens,
 * closes and clicks are also passed to the object the adapter returns from access$000 when that is
 * not null. Loads and load failures are only logged. The adapter and adType must match, because
 * each branch casts the adapter to one concrete class.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.ads.internal.BaseCEAdNative;
import com.meta.ads.internal.BaseCEAdapter;
import com.meta.ads.internal.BaseCEAdxNative;

import logging.Logger2;

public final class NativeAdEventListener extends AdListener {
    public final BaseCEAdapter adapter;
    public final Context context;

    // 0: adapter is a BaseCEAdNative, otherwise a BaseCEAdxNative
    public final int adType;

    /**
     * Nothing checks adType against the adapter's class. A mismatch shows up as a
     * ClassCastException on the first event.
     */
    public NativeAdEventListener(
        BaseCEAdapter adapter,
        Context context,
        int adType
    ) {
        this.adType = adType;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onAdImpression() {
        switch (adType){
            case 0:{
                super.onAdImpression();
                Logger2.getInstance().log(((BaseCEAdNative) this.adapter).getTag() + ":onAdImpression");
                // access$000 is called again for each use instead of being held in a local, so the
                // null check and the call each read it afresh. When it yields null, the impression
                // is only logged.
                if (BaseCEAdNative.access$000((BaseCEAdNative) this.adapter) != null) {
                    BaseCEAdNative.access$000((BaseCEAdNative) this.adapter).reportAdImpression();
                }
                return;
            }
            default:{
                super.onAdImpression();
                Logger2.getInstance().log(((BaseCEAdxNative) this.adapter).getTag() + ":onAdImpression");
                // Same path as the first branch, through BaseCEAdxNative's accessor.
                if (BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter) != null) {
                    BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter).reportAdImpression();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (adType){
            case 0:{
                // Only logged. Nothing is passed on to the adapter's returned object for this
                // event.
                super.onAdLoaded();
                Logger2.getInstance().log(((BaseCEAdNative) this.adapter).getTag() + ":onAdLoaded");
                return;
            }
            default:{
                super.onAdLoaded();
                Logger2.getInstance().log(((BaseCEAdxNative) this.adapter).getTag() + ":onAdLoaded");
                return;
            }
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        switch (adType){
            case 0:{
                // Unlike the other events, the base AdListener method is not called here and
                // nothing is forwarded. The failure is only logged.
                Logger2.getInstance().log(((BaseCEAdNative) this.adapter).getTag() + ":onAdFailedToLoad");
                return;
            }
            default:{
                Logger2.getInstance().log(((BaseCEAdxNative) this.adapter).getTag() + ":onAdFailedToLoad");
                return;
            }
        }

    }

    @Override
    public final void onAdOpened() {
        switch (adType){
            case 0:{
                super.onAdOpened();
                Logger2.getInstance().log(((BaseCEAdNative) this.adapter).getTag() + ":onAdOpened");
                // An open is reported as two calls on the returned object: onAdOpened, then
                // onAdLeftApplication.
                if (BaseCEAdNative.access$000((BaseCEAdNative) this.adapter) != null) {
                    BaseCEAdNative.access$000((BaseCEAdNative) this.adapter).onAdOpened();
                    BaseCEAdNative.access$000((BaseCEAdNative) this.adapter).onAdLeftApplication();
                }
                return;
            }
            default:{
                super.onAdOpened();
                Logger2.getInstance().log(((BaseCEAdxNative) this.adapter).getTag() + ":onAdOpened");
                // As in the other branch, both calls fetch the object separately through the
                // accessor.
                if (BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter) != null) {
                    BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter).onAdOpened();
                    BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter).onAdLeftApplication();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (adType){
            case 0:{
                super.onAdClosed();
                Logger2.getInstance().log(((BaseCEAdNative) this.adapter).getTag() + ":onAdClosed");
                // A close is forwarded as onAdClosed only when the accessor yields a non-null
                // object.
                if (BaseCEAdNative.access$000((BaseCEAdNative) this.adapter) != null) {
                    BaseCEAdNative.access$000((BaseCEAdNative) this.adapter).onAdClosed();
                }
                return;
            }
            default:{
                super.onAdClosed();
                Logger2.getInstance().log(((BaseCEAdxNative) this.adapter).getTag() + ":onAdClosed");
                if (BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter) != null) {
                    BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter).onAdClosed();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (adType){
            case 0:{
                super.onAdClicked();
                Logger2.getInstance().log(((BaseCEAdNative) this.adapter).getTag() + ":onAdClicked");
                // Clicks are reported with reportAdClicked, matching how impressions use
                // reportAdImpression.
                if (BaseCEAdNative.access$000((BaseCEAdNative) this.adapter) != null) {
                    BaseCEAdNative.access$000((BaseCEAdNative) this.adapter).reportAdClicked();
                }
                return;
            }
            default:{
                super.onAdClicked();
                Logger2.getInstance().log(((BaseCEAdxNative) this.adapter).getTag() + ":onAdClicked");
                // Mirrors the first branch step for step, using BaseCEAdxNative's accessor.
                if (BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter) != null) {
                    BaseCEAdxNative.access$000((BaseCEAdxNative) this.adapter).reportAdClicked();
                }
                return;
            }
        }

    }

}
