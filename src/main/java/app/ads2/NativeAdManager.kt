/*
 * Loads and renders one native ad for subclasses. configureLoader installs a CallbackDispatcher,
 * which receives this manager, as the native-ad handler on an AdLoader.Builder, then starts the
 * request. createNativeView builds a NativeAdView from a layout and a NativeAd. Being loaded means
 * nativeAd is non-null, and destroy clears the ad, the view and the loading flag.
 */
package app.ads2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads3.NativeAdHelper
import app.callbacks.CallbackDispatcher
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdManager(i: Int) : BaseAdManager(i) {
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var nativeAdView: NativeAdView? = null
    @JvmField
    var extra: Any? = null

    final override fun isLoaded(): Boolean {
        return nativeAd != null
    }

    fun configureLoader(context: Context, builder: AdLoader.Builder) {
        var applicationContext = context.applicationContext

        // The dispatcher and the listener get the application context rather than the context
        // passed in.
        builder.forNativeAd(CallbackDispatcher(6, applicationContext, this))

        val builder2 = NativeAdOptions.Builder()
        // The SDK downloads image assets itself instead of returning only their URLs, and fetches
        // a single image.
        builder2.setReturnUrlsForImageAssets(false)

        builder2.setRequestMultipleImages(false)
        builder2.setAdChoicesPlacement(1)
        builder2.setMediaAspectRatio(2)

        val nativeAdOptions = builder2.build()
        builder.withNativeAdOptions(nativeAdOptions)

        val req = AdRequest.Builder()

        // The listener is called just before the request is sent.
        val listener = this.listener as AdListener?
        listener?.y(applicationContext)
        builder.build().loadAd(req.build())
    }

    fun createNativeView(
        context: Context,
        layoutId: Int,
        nativeAdData: NativeAd?
    ): NativeAdView? {
        return try {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(layoutId, null)
            // A null ad, or one without media content, returns null before any NativeAdView is
            // made.
            val mediaContent = nativeAdData?.getMediaContent() ?: return null

            val adView = NativeAdView(context)
            adView.addView(view)

            // Asset views are registered on the NativeAdView here, and setNativeAd comes last,
            // after all of them are bound.
            adView.setHeadlineView(view.findViewById<View>(2131361914))
            adView.setBodyView(view.findViewById<View>(2131361901))
            adView.setCallToActionView(view.findViewById<View>(2131361892))
            adView.setIconView(view.findViewById<View>(2131361905))

            (view.findViewById<ImageView>(2131361897))?.setVisibility(8)

            // The media container must exist; if it is missing, !! throws and the catch returns
            // null.
            val mediaPlaceholder = view.findViewById<LinearLayout>(2131361899)!!
            // 0 is View.VISIBLE, just as 8 above is View.GONE.
            mediaPlaceholder.setVisibility(0)

            val mediaView = MediaView(context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
            // content.
            mediaView.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
            mediaPlaceholder.addView(mediaView)
            // Images that the MediaView adds later get adjustViewBounds through
            // ImageAdjustingListener.
            mediaView.setOnHierarchyChangeListener(ImageAdjustingListener())

            adView.setMediaView(mediaView)
            mediaView.setMediaContent(mediaContent)

            (adView.getHeadlineView() as TextView).setText(nativeAdData.getHeadline())
            (adView.getBodyView() as TextView).setText(nativeAdData!!.getBody())
            (adView.getCallToActionView() as TextView).setText(nativeAdData!!.getCallToAction())

            // The icon helper receives extra when it is set, and this manager otherwise.
            NativeAdHelper.loadAdIcon(context, nativeAdData, adView, extra ?: this)

            adView.setNativeAd(nativeAdData)
            adView
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * After this, isLoaded is false. If nativeAd.destroy throws, the catch still clears the view
     * and loading but leaves nativeAd set, so isLoaded stays true.
     */
    fun destroy(context: Context?) {
        try {
            val nativeAd = nativeAd
            if (nativeAd != null) {
                nativeAd.destroy()
                this.nativeAd = null
            }
            nativeAdView = null
            loading = false
        } catch (e: Exception) {
            e.printStackTrace()
            loading = false
            nativeAdView = null
        }
    }

    /** True when a loaded native ad waits to be shown. */
    fun isAdAvailable(): Boolean = isLoaded()

    /** The listener told how showing the ad went (an AdListener). */
    var adListener: Any?
        get() = listener
        set(value) {
            listener = value
        }

    /** The view built for the loaded ad, kept until the ad is destroyed. */
    var adView: NativeAdView?
        get() = nativeAdView
        set(value) {
            nativeAdView = value
        }

    /** Builds the view of [ad] from the layout [layoutResId]; null when the ad has no media. */
    fun inflateAdView(context: Context, layoutResId: Int, ad: NativeAd): NativeAdView? =
        createNativeView(context, layoutResId, ad)
}
