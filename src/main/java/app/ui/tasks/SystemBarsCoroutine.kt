/*
 * Waits 300 ms, then hides system bars on the feedback activity, but only if it has a navigation
 * bar. The window's decor view is wrapped and handed, with the window, to an insets controller
 * chosen by SDK level. hide is called on that controller first, then applyBarsBehavior.
 */
package app.ui.tasks

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import app.insets.WindowInsetsControllerApi30 as InsetsControllerApi30
import app.insets.WindowInsetsControllerApi35 as InsetsControllerApi35
import app.insets.LegacyWindowInsets as InsetsControllerBase
import core.ViewWrapper
import app.window.WindowHelper
import kotlinx.coroutines.delay
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

class SystemBarsCoroutine(private val activity: FeedbackActivity) {
    suspend fun run() {
        delay(300)
        val host: Activity = activity
        // Without a navigation bar the window is left unchanged.
        if (app.core.SystemBars.hasNavigationBar(host)) {
            val window: Window = host.window
            val decorView: View = WindowHelper.getDecorView("", "", window, window)
            val permissionPrefs = ViewWrapper(decorView)
            val sdkVersion = Build.VERSION.SDK_INT
            // Picks the newest matching controller. For example, SDK 33 takes the API 30 branch,
            // and SDK 29 takes the legacy one.
            val controller = if (sdkVersion >= 35) InsetsControllerApi35(window, permissionPrefs)
            else if (sdkVersion >= 30) InsetsControllerApi30(window, permissionPrefs)
            else InsetsControllerBase(window, permissionPrefs)
            controller.hide(2)
            controller.applyBarsBehavior()
        }
    }
}
