package app.display.height

import android.app.Activity

/** The height in pixels that the activity's content gets: the screen height less the window's insets. */
fun calculateAdjustedScreenHeight(activity: Activity): Int {
    val metrics = activity.resources.displayMetrics
    val decor = activity.window?.decorView ?: return metrics.heightPixels
    return (metrics.heightPixels - decor.paddingTop - decor.paddingBottom).coerceAtLeast(0)
}
