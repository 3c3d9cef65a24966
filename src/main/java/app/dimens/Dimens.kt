package app.dimens

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels on the screen of the device. */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** [dp] in pixels for the screen of this context. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
