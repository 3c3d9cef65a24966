/*
 * Sends ad loading and showing to one of two loaders, picked by app.core.LaunchState.firstLaunch:
 * the app-open loader while that flag is true, the interstitial loader otherwise. getActiveLoader,
 * preloadAd and showAd each read the flag on their own. If it changes between a preload and a
 * show, the show goes to the other loader. All three report outcomes through the chosen loader's
 * listener. getActiveLoader is the only place here that sets that listener to the shared router,
 * and preloadAd and showAd notify a listener only when one is already set.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import app.ads2.AppOpenLoadCallback
import app.ads2.BaseAdManager
import app.ads2.FullScreenAdCallback2
import app.ads.AdsInitializer
import app.util.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

object AdManager {

    init {
        AppUtils.decodeString("", "")
    }

    /**
     * One router is shared by both loaders; getActiveLoader assigns it as the listener of
     * whichever loader it returns.
     */
    val callbacks = AdEventRouter(4)

    fun getActiveLoader(): BaseAdManager {
        val loader: BaseAdManager = if (app.core.LaunchState.firstLaunch) {
            AppOpenAdLoader
        } else {
            InterstitialAdLoader
        }
        loader.listener = callbacks
        return loader
    }

    fun preloadAd(context: Context) {
        if (app.core.LaunchState.firstLaunch) {
            val loader = AppOpenAdLoader
            AdsInitializer.initialize(context)
            // A load already in flight, or an ad that is still valid, makes this call a no-op, so
            // repeated preloads start at most one app-open request.
            if (loader.loading || loader.isAdValid()) {
                return
            }
            // Once the click limit is reached, the load is reported as failed instead of being
            // requested, and loading stays false.
            if (loader.isClickLimitReached(context)) {
                loader.onLoadFailed(context)
                return
            }
            // loading is set before the asynchronous load, so a second preloadAd during the
            // request returns early at the check above.
            loader.loading = true
            val request = AdRequest.Builder().build()
            val currentListener = loader.listener
            if (currentListener != null) {
                (currentListener as app.ads2.AdListener).y(context)
            }
            // The result arrives in AppOpenLoadCallback, not here; this method never clears
            // loading for a request it started.
            AppOpenAd.load(context, loader.getPlacementId(context), request, AppOpenLoadCallback(context))
        } else {
            val loader = InterstitialAdLoader
            if (loader.loading || loader.isLoaded()) {
                return
            }
            loader.loading = true
            // Each fresh interstitial preload starts from the first id in the list that
            // getAdUnitIds returns.
            loader.adUnitIndex = 0
            loader.loadAd(context)
        }
    }

    @JvmStatic
    fun showAd(context: Activity) {
        if (app.core.LaunchState.firstLaunch) {
            val loader = AppOpenAdLoader
            val applicationContext = context.applicationContext
            // An ad already on screen is not shown a second time; the listener gets x(false)
            // instead.
            if (loader.isShowing) {
                val callback = loader.listener
                if (callback != null) {
                    (callback as app.ads2.AdListener).x(false)
                }
            } else if (!loader.isAdValid()) {
                // An ad that is no longer valid is destroyed before the failure is reported, so a
                // later preloadAd is not blocked by it.
                loader.destroyAd(applicationContext)
                val callback2 = loader.listener
                if (callback2 != null) {
                    (callback2 as app.ads2.AdListener).x(false)
                }
            } else {
                val appOpenAd = loader.appOpenAd
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(FullScreenAdCallback2(applicationContext, 0))
                }
                try {
                    // isShowing is set before show(), so a reentrant showAd takes the first
                    // branch; if show throws, the ad is destroyed.
                    loader.isShowing = true
                    val appOpenAd2 = loader.appOpenAd
                    if (appOpenAd2 != null) {
                        appOpenAd2.show(context)
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                    loader.destroyAd(applicationContext)
                }
            }
        } else {
            val loader = InterstitialAdLoader
            val applicationContext2 = context.applicationContext
            val interstitialAd = loader.interstitialAd
            if (interstitialAd == null) {
                val callback3 = loader.listener
                if (callback3 != null) {
                    (callback3 as app.ads2.AdListener).x(false)
                }
            } else {
                // Only loading is cleared before the show; interstitialAd stays set, so preloadAd
                // keeps returning early through isLoaded until the ad is destroyed.
                loader.loading = false
                try {
                    // The callback gets 1 for interstitials, where the app-open path above passes
                    // 0.
                    interstitialAd.setFullScreenContentCallback(FullScreenAdCallback2(applicationContext2, 1))
                    interstitialAd.show(context)
                } catch (error2: Exception) {
                    error2.printStackTrace()
                    val callback4 = loader.listener
                    if (callback4 != null) {
                        (callback4 as app.ads2.AdListener).x(false)
                    }
                }
            }
        }
    }
}
