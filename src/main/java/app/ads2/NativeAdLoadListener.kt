package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdListener as GmsAdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Follows one native ad request of [adUnit]: a failed load clears its loading flag and counts as
 * a failure; a click is counted against the click limit.
 */
class NativeAdLoadListener(
    private val adUnit: NativeAdManager,
    private val context: Context
) : GmsAdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        adUnit.loading = false
        adUnit.onLoadFailed(context)
    }

    override fun onAdClicked() {
        adUnit.recordClick(context)
    }
}
