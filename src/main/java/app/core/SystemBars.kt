/*
 * Sets up the system bars of a screen. enableEdgeToEdge lets the window draw under transparent
 * bars, setLightBars picks the shade of the bar icons, and hasNavigationBar tells whether a button
 * navigation bar is shown. The three methods keep no state and can be called in any order.
 */
package app.core

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The status and navigation bars of the app's screens. */
object SystemBars {
    /** Lets the activity draw behind transparent system bars. */
    @JvmStatic
    fun enableEdgeToEdge(activity: Activity) {
        val window = activity.window ?: return
        // Without this, the content stays inside the bars and the transparent colours below would
        // show none of it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the system may draw a scrim behind the navigation bar; turning
            // enforcement off keeps the bar fully transparent.
            window.isNavigationBarContrastEnforced = false
        }
    }

    /** Dark bar icons over a light screen when [light] is set, light icons otherwise. */
    @JvmStatic
    fun setLightBars(light: Boolean, activity: Activity) {
        val window = activity.window ?: return
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Night mode overrides a request for light bars: light true with night mode yes gives
        // useLight false, so the icons stay light over a dark screen.
        val useLight = light && nightMode != Configuration.UI_MODE_NIGHT_YES
        controller.isAppearanceLightStatusBars = useLight
        controller.isAppearanceLightNavigationBars = useLight
    }

    /** Whether the screen shows a navigation bar with buttons (not gesture navigation). */
    @JvmStatic
    fun hasNavigationBar(activity: Activity): Boolean {
        // Gesture navigation returns false before any insets are read.
        if (isGestureNavigation(activity)) return false
        val decorView: View = activity.window?.decorView ?: return false
        val insets = ViewCompat.getRootWindowInsets(decorView)
        if (insets != null) {
            val bars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            // Insets are read ignoring visibility, so a bar that is hidden for now still counts,
            // and so does a bar on the left or right side.
            return maxOf(bars.bottom, bars.left, bars.right) > 0
        }
        // Without root insets, for example before the view is attached, the framework's config
        // flag decides; a missing resource gives false.
        val res = activity.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && res.getBoolean(id)
    }

    private fun isGestureNavigation(activity: Activity): Boolean {
        val res = activity.resources
        val id = res.getIdentifier("config_navBarInteractionMode", "integer", "android")
        // The method treats value 2 of this system integer as gesture navigation; a missing
        // resource counts as no gestures.
        return id != 0 && res.getInteger(id) == 2
    }
}
