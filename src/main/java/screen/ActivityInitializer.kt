package screen

import android.app.Activity
import extensions.setTransparentStatusBarWithDarkIcons

/** First window set-up of a screen: a transparent status bar with dark icons. */
object ActivityInitializer {
    @JvmStatic
    fun initialize(activity: Activity) = activity.setTransparentStatusBarWithDarkIcons()
}
