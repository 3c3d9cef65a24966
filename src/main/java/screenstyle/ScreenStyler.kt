package screenstyle

import android.app.Activity
import extensions.setLightNavigationBar

/** Window style of a settings screen: a light navigation bar. */
object ScreenStyler {
    @JvmStatic
    fun style(activity: Activity) = activity.setLightNavigationBar()
}
