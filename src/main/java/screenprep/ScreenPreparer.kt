package screenprep

import android.app.Activity
import extensions.setTransparentStatusBarWithDarkIcons

/** Window set-up of a settings screen: a transparent status bar with dark icons. */
object ScreenPreparer {
    @JvmStatic
    fun prepare(activity: Activity) = activity.setTransparentStatusBarWithDarkIcons()
}
