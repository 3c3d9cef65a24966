package app.util

import android.content.Context
import android.view.View

// Whether the screens are laid out right to left.
object LayoutDirectionUtils {
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
