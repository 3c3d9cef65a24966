package app.window

import android.view.View
import android.view.Window

// The decor view of a window; the text arguments are hidden strings that play no part in the lookup.
object WindowHelper {
    @JvmStatic
    fun getDecorView(data: String, key: String, window: Window, fallback: Window): View =
        window.decorView

    @JvmStatic
    fun decorView(data: String, key: String, window: Window, fallback: Window): View =
        getDecorView(data, key, window, fallback)
}
