/*
 * Takes the result of an app-open ad request and writes it into the AppOpenAdLoader singleton. On
 * success it stores the ad, clears loading, stamps the load time the expiry check uses and calls
 * the listener's w. On failure it resets the loader and passes the error message to v.
 */
package app.ads2

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads4.AppOpenAdLoader
import app.callbacks.CallbackDispatcher

class AppOpenLoadCallback(val context: Context) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        // Immersive mode is turned on only for API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            ad.setImmersiveMode(true)
        }

        val instance = AppOpenAdLoader.instance
        instance.appOpenAd = ad
        instance.loading = false
        instance.loadTimeMillis = System.currentTimeMillis()

        val listener = instance.listener as AdListener?
        listener?.w(context)

        ad.setOnPaidEventListener(CallbackDispatcher(8, context, ad))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val instance = AppOpenAdLoader.instance
        instance.loading = false
        instance.destroyAd(context)

        val listener = instance.listener as AdListener?
        val message = error.message
        listener?.v(message)
    }
}
