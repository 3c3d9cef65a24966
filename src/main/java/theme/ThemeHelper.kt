package theme

import android.app.Activity
import extensions.setLightNavigationBar
import extensions.setTransparentStatusBarWithDarkIcons

/** The light window theme of a screen: a transparent status bar with dark icons and a light navigation bar. */
object ThemeHelper {
    @JvmStatic
    fun apply(activity: Activity) {
        activity.setTransparentStatusBarWithDarkIcons()
        activity.setLightNavigationBar()
    }
}
