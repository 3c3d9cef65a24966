/*
 * Runs ad work on the main thread and fills a native ad view's icon. runOnMainThread runs a task
 * inline when the caller is already on the main looper, and otherwise posts it to the main looper
 * wrapped in a ShowGuideRunnable. loadAdIcon sets a ready drawable directly, starts a background
 * IconLoadTask with a MixedTaskHandler when only a URI exists, and hides the icon view when there
 * is neither.
 */
package app.ads3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.callbacks2.IconLoadTask
import app.handler.MixedTaskHandler
import app.startup.ShowGuideRunnable
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

object NativeAdHelper {

    fun runOnMainThread(r: Runnable) {
        // If the looper check throws, the task is treated as off the main thread and posted
        // instead of run inline.
        val isMainThread = try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (isMainThread) {
            r.run()
        } else {
            Handler(Looper.getMainLooper()).post(ShowGuideRunnable(r, 5))
        }
    }

    /**
     * Always goes through runOnMainThread, so the wrapped handler runs inline on the main thread
     * or is posted there from any other thread.
     */
    fun dispatchToMain(handler: MixedTaskHandler) {
        runOnMainThread(ShowGuideRunnable(handler, 6))
    }

    fun loadAdIcon(context: Context, ad: NativeAd, view: NativeAdView, lock: Any) {
        val icon = ad.icon
        if (icon != null && view.iconView is ImageView) {
            val view2 = view.iconView as ImageView
            if (icon.drawable != null) {
                view2.setImageDrawable(icon.drawable)
            } else {
                val url = icon.uri?.toString()
                if (url != null) {
                    // The icon is downloaded off the main thread
                    val handler = MixedTaskHandler(4, lock, view2)
                    Thread(
                        IconLoadTask(
                            url, context, handler, 13
                        )
                    ).start()
                } else {
                    view2.visibility = View.GONE
                }
            }
        } else {
            (view.iconView as ImageView).visibility = View.GONE
        }
    }
}
