/*
 * Forwards full-screen show events for either the app-open or the interstitial ad to the matching
 * loader singleton and its listener. The type given at construction picks the route: 0 goes to
 * AppOpenAdLoader, and any other value goes to InterstitialAdLoader. Dismissal and failure to show
 * both tear the ad down before calling t, so the loader is empty when the listener reacts.
 * Interstitial events are also logged to Logger2 under the loader's tag.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads4.AppOpenAdLoader
import app.ads4.InterstitialAdLoader
import app.util.AppUtils
import logging.Logger2

class FullScreenAdCallback2(
    val context: Context,
    val type: Int
) : FullScreenContentCallback() {

    /**
     * Only the app-open route records the click with recordClick; the interstitial route logs the
     * click instead.
     */
    override fun onAdClicked() {
        when (type) {
            0 -> {
                val instance = AppOpenAdLoader.instance
                val listener = instance.listener as AdListener?
                listener?.s()
                instance.recordClick(context)
            }

            else -> {
                val instance = InterstitialAdLoader.instance
                val listener = instance.listener as AdListener?
                listener?.s()

                val logger = Logger2.getInstance()
                logger.log(instance.getTag() + AppUtils.decodeString("", ""))
            }
        }
    }

    /**
     * On the app-open route the ad is cleared before t runs, so isLoaded already returns false
     * when the listener reacts.
     */
    override fun onAdDismissedFullScreenContent() {
        when (type) {
            0 -> {
                val instance = AppOpenAdLoader.instance
                instance.destroyAd(context)

                val listener = instance.listener as AdListener?
                listener?.t()
            }

            else -> {
                System.currentTimeMillis()
                val instance = InterstitialAdLoader.instance
                instance.destroyAd()

                val listener = instance.listener as AdListener?
                listener?.t()

                val logger = Logger2.getInstance()
                logger.log(instance.getTag() + AppUtils.decodeString("", ""))
            }
        }
    }

    /**
     * Handled the same way as a dismissal: the same teardown and the same t call, with the
     * interstitial log line also carrying error.code and error.message.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (type) {
            0 -> {
                val instance = AppOpenAdLoader.instance
                instance.destroyAd(context)

                val listener = instance.listener as AdListener?
                listener?.t()
            }

            else -> {
                System.currentTimeMillis()
                val instance = InterstitialAdLoader.instance
                instance.destroyAd()

                val listener = instance.listener as AdListener?
                listener?.t()

                val logger = Logger2.getInstance()
                logger.log(instance.getTag() + AppUtils.decodeString("", "") + error.code + " " + error.message)
            }
        }
    }

    override fun onAdImpression() {
        when (type) {
            0 -> {
                val instance = AppOpenAdLoader.instance
                val listener = instance.listener as AdListener?
                listener?.u()
            }

            else -> {
                val instance = InterstitialAdLoader.instance
                val listener = instance.listener as AdListener?
                listener?.u()

                val logger = Logger2.getInstance()
                logger.log(instance.getTag() + AppUtils.decodeString("", ""))
            }
        }
    }

    /**
     * Both routes report a successful show as x(true), the same call that
     * NativeAdManager2.renderAd makes after placing a native ad.
     */
    override fun onAdShowedFullScreenContent() {
        when (type) {
            0 -> {
                val instance = AppOpenAdLoader.instance
                val listener = instance.listener as AdListener?
                listener?.x(true)
            }

            else -> {
                val instance = InterstitialAdLoader.instance
                val listener = instance.listener as AdListener?
                listener?.x(true)

                val logger = Logger2.getInstance()
                logger.log(instance.getTag() + AppUtils.decodeString("", ""))
            }
        }
    }
}
