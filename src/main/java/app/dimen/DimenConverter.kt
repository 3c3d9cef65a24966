package app.dimen

import android.content.res.Resources

/** Converts dp to pixels with the display density of the system resources. */
object DimenConverter {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()
}
