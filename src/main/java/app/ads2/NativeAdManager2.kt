/*
 * Loads a native ad for a fixed layout and renders it into a caller's FrameLayout. requestAd skips
 * duplicate or click-limited loads and builds an AdLoader whose NativeAdListener tracks load
 * state. configureLoader then adds the CallbackDispatcher that receives the NativeAd, sets the ad
 * options and starts the request. renderAd later replaces any previous ad view with a freshly
 * built one, and destroyAd releases the ad and drops the view.
 */
package app.ads2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import app.callbacks.CallbackDispatcher
import app.ads3.NativeAdHelper
import app.ads.AdsInitializer
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdManager2(
    val layoutId: Int
) : BaseAdManager(0) {

    var nativeAd: NativeAd? = null
    var adView: NativeAdView? = null
    /**
     * Shared object handed to NativeAdHelper.loadAdIcon each time a view is built.
     */
    val lock: Any = Any()
    val adChoicesPlacement: Int = 1

    /**
     * Unlike the app-open base, there is no age limit here: any stored NativeAd counts as loaded
     * until destroyAd clears it.
     */
    final override fun isLoaded(): Boolean {
        return nativeAd != null
    }

    /**
     * Does not detach adView from its parent; NativeAdListener removes it first. Both fields are
     * nulled in the handler too, so an Exception from destroy still leaves the manager empty.
     */
    fun destroyAd(context: Context) {
        try {
            loading = false

            if (nativeAd != null) {
                nativeAd!!.destroy()
                nativeAd = null
            }

            adView = null
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.printStackTrace()
            adView = null
            nativeAd = null
        }
    }

    fun buildAdView(context: Context, layoutResId: Int, nativeAd: NativeAd): NativeAdView? {
        try {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, then placed in the NativeAdView at full width and content
            // height.
            val adLayout = inflater.inflate(layoutResId, null)

            val nativeAdView = NativeAdView(context.applicationContext)
            nativeAdView.addView(adLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))

            // Asset views are looked up by fixed ids. If any of them is missing or is not a
            // TextView, the casts below throw, and the Throwable handler returns null.
            nativeAdView.setHeadlineView(adLayout.findViewById(2131361914))
            nativeAdView.setBodyView(adLayout.findViewById(2131361901))
            nativeAdView.setCallToActionView(adLayout.findViewById(2131361892))
            nativeAdView.setIconView(adLayout.findViewById(2131361905))

            (nativeAdView.headlineView as TextView).text = nativeAd.headline
            (nativeAdView.bodyView as TextView).text = nativeAd.body
            (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction

            NativeAdHelper.loadAdIcon(context, nativeAd, nativeAdView, lock)

            // A star rating, when present, takes the place of the body text.
            val ratingSlot = adLayout.findViewById<View>(2131361913)
            // Example: with a RatingBar slot, a starRating of 4.5 sets the bar to 4.5 and hides
            // the body, while a null starRating hides the slot and keeps the body visible. If the
            // layout has no slot, neither view is touched.
            if (ratingSlot != null) {
                if (nativeAd.starRating != null) {
                    nativeAdView.setStarRatingView(ratingSlot)
                    val ratingView = nativeAdView.starRatingView
                    if (ratingView is RatingBar) {
                        ratingView.rating = nativeAd.starRating?.toFloat() ?: 0.0f
                    }
                    nativeAdView.bodyView?.visibility = View.GONE
                } else {
                    ratingSlot.visibility = View.GONE
                    nativeAdView.bodyView?.visibility = View.VISIBLE
                }
            }

            // The ad is attached after all asset views are registered, so the SDK binds to the
            // views set above.
            nativeAdView.nativeAd = nativeAd
            return nativeAdView
        } catch (e: Throwable) {
            context.applicationContext
            e.printStackTrace()
            return null
        }
    }

    fun loadAd(context: Context) {
        requestAd(context)
    }

    fun requestAd(context: Context) {
        AdsInitializer.initialize(context)

        // A load in progress or an ad already held ends the call without any callback; only the
        // click limit reports failure, through onLoadFailed.
        if (loading) {
            return
        }

        if (isLoaded()) {
            return
        }

        val appContext = context.applicationContext
        if (isClickLimitReached(appContext)) {
            onLoadFailed(appContext)
            return
        }

        try {
            val loaderBuilder = AdLoader.Builder(appContext, getPlacementId(appContext))
            val listenerContext = context.applicationContext
            loaderBuilder.withAdListener(NativeAdListener(this, listenerContext))
            // configureLoader sends the request itself, so every builder setting must be in place
            // before this call.
            configureLoader(context, loaderBuilder)
            loading = true
        } catch (ex: Exception) {
            ex.printStackTrace()
            loading = false

            val listener = listener as AdListener?
            listener?.v(getTag() + ":" + ex.message)

            ex.printStackTrace()
        }
    }

    fun configureLoader(context: Context, builder: com.google.android.gms.ads.AdLoader.Builder) {
        val appContext = context.applicationContext

        builder.forNativeAd(
            CallbackDispatcher(
                7,
                this,
                appContext
            )
        )

        val adOptionsBuilder = NativeAdOptions.Builder()
        adOptionsBuilder.setRequestMultipleImages(false)
        adOptionsBuilder.setReturnUrlsForImageAssets(false)
        adOptionsBuilder.setAdChoicesPlacement(adChoicesPlacement)
        adOptionsBuilder.setMediaAspectRatio(2)
        val options = adOptionsBuilder.build()
        builder.withNativeAdOptions(options)

        val adRequest = AdRequest.Builder()
        val listener = listener as AdListener?
        listener?.y(appContext)

        val loader = builder.build()
        val request = adRequest.build()
        loader.loadAd(request)
    }

    fun showAd(context: Context, adLayout: FrameLayout) {
        renderAd(context, adLayout, layoutId)
    }

    fun renderAd(context: Context, adLayout: FrameLayout, layoutResId: Int) {
        if (nativeAd == null) {
            return
        }

        try {
            // The old view is removed from whatever parent holds it, so it does not stay attached
            // elsewhere once adLayout shows the new view.
            val currentAdView = adView
            if (currentAdView != null && currentAdView.parent != null) {
                (currentAdView.parent as ViewGroup).removeView(currentAdView)
            }

            adView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            adView = buildAdView(context, layoutResId, nativeAd!!)
            // adLayout is emptied first, so it ends up holding only this ad view. Any Exception in
            // this block is reported as x(false) instead of x(true).
            adLayout.removeAllViews()
            adLayout.addView(adView)

            adView?.visibility = View.VISIBLE
            val listener = listener as AdListener?
            listener?.x(true)
        } catch (ex: Exception) {
            val listener = listener as AdListener?
            listener?.x(false)
        }
    }

    /** Loads an ad of this unit ([loadAd]). */
    fun load(context: Context) = loadAd(context)

    /** Shows the loaded ad in [adLayout] with the layout [layoutResId] ([renderAd]); the guide's ad callback calls it once the ad has loaded. */
    fun loadAd(context: Context, adLayout: FrameLayout, layoutResId: Int) = renderAd(context, adLayout, layoutResId)
}
