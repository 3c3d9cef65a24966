/*
 * On each paid event it checks that the manager and context have the expected types and does
 * nothing otherwise. It then reads the ad's response info and maps kind to a format name, with
 * UNKNOWN for any other kind. reportPaidEvent receives the value, the ad unit id, the mediation
 * adapter class name and the format.
 */
package app.helper

import android.content.Context
import app.ads2.BaseAdManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Reports the revenue of a shown ad to its ad manager: kind 3 a banner, 4 and 5 a native ad,
 * 11 an interstitial.
 */
class PaidEventListener(
    private val manager: Any?,
    private val context: Any?,
    private val ad: Any?,
    private val kind: Int
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val adManager = manager as? BaseAdManager ?: return
        val ctx = context as? Context ?: return
        // An ad of any other type gives null here, so no adapter name is reported.
        val responseInfo = when (ad) {
            is AdView -> ad.responseInfo
            is InterstitialAd -> ad.responseInfo
            is NativeAd -> ad.responseInfo
            else -> null
        }
        val format = when (kind) {
            3 -> "BANNER"
            4, 5 -> "NATIVE"
            11 -> "INTERSTITIAL"
            else -> "UNKNOWN"
        }
        adManager.reportPaidEvent(ctx, adValue, adManager.adUnitId(ctx), responseInfo?.mediationAdapterClassName, format)
    }
}
