package dimens

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DimenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /** Pixels as scaled pixels (sp) for the screen and font scale of this context. */
    @JvmStatic
    fun pxToSp(context: Context, px: Int): Float = px / context.resources.displayMetrics.scaledDensity
}
