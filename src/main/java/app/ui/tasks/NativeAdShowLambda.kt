/*
 * Places the shared native ad held by ServerKeyAdUnit into the activity's ad container and reports
 * the result through the unit's adListener, calling x(true) on success and x(false) on each
 * failure path. The ad view is inflated once from nativeAd and cached in adView, so later calls
 * reuse it and only move it to the new container. Nothing happens when the activity is finishing
 * or the unit reports no ad available; in that case the card and placeholder are left as they
 * were.
 */
package app.ui.tasks

import android.view.View
import android.view.ViewGroup
import app.ads4.ServerKeyAdUnit
import com.android.waterplan.utils.FlutterEncryptConfig
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity

// Shows the loaded native ad in the ad container of the language screen.
fun GuideLanguageActivity.showNativeAd() {
    // Returns before any view is touched while the activity is closing.
    if (isFinishing) {
        return
    }
    val appAdManager = ServerKeyAdUnit
    if (appAdManager.isAdAvailable()) {
        // The card is shown and the placeholder hidden before it is known whether a view can be
        // placed, and the failure paths below do not switch them back.
        binding.adCard.setVisibility(View.VISIBLE)
        binding.adPlaceholder.setVisibility(View.GONE)
        val adContainer = binding.adContainer
        // The style only matters for the first inflation; once adView is cached, its layout is
        // kept whatever this returns.
        val isNewStyle = FlutterEncryptConfig.isAdjustAd()

        val context = applicationContext
        // The unit can report an ad as available while nativeAd is null; this counts as a failure
        // and the listener gets false.
        if (appAdManager.nativeAd == null) {
            val callback3 = appAdManager.adListener as app.ads2.AdListener?
            if (callback3 != null) {
                callback3.x(false)
            }
            appAdManager.logTag() + ": nativeAd is null"
        } else {
            try {
                // Inflate only when nothing is cached. If inflation throws, false is reported and
                // the method returns without touching the container.
                if (appAdManager.adView == null) {
                    val layoutResId = if (isNewStyle) {
                        R.layout.layout_ad_google_style3
                    } else {
                        R.layout.layout_ad_google_style
                    }
                    appAdManager.adView = appAdManager.inflateAdView(context, layoutResId, appAdManager.nativeAd!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val callback = appAdManager.adListener as app.ads2.AdListener?
                if (callback != null) {
                    callback.x(false)
                }
                val tag = appAdManager.logTag()
                val message = e.message
                "$tag: show failed $message"
                return
            }
            if (appAdManager.adView != null) {
                try {
                    // The container is cleared, then every child of the cached view's current
                    // parent is removed. addView throws if the view still has a parent, which is
                    // the case when it was shown in an earlier container.
                    adContainer.removeAllViews()
                    val parent = appAdManager.adView?.parent as ViewGroup?
                    parent?.removeAllViews()
                    adContainer.addView(appAdManager.adView)
                    val view = appAdManager.adView
                    view?.setVisibility(View.VISIBLE)
                    // Success is reported only after the view is attached and made visible.
                    val callback2 = appAdManager.adListener as app.ads2.AdListener?
                    if (callback2 != null) {
                        callback2.x(true)
                    }
                    appAdManager.logTag() + ": show success"
                } catch (e: Exception) {
                    // Any exception while moving the view reports false, but unlike the inflation
                    // failure above, no stack trace is printed.
                    val callback = appAdManager.adListener as app.ads2.AdListener?
                    if (callback != null) {
                        callback.x(false)
                    }
                    val tag = appAdManager.logTag()
                    val message = e.message
                    "$tag: show failed $message"
                }
            } else {
                // adView can still be null here when inflateAdView returned null without throwing.
                appAdManager.logTag() + ": show failed view is null"
                val callback = appAdManager.adListener as app.ads2.AdListener?
                if (callback != null) {
                    callback.x(false)
                }
            }
        }
    }
}
