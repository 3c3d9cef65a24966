package insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** The window insets a view was given, read by side; [impl] reads the other inset kinds. */
class InsetsSnapshot(@JvmField val insets: WindowInsetsCompat) {
    @JvmField
    val impl: Impl = Impl(insets)

    fun topInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    fun bottomInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    fun leftInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left
    fun rightInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right

    class Impl(private val insets: WindowInsetsCompat) {
        fun gestureInsets(): Insets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
    }
}
