package app.compat

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import core.ViewWrapper

/**
 * Hides system bars and sets how they come back, for one window. The SDK-specific
 * subclasses are picked by the callers; each goes through WindowInsetsControllerCompat.
 */
abstract class InsetsController(
    @JvmField val window: Window,
    @JvmField val wrapper: ViewWrapper
) {
    protected val compat: WindowInsetsControllerCompat by lazy {
        WindowInsetsControllerCompat(window, wrapper.view)
    }

    /** Hides the bars of [types], a WindowInsetsCompat.Type mask (2 = navigation bars). */
    open fun hide(types: Int) {
        compat.hide(types)
    }

    open fun setSystemBarsBehavior(behavior: Int) {
        compat.systemBarsBehavior = behavior
    }

    /** Hidden bars come back for a moment when the user swipes from the edge. */
    fun applyBarsBehavior() {
        setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
    }

    fun applyBehavior() = applyBarsBehavior()

    /** Hides the status and the navigation bar. */
    fun hideSystemBars() = hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
}
