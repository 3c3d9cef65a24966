/*
 * Forwards Google Mobile Ads banner callbacks for one ServerKeyAdUnit to the unit's listener,
 * which is cast to AdListener and skipped when null. A click is recorded before the limit is
 * checked, so the click being handled counts toward the limit. Once the limit is reached, the
 * unit's nativeAdView is detached and the unit is destroyed.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import app.ads4.ServerKeyAdUnit
import com.google.android.gms.ads.AdListener as GmsAdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val ad: ServerKeyAdUnit,
    private val context: Context
) : GmsAdListener() {

    override fun onAdClicked() {
        super.onAdClicked()

        val listener = ad.listener as AdListener?
        listener?.s()
        ad.recordClick(context)

        if (ad.isClickLimitReached(context)) {
            try {
                val nativeAdView = ad.nativeAdView
                if (nativeAdView != null) {
                    val parent = nativeAdView.parent as ViewGroup?
                    if (parent != null) {
                        parent.removeView(nativeAdView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Destroy still runs when detaching the view threw, because that exception is only
            // printed.
            ad.destroy(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()

        val listener = ad.listener as AdListener?
        listener?.t()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ad.loading = false

        val errorMessage: String = loadAdError.message
        val code: Int = loadAdError.code
        // The report joins tag, code and text: tag T, code 3 and message m give
        // "T::onAdFailedToLoad errorCode:3 -> m". Loading was cleared above, before the listener
        // hears of the failure.
        val tag: String = ad.getTag()
        val listener = ad.listener as AdListener?
        listener?.v(tag + "::onAdFailedToLoad errorCode:" + code + " -> " + errorMessage)
    }

    override fun onAdImpression() {
        super.onAdImpression()

        val listener = ad.listener as AdListener?
        listener?.u()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
