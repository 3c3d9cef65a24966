/*
 * Loads a banner AdView into a given FrameLayout and reveals it with a 300 ms height animation.
 * loadIntoLayout wraps the caller's callback, shows the banner at once if one is already loaded,
 * and otherwise starts a load whose result goes to BannerAdListener. load(context) requests
 * nothing: it destroys the current view and resets loading, listener and readyToShow. It is also
 * the reset used when loading or showing throws. release removes the view from its parent before
 * destroying it.
 */
package app.ads4

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.account.settings.WaterAnimatorListener
import app.ads.BannerAdListener
import app.ads2.BannerAdManager
import logging.AppLogger
import app.ads.AdsInitializer
import app.usid.UsIdResolver
import app.util.AppUtils
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class BannerAdLoader(val variant: Int) : BannerAdManager(0) {
    /**
     * Every reset in load sets this back to true, and no method in this class sets it to false.
     */
    @JvmField
    var readyToShow = true

    override fun getPlacementId(context: Context): String {
        return when (variant) {
            0 -> UsIdResolver.getUsIdByRegion(context)
            else -> UsIdResolver.getUsIdByRegion(context)
        }
    }

    override fun getTag(): String {
        return when (this.variant) {
            0 -> AppUtils.decodeString("", "")
            else -> AppUtils.decodeString("", "")
        }
    }

    override fun load(baseActivity: Context?) {
        try {
            loading = false
            adView?.destroy()
            adView = null
        } catch (t: Exception) {
            loading = false
            t.printStackTrace()
        }
        listener = null
        readyToShow = true
    }

    fun loadIntoLayout(baseActivity: BaseActivity, layout: FrameLayout, callback: app.ads2.AdListener) {
        // The wrapper is installed before any early return, so even the already-loaded path
        // reports through this caller's layout and callback.
        listener = AdViewListenerWrapper(callback, this, layout, baseActivity)
        AppLogger.instance.log(
            AppUtils.decodeString("", "") + isLoaded() + AppUtils.decodeString(
                "",
                ""
            ) + layout.hashCode() + AppUtils.decodeString(
                "",
                ""
            ) + callback.hashCode()
        )
        // A banner that is already loaded is shown straight away, with no new request.
        if (isLoaded()) {
            showAdWithAnimation(baseActivity, layout)
            return
        }
        val applicationContext = baseActivity.applicationContext
        // A null applicationContext skips the load without any report.
        applicationContext?.let { context ->
            AdsInitializer.initialize(context)
            // Repeated calls while a request is pending only replace the listener above; they
            // start no second request.
            if (loading || isLoaded()) {
                return@let
            }
            // Past the click limit, the failure is reported and no AdView is created.
            if (isClickLimitReached(context)) {
                onLoadFailed(context)
                return@let
            }
            val adView = AdView(baseActivity)
            val bannerAdListener = BannerAdListener(this, adView, context)
            try {
                adView.setAdUnitId(getPlacementId(context))
                adView.setAdSize(computeAdSize(baseActivity))
                val adRequest = AdRequest.Builder().build()
                adView.setAdListener(bannerAdListener)
                val currentListener = listener
                if (currentListener != null) {
                    (currentListener as app.ads2.AdListener).y(context)
                }
                adView.loadAd(adRequest)
                // loading becomes true only after loadAd returns normally; if any setup step
                // throws, load(context) tears the state down and loading ends false.
                loading = true
            } catch (th: Throwable) {
                th.printStackTrace()
                load(context)
                loading = false
            }
        }
    }

    fun showAdWithAnimation(baseActivity: BaseActivity, frameLayout: FrameLayout) {
        try {
            // The layout is emptied and hidden first, so the height animation starts from nothing;
            // HeightAnimationListener makes it visible again once the fraction reaches 0.01.
            frameLayout.removeAllViews()
            frameLayout.visibility = View.GONE
            showIn(baseActivity, frameLayout)
            ValueAnimator.ofFloat(0.0f, 1.0f)?.apply {
                duration = 300
                addUpdateListener(
                    HeightAnimationListener(
                        frameLayout,
                        baseActivity.resources.getDimension(2131165892),
                        this@BannerAdLoader
                    )
                )
                addListener(WaterAnimatorListener(2, this@BannerAdLoader, frameLayout))
                start()
            }
        } catch (th: Exception) {
            th.printStackTrace()
            // Any failure while showing falls back to the full reset in load.
            load(baseActivity)
        }
    }

    companion object {
        /**
         * Shared instance built with variant 0.
         */
        val instance: BannerAdLoader = BannerAdLoader(0)
    }

    /** Drops the banner shown for [context]'s screen: takes it out of its layout and destroys it. */
    fun release(context: Context?) {
        // With no banner there is nothing to release, and loading keeps its current value.
        val view = adView ?: return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        view.destroy()
        adView = null
        loading = false
    }
}
