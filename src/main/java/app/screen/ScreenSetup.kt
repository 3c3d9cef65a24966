package app.screen

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * Lays a screen out edge to edge: its content is drawn behind a transparent status bar, whose
 * icons are dark on the light screens of the app.
 */
object ScreenSetup {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun apply(context: Context?) {
        val activity = context as? Activity ?: return
        val window = activity.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setup(activity: Activity) = apply(activity)

    @JvmStatic
    fun attach(activity: Activity) = apply(activity)

    @JvmStatic
    fun prepare(context: Context?) = apply(context)
}
