package observer

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layout of a window's decor view and tells [listener] whether the soft keyboard is
 * shown, each time that changes: the keyboard counts as shown while it hides more than a quarter
 * of the view.
 */
class DecorViewObserver(
    private val decorView: View,
    private val listener: (Any?) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val height = decorView.rootView.height
        if (height <= 0) return
        val shown = height - visible.bottom > height / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            listener(shown)
        }
    }
}
