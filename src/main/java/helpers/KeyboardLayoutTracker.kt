package helpers

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import app.support.TypedHolder
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

/**
 * Follows the soft keyboard of [activity]: its [listener] watches the window's layout and tells the
 * screen when the keyboard shows or hides, and how high it is.
 */
class KeyboardLayoutTracker(val activity: Activity) {
    /** The screen's handler of keyboard changes, set by the screen. */
    var callback: TypedHolder? = null

    val listener: KeyboardLayoutListener = KeyboardLayoutListener(this)

    internal fun onKeyboardChanged(visible: Boolean, height: Int) {
        val screen = activity as? FeedbackActivity ?: return
        if (callback != null) FeedbackActivity.updateKeyboardPadding(screen, visible, height)
    }
}

/** Measures the keyboard from the visible part of the window on every layout pass. */
class KeyboardLayoutListener(private val tracker: KeyboardLayoutTracker) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastHeight = -1

    override fun onGlobalLayout() {
        val decor = tracker.activity.window?.decorView ?: return
        val visibleFrame = Rect()
        decor.getWindowVisibleDisplayFrame(visibleFrame)
        val hidden = decor.rootView.height - visibleFrame.bottom
        // Less than an eighth of the screen is the navigation bar, not a keyboard
        val height = if (hidden > decor.rootView.height / 8) hidden else 0
        if (height == lastHeight) return
        lastHeight = height
        tracker.onKeyboardChanged(height > 0, height)
    }
}
