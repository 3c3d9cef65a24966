/*
 * Keeps the loaded app-open ad for a BaseAdManager subclass and decides whether it can still be
 * shown. isLoaded is fixed to the age check in isAdValid, and destroyAd clears the load and show
 * flags and drops the ad.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

abstract class AppOpenAdBase(
    type: Int
) : BaseAdManager(type) {

    var appOpenAd: AppOpenAd? = null
    var loadTimeMillis: Long = 0
    var isShowing: Boolean = false

    final override fun isLoaded(): Boolean {
        return isAdValid()
    }

    fun destroyAd(context: Context) {
        try {
            loading = false
            isShowing = false

            if (appOpenAd != null) {
                appOpenAd?.setFullScreenContentCallback(null)
            }

            appOpenAd = null
        } catch (th: Throwable) {
            th.printStackTrace()
            th.printStackTrace()
        }
    }

    fun isAdValid(): Boolean {
        var isValid = appOpenAd != null
        if (isValid) {
            // A loaded ad stays usable for four hours.
            val elapsed = Date().time - loadTimeMillis
            // Example: an ad loaded at 10:00 and checked at 13:30 has an elapsed time of
            // 12,600,000 ms, which is under the window, so it is still valid.
            val expiryWindow = 14400000L
            isValid = elapsed < expiryWindow
        }
        return isValid
    }
}
