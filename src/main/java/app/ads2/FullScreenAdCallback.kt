package app.ads2

import android.content.Context
import com.facebook.appevents.k_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    private val ad: FullScreenAdManager,
    private val context: Context?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        val listener = ad.listener as k_2?
        listener?.s()
        ad.recordClick(context!!)
    }

    override fun onAdDismissedFullScreenContent() {
        System.currentTimeMillis()

        ad.release()

        val listener = ad.listener as k_2?
        listener?.t()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        System.currentTimeMillis()

        ad.release()

        val listener = ad.listener as k_2?
        listener?.t()
    }

    override fun onAdImpression() {
        val listener = ad.listener as k_2?
        listener?.u()
    }

    override fun onAdShowedFullScreenContent() {
        val listener = ad.listener as k_2?
        listener?.x(true)
    }
}
