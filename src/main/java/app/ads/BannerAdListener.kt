/*
 * Forwards Google Mobile Ads banner events to one of three receivers, chosen by kind, which is
 * fixed at construction. Kinds 0 and 1 serve the BaseCEAdBanner and BaseCEAdxBanner mediation
 * adapters. For them, onAdLoaded or onAdFailedToLoad settles the MediationAdLoadCallback, and on
 * success the returned MediationBannerAdCallback is stored on the adapter so later click,
 * impression, open and close events can be reported to it. Kind 2 comes from the BannerAdLoader
 * constructor; it updates that loader's state, notifies its optional listener and reloads once the
 * loader's click limit is reached. owner and callback are typed Any and cast back in each branch
 * to match kind.
 */
package app.ads

import app.helper.PaidEventListener
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.meta.ads.internal.BaseCEAdBanner
import com.meta.ads.internal.BaseCEAdapter
import com.meta.ads.internal.BaseCEAdxBanner
import app.ads4.BannerAdLoader
import logging.Logger2

/**
 * owner is the adapter for kinds 0 and 1 and the AdView for kind 2; callback is the
 * MediationAdLoadCallback for kinds 0 and 1 and the BannerAdLoader for kind 2.
 */
class BannerAdListener private constructor(val kind: Int, val owner: Any, val context: Context, val callback: Any) : AdListener(){

    /**
     * Callers must pass kind 0 for a BaseCEAdBanner adapter or 1 for a BaseCEAdxBanner one; any
     * other value routes events to the loader branch, which casts callback to BannerAdLoader.
     */
    constructor(adapter: BaseCEAdapter, context: Context, callback: com.google.android.gms.ads.mediation.MediationAdLoadCallback<*, *>, kind:Int) :
            this(kind, adapter, context, callback as Any)

    /**
     * Always kind 2; the AdView becomes owner so onAdLoaded can hand it to the loader.
     */
    constructor(adLoader: BannerAdLoader, adView: AdView, context: Context) :
            this(kind = 2, owner = adView, context = context, callback = adLoader)

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                val adapter = this.owner as BaseCEAdBanner
                super.onAdClicked()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdClicked")
                // The adapter callback exists only after onAdLoaded stored it, so a click arriving
                // earlier is logged but not reported.
                if (BaseCEAdBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdBanner.getBannerAdCallback(adapter).reportAdClicked()
                }
            }
            1 -> {
                val adapter = this.owner as BaseCEAdxBanner
                super.onAdClicked()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdClicked")
                if (BaseCEAdxBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdxBanner.getBannerAdCallback(adapter).reportAdClicked()
                }
            }
            else -> {
                val adLoader = this.callback as BannerAdLoader
                val context = this.context
                super.onAdClicked()
                // The click is recorded before the limit check below, so that check already sees
                // this click.
                adLoader.recordClick(context)
                adLoader.getTag()+":onAdClicked"
                (adLoader.listener as app.ads2.AdListener?)?.s()
                // Once the limit is reached, the current banner is detached from its parent and a
                // fresh load starts; a failing removeView is only printed, so load still runs.
                if (adLoader.isClickLimitReached(context)) {
                    try {
                        adLoader.adView?.let { loadedView ->
                            (loadedView.parent as ViewGroup?)?.removeView(loadedView)
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    adLoader.load(context)
                }

            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val adapter = this.owner as BaseCEAdBanner
                super.onAdClosed()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdClosed")
                if (BaseCEAdBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdBanner.getBannerAdCallback(adapter).onAdClosed()
                }
            }
            1 -> {
                val adapter = this.owner as BaseCEAdxBanner
                super.onAdClosed()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdClosed")
                if (BaseCEAdxBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdxBanner.getBannerAdCallback(adapter).onAdClosed()
                }
            }
            else -> {
                val adLoader = this.callback as BannerAdLoader
                super.onAdClosed()
                (adLoader.listener as app.ads2.AdListener?)?.t()
                adLoader.getTag()+":onAdClosed"
            }
        }
    }

    /**
     * No branch calls super.onAdFailedToLoad; load failures reach only the mediation callback or
     * the loader.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                val adapter = this.owner as BaseCEAdBanner
                val adLoadCallback = this.callback as MediationAdLoadCallback<BaseCEAdBanner, *>
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdFailedToLoad")
                // Example: tag "A", code 3, message "No fill" yields AdError(3, "A:No fill", "A"),
                // with the tag also serving as the error domain.
                adLoadCallback.onFailure(AdError(error.code, adapter.getTag() + ":" + error.message, adapter.getTag()))
            }
            1 -> {
                val adapter = this.owner as BaseCEAdxBanner
                val adLoadCallback = this.callback as MediationAdLoadCallback<BaseCEAdxBanner, *>
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdFailedToLoad")
                adLoadCallback.onFailure(AdError(error.code, adapter.getTag() + ":" + error.message, adapter.getTag()))
            }
            else -> {
                val adLoader = this.callback as BannerAdLoader
                // Clears the loading flag just as onAdLoaded does, so it is false after either
                // outcome; the listener's v gets the raw SDK message.
                adLoader.loading = false
                val msg = error.message
                (adLoader.listener as app.ads2.AdListener?)?.v(msg)
                adLoader.getTag()+":onAdFailedToLoad errorCode "+error.code+" "+msg
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                val adapter = this.owner as BaseCEAdBanner
                super.onAdImpression()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdImpression")
                if (BaseCEAdBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdBanner.getBannerAdCallback(adapter).reportAdImpression()
                }
            }
            1 -> {
                val adapter = this.owner as BaseCEAdxBanner
                super.onAdImpression()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdImpression")
                if (BaseCEAdxBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdxBanner.getBannerAdCallback(adapter).reportAdImpression()
                }
            }
            else -> {
                val adLoader = this.callback as BannerAdLoader
                super.onAdImpression()
                (adLoader.listener as app.ads2.AdListener?)?.u()
                adLoader.getTag()+"::onAdImpression"
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                val onSuccess = this.callback as MediationAdLoadCallback<BaseCEAdBanner, MediationBannerAdCallback>
                val adapter = this.owner as BaseCEAdBanner
                super.onAdLoaded()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdLoaded")
                // onSuccess returns the MediationBannerAdCallback that every later kind 0 event
                // reports through; storing it on the adapter is what the null checks elsewhere
                // depend on.
                BaseCEAdBanner.setBannerAdCallback(adapter, onSuccess.onSuccess(adapter))
            }
            1 -> {
                val onSuccess = this.callback as MediationAdLoadCallback<BaseCEAdxBanner, MediationBannerAdCallback>
                val adapter = this.owner as BaseCEAdxBanner
                super.onAdLoaded()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdLoaded")
                // Same hand-off for the Adx adapter; until this runs, its click, impression, open
                // and close events are dropped.
                BaseCEAdxBanner.setBannerAdCallback(adapter, onSuccess.onSuccess(adapter))
            }
            else -> {
                val adLoader = this.callback as BannerAdLoader
                val adView = this.owner as AdView
                val context = this.context
                // The loaded view is stored on the loader before the listener hears of it, so
                // onAdClicked can later find and detach this view.
                adLoader.adView = adView
                adLoader.loading = false
                adView.setDescendantFocusability(393216)  //ViewGroup.FOCUS_BLOCK_DESCENDANTS

                super.onAdLoaded()
                (adLoader.listener as app.ads2.AdListener?)?.w(context)
                adLoader.getTag()+":onAdLoaded"
                // A new PaidEventListener is attached on every successful load, replacing any set
                // earlier on this AdView.
                adView.setOnPaidEventListener(PaidEventListener(adLoader,context, adView, 3))
            }
        }
    }

    override fun onAdOpened() {
        when (kind) {
            0 -> {
                val adapter = this.owner as BaseCEAdBanner
                super.onAdOpened()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdOpened")
                if (BaseCEAdBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdBanner.getBannerAdCallback(adapter).onAdOpened()
                }
            }
            1 -> {
                val adapter = this.owner as BaseCEAdxBanner
                super.onAdOpened()
                Logger2.getInstance()
                Logger2.log(adapter.getTag() + ":onAdOpened")
                if (BaseCEAdxBanner.getBannerAdCallback(adapter) != null) {
                    BaseCEAdxBanner.getBannerAdCallback(adapter).onAdOpened()
                    // Only the Adx adapter also reports onAdLeftApplication when the ad opens;
                    // kind 0 reports the open alone.
                    BaseCEAdxBanner.getBannerAdCallback(adapter).onAdLeftApplication()
                }
            }
            else -> {
                val adLoader = this.callback as BannerAdLoader
                super.onAdOpened()
                adLoader.getTag()+":onAdOpened"
            }
        }
    }
}
