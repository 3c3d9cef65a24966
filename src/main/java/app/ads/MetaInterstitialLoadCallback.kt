/*
 * Receives the outcome of one interstitial load and routes it by `mode`, which only the
 * constructor sets: 0 for a `BaseCEAdInterstitial` adapter with its mediation callback, 1 for an
 * `InterstitialAdLoaderBase`. The fields are typed `Any` and cast back in each method, so each
 * constructor's pairing of target and callback must match what the branches expect. In mode 1 a
 * failure moves `adUnitIndex` forward and calls `loadAd` again until the ids run out, then tells
 * the listener through `v`. A success in mode 1 stores the ad on the loader, calls the listener's
 * `w` and attaches a paid-event listener.
 */
package app.ads

import android.content.Context
import android.os.Build
import app.ads4.InterstitialAdLoaderBase
import app.util.AppUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.meta.ads.internal.BaseCEAdInterstitial
import logging.Logger2
import app.helper.PaidEventListener

/**
 * Interstitial load callback with two owners: mode 0 forwards the result of a
 * [BaseCEAdInterstitial] to its mediation callback, mode 1 reports to an
 * [InterstitialAdLoaderBase] and tries the next ad unit after a failure.
 */
class MetaInterstitialLoadCallback : InterstitialAdLoadCallback {

    /**
     * 0 or 1, and fixed at construction; every callback branches on it.
     */
    val mode: Int
    /**
     * In mode 0 this is the adapter; in mode 1 it is the activity context used to fetch the unit
     * ids and to reload.
     */
    val target: Any
    val context: Context
    /**
     * In mode 0 this is the mediation load callback; in mode 1 it is the loader itself.
     */
    val callback: Any

    constructor(
        target: BaseCEAdInterstitial,
        context: Context,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    ) : super() {
        this.mode = 0
        this.target = target
        this.context = context
        this.callback = callback
    }

    constructor(
        loader: InterstitialAdLoaderBase, context: Context, activityContext: Context,
    ) : super() {
        // The roles are swapped relative to mode 0: the loader goes into `callback` and the
        // activity context into `target`.
        this.mode = 1
        this.callback = loader
        this.context = context
        this.target = activityContext
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {
            0 -> {
                val adapter = target as BaseCEAdInterstitial
                Logger2.getInstance().log("${adapter.tag}:onAdFailedToLoad")
                // Keeps the SDK error code, uses the adapter tag as the domain and prefixes the
                // message with the tag.
                val adError = AdError(error.code, "${adapter.tag}:${error.message}", adapter.tag, null)
                @Suppress("UNCHECKED_CAST")
                val callback =
                    this.callback as MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                callback.onFailure(adError)
            }
            else -> {
                AppUtils.decodeString("", "")
                val loader = callback as InterstitialAdLoaderBase
                // The loading flag is cleared and `destroyAd` is called before deciding whether to
                // try the next unit.
                loader.isLoading = false
                loader.destroyAd()
                val logger = Logger2.getInstance()
                val builder = StringBuilder()
                builder.append(loader.logTag())
                builder.append(AppUtils.decodeString("", ""))
                app.core.StringBuilders.appendField(builder, loader.adUnitIndex, "", "rUqRswze")
                val message = builder.append(error.code).append(' ').append(error.message).toString()
                logger.log(message)
                // For example, with three ids a failure at index 0 moves to 1 and reloads, while a
                // failure at index 2 moves to 3, which is not below 3, so loading stops. The index
                // is not reset here.
                loader.adUnitIndex++
                val ctx = target as Context
                // The id list is fetched again with the activity context on every failure.
                if (loader.adUnitIndex >= loader.getAdUnitIds(ctx).size) {
                    loader.isLoading = false
                    (loader.listener as app.ads2.AdListener?)?.v(AppUtils.decodeString("", ""))
                } else loader.loadAd(ctx)
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (mode) {
            0 -> {
                val adapter = target as BaseCEAdInterstitial
                Logger2.getInstance().log("${adapter.tag}:onAdLoaded")
                adapter.interstitialAd = ad
                // The full-screen callback gets this object and kind 0.
                ad.setFullScreenContentCallback(FullScreenCallback(this, 0))
                @Suppress("UNCHECKED_CAST")
                val callback =
                    this.callback as MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                // Whatever `onSuccess` returns is kept on the adapter as `mediationCallback`.
                adapter.mediationCallback = callback.onSuccess(adapter)
            }
            else -> {
                val loader = callback as InterstitialAdLoaderBase
                loader.isLoading = false
                // Immersive mode is set only on API level 35 and above.
                if (Build.VERSION.SDK_INT >= 35) {
                    ad.setImmersiveMode(true)
                }
                loader.interstitialAd = ad
                (loader.listener as app.ads2.AdListener?)?.w(context)
                System.currentTimeMillis()
                Logger2.getInstance().log(loader.logTag() + AppUtils.decodeString("", ""))
                // The paid-event listener is given the loader, the context, the ad and the value
                // 11.
                ad.setOnPaidEventListener(PaidEventListener(loader, context, ad, 11))
            }
        }
    }
}
