/*
 * Forwards full-screen ad events for a FallbackAdManager to its listener, which is cast to
 * AdListener. Dismissal and failure to show both release the ad first and then make the same
 * listener call.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    private val ad: FallbackAdManager,
    private val context: Context?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        val listener = ad.listener as AdListener?
        listener?.s()
        // The context must be non-null: a null one throws here, after the listener has already
        // been called.
        ad.recordClick(context!!)
    }

    override fun onAdDismissedFullScreenContent() {
        System.currentTimeMillis()

        ad.release()

        val listener = ad.listener as AdListener?
        listener?.t()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        System.currentTimeMillis()

        ad.release()

        val listener = ad.listener as AdListener?
        listener?.t()
    }

    override fun onAdImpression() {
        val listener = ad.listener as AdListener?
        listener?.u()
    }

    override fun onAdShowedFullScreenContent() {
        val listener = ad.listener as AdListener?
        listener?.x(true)
    }
}
