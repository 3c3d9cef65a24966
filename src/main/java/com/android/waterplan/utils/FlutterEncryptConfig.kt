/*
 * Holds an AdLoader2 callback that dispatches on key strings between two ad sources: the loader
 * that AdManager reports as active, and the native ad held by ServerKeyAdUnit. Loading is gated on
 * UMP consent, and on PurchaseManager.isEnabled being false. The first key also needs
 * RemoteFlags.splashAdEnabled. When a gate fails, the request is handed to AnalyticsHelper.sender
 * instead. isSkipLoadSplashAd is a one-shot flag that the next load for the first key consumes.
 */
package com.android.waterplan.utils

import app.analytics.AnalyticsHelper
import app.analytics.AdLoader2

import app.ads2.NativeAdLoadListener

import app.ads4.AdManager
import app.ads4.ServerKeyAdUnit

import app.ads.AdsInitializer

import app.billing.PurchaseManager

import app.util2.AppUtils as RemoteConfigUtils

import app.util.AppUtils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.AdLoader

object FlutterEncryptConfig {

    fun isAdjustAd(): Boolean {
            // A missing user property is null, which never equals the decoded string, so the
            // result is true.
            val value = AnalyticsHelper.userProperties[AppUtils.decodeString("", "")]
            return AppUtils.decodeString("", "") != value
        }

    /**
     * Set to true to suppress exactly one load for the first key; loadAd resets it to false.
     */
    var isSkipLoadSplashAd = false

    val config = listOf(
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", "")
    )
    val callback = object : AdLoader2 {
        override fun getRemoteConfig(activity: Context?, key: String): String {
            // The context is unused, and the remote config value defaults to empty.
            val value = RemoteConfigUtils.getConfigString(key, "")
            AppUtils.decodeString("", "")
            return value
        }

        override fun isHadAd(activity: Context, k: String): Boolean {
            // Any key other than the two recognised ones reports false.
            if (k == AppUtils.decodeString("", "")) {
                return AdManager.getActiveLoader().isLoaded()
            } else if (k == AppUtils.decodeString("", "")) {
                return ServerKeyAdUnit.isLoaded()
            }

            return false
        }

        override fun loadAd(activity: Context, k: String) {
            if (k == AppUtils.decodeString("", "")) {
                if (isSkipLoadSplashAd) {
                    isSkipLoadSplashAd = false
                    return
                }
                // If the consent, flag or purchase check throws, the exception is only printed and
                // control falls through to the preload.
                try {
                    val preloadNow = com.google.android.ump.UserMessagingPlatform.getConsentInformation(activity).canRequestAds() && app.core.RemoteFlags.splashAdEnabled() &&
                        !PurchaseManager.isEnabled()
                    if (!preloadNow) {
                        // Otherwise hand the request over after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            AnalyticsHelper.sender?.requestSafely(k, false) {}
                        }, 3000)
                        return
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The preload runs only while the tracked activity reference is still alive.
                AppStatusTracker.appActivity?.get()?.let { AdManager.preloadAd(it) }
            } else if (k == AppUtils.decodeString("", "")) {
                if (com.google.android.ump.UserMessagingPlatform.getConsentInformation(activity).canRequestAds() && !PurchaseManager.isEnabled()) {
                    val adUnit = ServerKeyAdUnit
                    AdsInitializer.initialize(activity)
                    // Skips the load if one is already in flight or an ad is already held.
                    if (adUnit.loading || adUnit.isLoaded() || adUnit.nativeAd != null) {
                        return
                    }
                    val appContext = activity.applicationContext!!
                    // Once the click limit is reached, the unit reports a failure instead of
                    // requesting a new ad.
                    if (adUnit.isClickLimitReached(appContext)) {
                        adUnit.onLoadFailed(appContext)
                        return
                    }
                    try {
                        val builder = AdLoader.Builder(appContext, adUnit.getPlacementId(appContext))
                        builder.withAdListener(NativeAdLoadListener(adUnit, appContext))
                        adUnit.configureLoader(appContext, builder)
                        // loading is set only after the builder is configured. If the builder
                        // throws, loading is reset and the listener receives the tag and message.
                        adUnit.loading = true
                        return
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        adUnit.loading = false
                        (adUnit.listener as app.ads2.AdListener?)?.v(adUnit.getTag() + ":" + ex.message)
                        ex.printStackTrace()
                        return
                    }
                }
                // Without consent, or when PurchaseManager.isEnabled is true, the request goes
                // straight to sender with no delay, unlike the first key.
                AnalyticsHelper.sender?.requestSafely(k, false) {}
            }
        }

        // Always true.
        override fun isPublishRelease(): Boolean {
            return true
        }
    }
}
