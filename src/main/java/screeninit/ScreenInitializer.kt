package screeninit

import android.app.Activity
import extensions.setLightNavigationBar
import extensions.setTransparentStatusBarWithDarkIcons

/** Window set-up of a screen: a transparent status bar with dark icons and a light navigation bar. */
object ScreenInitializer {
    @JvmStatic
    fun initialize(activity: Activity) {
        activity.setTransparentStatusBarWithDarkIcons()
        activity.setLightNavigationBar()
    }
}
