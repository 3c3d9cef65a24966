package setup

import android.app.Activity
import extensions.setLightNavigationBar

/** Second window set-up step of a screen: a light navigation bar. */
object ActivityConfigurator {
    @JvmStatic
    fun configure(activity: Activity) = activity.setLightNavigationBar()
}
