/*
 * Keeps a banner AdView for loaders whose subclasses supply load, and moves that view into a host
 * layout on request. Being loaded means only that adView is non-null. The companion derives an
 * adaptive banner size from the activity's display: the width in dp, and a height picked by width
 * band and capped by screen height.
 */
package app.ads2

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import base.BaseActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

abstract class BannerAdManager(i: Int) : BaseAdManager(i) {
    @JvmField
    var adView: AdView? = null
    final override fun isLoaded(): Boolean {
        return adView != null
    }

    abstract fun load(context: Context?)

    fun showIn(context: Context?, adLayout: FrameLayout) {
        try {
            val adView = adView
            // With no view yet, this returns without calling the listener.
            if (adView == null) return
            val parent = adView.parent as ViewGroup?
            if (parent != null) {
                // A view can have only one parent, so its old parent is emptied first. This
                // removes every child of that parent, not only the ad.
                parent.removeAllViews()
            }
            adLayout.removeAllViews()
            adLayout.addView(adView)
            val listener = this.listener as AdListener?
            listener?.x(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure, a new load starts before the listener is called with false.
            load(context)
            val listener = this.listener as AdListener?

            listener?.x(false)
        }
    }

    companion object {
        @JvmStatic
        fun computeAdSize(baseActivity: BaseActivity): AdSize {
            var applicationContext = baseActivity.applicationContext
            val defaultDisplay = baseActivity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            // Width in dp, truncated: 1080 px at density 2.75 gives 392.
            val i = (outMetrics.widthPixels / outMetrics.density).toInt()
            // Screen height in dp, or -1 when it cannot be determined
            var screenHeightDp = -1
            if (applicationContext != null) {
                val resources: Resources? = (applicationContext.applicationContext ?: applicationContext).resources
                val displayMetrics: DisplayMetrics? = resources?.displayMetrics
                if (resources != null && displayMetrics != null && resources.configuration != null) {
                    screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density)
                }
            }
            val adSize: AdSize
            if (screenHeightDp == -1) {
                adSize = AdSize.INVALID
            } else {
                val bb: Int
                val round: Int
                if (i > 655) {
                    round = Math.round(90.0f * (i.toFloat() / 728.0f))
                } else if (i > 632) {
                    round = 81
                } else if (i > 526) {
                    round = Math.round(60.0f * (i.toFloat() / 468.0f))
                } else if (i > 432) {
                    round = 68
                } else {
                    round = Math.round(50.0f * (i.toFloat() / 320.0f))
                }
                // The result always falls in 50..90 dp and is also capped at 15% of screen height
                // unless that is under 50. For example, 392 dp wide uses the last band,
                // round(50*392/320)=61; an 851 dp screen allows min(90,128)=90, so the height is
                // 61. A width of 800 dp gives 99, which is capped to 90.
                bb = Math.max(Math.min(round, Math.min(90, Math.round(screenHeightDp * 0.15f))), 50)
                adSize = AdSize(i, bb)
            }
            adSize.d = true
            return adSize
        }
    }
}
