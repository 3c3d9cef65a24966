package screen

import android.app.Activity
import android.content.Context
import app.core.DisplayUtils
import extensions.setTransparentStatusBarWithDarkIcons

object ScreenUtils {
    /** Window set-up of a screen: a transparent status bar with dark icons. */
    @JvmStatic
    fun setup(activity: Activity) = activity.setTransparentStatusBarWithDarkIcons()

    /** Whether the device screen is too low for the full layouts; [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun isSmallScreen(context: Context?, minHeightDp: Int, mask: Int): Boolean {
        if (mask and 2 != 0 || minHeightDp <= 0) return DisplayUtils.isSmallScreen()
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return metrics.heightPixels / metrics.density < minHeightDp
    }
}
