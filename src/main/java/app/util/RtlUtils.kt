package app.util

import android.content.Context
import android.view.View

object RtlUtils {
    /** Whether the context lays text out right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
