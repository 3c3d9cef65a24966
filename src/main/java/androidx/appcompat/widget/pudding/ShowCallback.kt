package androidx.appcompat.widget.pudding

import android.view.Window
import android.view.WindowManager

/** When a Pudding shown as a toast appears, the status bar is hidden so the banner covers it. */
class ShowCallback(private val toast: Boolean, private val window: Window) : () -> Unit {
    override fun invoke() {
        if (toast) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
