/*
 * Relays Google ad events for one NativeAdManager2 to its listener and keeps the manager's loading
 * flag in step. The loaded ad itself arrives through the forNativeAd callback set in
 * configureLoader, so onAdLoaded only ends the loading state.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener as GmsAdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    val owner: NativeAdManager2,
    val context: Context
) : GmsAdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        val listener = owner.listener as AdListener?
        listener?.s()

        owner.recordClick(context)

        // Once recordClick brings the manager to its click limit, the ad view is detached from its
        // parent and the ad is destroyed. The slot then empties, and later requestAd calls stop at
        // the click-limit check.
        if (owner.isClickLimitReached(context)) {
            try {
                val current = owner.adView
                if (current != null) {
                    val parent = current.parent as ViewGroup?
                    parent?.removeView(current)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            owner.destroyAd(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        val listener = owner.listener as AdListener?
        listener?.t()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.loading = false

        val listener = owner.listener as AdListener?
        val message = error.message
        val code = error.code

        listener?.v(owner.getTag() + "::onAdFailedToLoad errorCode:" + code + " -> " + message)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val listener = owner.listener as AdListener?
        listener?.u()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        owner.loading = false
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
