package launcher

import android.app.Activity
import app.analytics.AnalyticsHelper

/** Starts the shared SDK bridge from the first screen with the given launch options. */
object SdkLauncher {
    /** Launch options: the channel the app reports itself under. */
    class Options {
        @JvmField
        var channel: String? = null
    }

    @JvmStatic
    var options: Options? = null
        private set

    @JvmStatic
    fun start(activity: Activity, launchOptions: Options) {
        options = launchOptions
        if (AnalyticsHelper.application == null) {
            AnalyticsHelper.application = activity.application
        }
        // Stand-in for the embedded engine: it has no program of its own to show on the splash, so
        // the splash may end at once, and it tells the splash screen so, as the engine's bridge does.
        val splash = activity as? brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity
        splash?.window?.decorView?.post { splash.proceed() }
    }
}
