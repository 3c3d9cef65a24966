package app.analytics

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity

/** The splash screen while it is shown (null otherwise). */
object SplashActivityHolder {

    /** Set by the splash screen while it is created, cleared when it is destroyed. */
    @JvmField
    var currentActivity: SplashActivity? = null

    /** The shown splash screen, for the platform calls that act on it. */
    @JvmStatic
    val activity: SplashActivity?
        get() = currentActivity
}
