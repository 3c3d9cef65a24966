package app.keyboard

import android.view.View
import app.core.KeyboardVisibilityListener

/**
 * Watches [rootView]'s layouts and tells [callback] when the soft keyboard shows (true) or
 * hides (false): it counts as shown while the visible frame ends above four fifths of the view.
 */
class KeyboardVisibilityWatcher(
    @JvmField val rootView: View,
    @JvmField val callback: (Boolean) -> Unit
) {
    @JvmField
    var keyboardVisible = false

    private val layoutListener = KeyboardVisibilityListener(this, 1)

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Stops watching. */
    fun release() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
