/*
 * Handles interstitial load results for the FallbackAdUnit singleton, and both outcomes first
 * clear its loading flag. On failure, the unit is released and the error message goes to the
 * listener. On success, the ad is stored on the unit, immersive mode is enabled on API 35 and
 * later, the listener gets the context, and a CallbackDispatcher is attached for paid events.
 */
package app.ads2

import android.content.Context
import android.os.Build
import app.ads4.FallbackAdUnit
import app.callbacks.CallbackDispatcher
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val context: Context
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {

        FallbackAdUnit.instance.loading = false

        val ad = FallbackAdUnit.instance
        ad.release()

        val errorMessage: String = adError.message
        val listener = ad.listener as AdListener?
        listener?.v(errorMessage)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val ad = FallbackAdUnit.instance

        ad.loading = false

        if (Build.VERSION.SDK_INT >= 35) {
            interstitialAd.setImmersiveMode(true)
        }

        ad.interstitialAd = interstitialAd
        val listener = ad.listener as AdListener?
        listener?.w(context)

        interstitialAd.setOnPaidEventListener(CallbackDispatcher(5, context, interstitialAd))
    }
}
