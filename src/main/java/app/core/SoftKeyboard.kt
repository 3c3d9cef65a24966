package app.core

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.callbacks.DialogConfirmListener
import base.BaseActivity
import kotlin.math.abs

/** Follows the height of the soft keyboard over an activity. */
object SoftKeyboard {
    /** The keyboard height that the layout listener saw last. */
    @JvmField
    var lastHeight: Int = 0

    /** The part of the window below the visible frame that is not keyboard (the navigation bar). */
    @JvmField
    var bottomInset: Int = 0

    /** The height that the keyboard covers in [activity], 0 when it is hidden. */
    @JvmStatic
    fun heightOf(activity: Activity): Int {
        val decorView = activity.window?.decorView ?: return 0
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val covered = abs(decorView.bottom - frame.bottom)
        if (covered <= navigationBarHeight() + statusBarHeight()) {
            bottomInset = covered
            return 0
        }
        return covered - bottomInset
    }

    /** The height of the device's navigation bar. */
    @JvmStatic
    fun navigationBarHeight(): Int = systemDimen("navigation_bar_height")

    /** Starts telling [holder] about keyboard changes in [activity] until [unregister]. */
    @JvmStatic
    fun register(activity: BaseActivity, holder: DialogConfirmListener) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        unregister(activity)
        val insets = ViewCompat.getRootWindowInsets(content)
        bottomInset = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: navigationBarHeight()
        lastHeight = heightOf(activity)
        val listener = ActivityLayoutListener(activity, holder)
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        content.setTag(TAG_LISTENER, listener)
    }

    /** Stops the keyboard listener that [register] attached to [activity]. */
    @JvmStatic
    fun unregister(activity: Activity) {
        val content: View = activity.findViewById(android.R.id.content) ?: return
        val listener = content.getTag(TAG_LISTENER) as? ViewTreeObserver.OnGlobalLayoutListener ?: return
        content.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        content.setTag(TAG_LISTENER, null)
    }

    private fun statusBarHeight(): Int = systemDimen("status_bar_height")

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }

    /** A key of the view tags that no resource id can take (ids of apps start at 0x7f000000). */
    private const val TAG_LISTENER = -0x7ffffff1
}
