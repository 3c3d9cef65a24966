package app.ads2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * An interstitial ad with one ad unit: it keeps the loaded ad, shows it full screen and tells
 * its [listener] (an [AdListener]) what happens. When the clicks of the day reached their limit
 * it loads nothing and reports that instead.
 */
abstract class FallbackAdManager(i: Int) : BaseAdManager(i) {

    var interstitialAd: InterstitialAd? = null

    abstract fun getAdUnitId(context: Context): String

    abstract fun getLogTag(): String

    final override fun getPlacementId(context: Context): String = getAdUnitId(context)

    final override fun getTag(): String = getLogTag()

    final override fun isLoaded(): Boolean = interstitialAd != null

    fun isAdLoaded(): Boolean = isLoaded()

    /** Whether an ad is ready, so that the next screen change shows one. */
    fun isEnabled(): Boolean = isLoaded()

    /** The screen's listener, under the name some screens use. */
    var adObject: Any?
        get() = listener
        set(value) {
            listener = value
        }

    /** No request may be made today: the clicks reached their limit. */
    fun useFallback(context: Context): Boolean = isClickLimitReached(context)

    /** Ends a request that may not be made, telling the listener. */
    fun loadFallback(context: Context) = onLoadFailed(context)

    /** Shows the loaded ad; without one the listener hears that nothing was shown. */
    fun show(activity: Activity) {
        val ad = interstitialAd
        if (ad == null) {
            (listener as AdListener?)?.x(false)
            return
        }
        ad.setFullScreenContentCallback(FullScreenAdCallback(this, activity.applicationContext))
        ad.show(activity)
    }

    fun showAd(activity: Activity) = show(activity)

    /** Forgets the ad once it was shown or could not be shown. */
    fun release() {
        try {
            interstitialAd?.setFullScreenContentCallback(null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        interstitialAd = null
        loading = false
    }
}
