package app.display.width

import android.app.Activity

/** The width in pixels that the activity's content gets: the screen width less the window's insets. */
fun calculateAdjustedScreenWidth(activity: Activity): Int {
    val metrics = activity.resources.displayMetrics
    val decor = activity.window?.decorView ?: return metrics.widthPixels
    return (metrics.widthPixels - decor.paddingLeft - decor.paddingRight).coerceAtLeast(0)
}
