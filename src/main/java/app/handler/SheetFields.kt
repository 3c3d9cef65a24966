package app.handler

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Reads and writes the inset state of a [BottomSheetBehavior] that the library keeps to itself
 * (insetTop, insetBottom, gestureInsetBottom, padding*SystemWindowInsets, updatePeekHeight).
 */
object SheetFields {
    private fun field(name: String) =
        BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

    @JvmStatic
    fun getInt(behavior: BottomSheetBehavior<*>, name: String): Int = field(name).getInt(behavior)

    @JvmStatic
    fun setInt(behavior: BottomSheetBehavior<*>, name: String, value: Int) = field(name).setInt(behavior, value)

    @JvmStatic
    fun getBoolean(behavior: BottomSheetBehavior<*>, name: String): Boolean = field(name).getBoolean(behavior)

    /** Works the peek height out again from the current insets (without animating). */
    @JvmStatic
    fun updatePeekHeight(behavior: BottomSheetBehavior<*>) {
        BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(behavior, false)
    }
}
