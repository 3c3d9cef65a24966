package androidx.appcompat.widget.pudding

import android.view.Window
import android.view.WindowManager

/** When a Pudding is gone, the status bar comes back. */
class DismissCallback(private val window: Window) : () -> Unit {
    override fun invoke() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
