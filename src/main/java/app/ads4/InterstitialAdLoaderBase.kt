/*
 * Base for interstitial loaders that rotate through several ad unit ids. Subclasses provide the
 * ordered ids; this class picks one by adUnitIndex, starts the Mobile Ads load and keeps the
 * loaded ad in interstitialAd. The ad counts as loaded until destroyAd clears it. The load result
 * goes to MetaInterstitialLoadCallback, which receives this loader and both contexts.
 */
package app.ads4

import android.content.Context
import app.ads.MetaInterstitialLoadCallback
import app.ads2.BaseAdManager
import app.collections.MapUtils
import logging.Logger2
import app.support2.ConfigKey
import app.util.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

abstract class InterstitialAdLoaderBase(variant: Int) : BaseAdManager(variant) {

    var interstitialAd: InterstitialAd? = null
    /**
     * Position in the getAdUnitIds list. AdManager.preloadAd resets it to 0, and getPlacementId
     * wraps it back to 0 when it runs past the end.
     */
    var adUnitIndex: Int = 0

    abstract fun getAdUnitIds(context: Context): LinkedHashMap<ConfigKey, String>

    final override fun getPlacementId(context: Context): String {
        val adUnitIds = getAdUnitIds(context)

        // Example: with three ids and adUnitIndex 3, the index resets to 0 and the first id is
        // returned.
        if (adUnitIndex >= adUnitIds.size) {
            adUnitIndex = 0
        }
        return MapUtils.toTimeValues(adUnitIds)[adUnitIndex].value as String
    }

    final override fun isLoaded(): Boolean = interstitialAd != null

    fun loadAd(context: Context) {
        val applicationContext = context.applicationContext
        val placementId = getPlacementId(applicationContext)
        val adRequest = AdRequest.Builder().build()
        // loading is set before the request and cleared only if the load call throws; the listener
        // then gets v with the exception message.
        loading = true
        try {
            val currentListener = listener
            if (currentListener != null) {
                (currentListener as app.ads2.AdListener).y(applicationContext)
            }

            InterstitialAd.load(applicationContext, placementId, adRequest, MetaInterstitialLoadCallback(this, applicationContext, context))

        } catch (exception: Exception) {
            loading = false
            exception.printStackTrace()
            val currentListener = listener
            if (currentListener != null) {
                (currentListener as app.ads2.AdListener).v(exception.message)
            }

        }
        // This log line is written whether or not the load call threw.
        Logger2.getInstance().log(getTag() + AppUtils.decodeString("", ""))
    }

    fun destroyAd() {
        try {
            val ad = interstitialAd
            if (ad != null) {
                // The full-screen callback is detached before the reference is dropped, and
                // loading is reset along with it.
                ad.setFullScreenContentCallback(null)
            }
            interstitialAd = null
            loading = false
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }
}
