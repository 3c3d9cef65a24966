package app.analytics

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity

/** The language screen of the onboarding while it is shown (null otherwise). */
object LanguageActivityHolder {

    @JvmField
    var current: GuideLanguageActivity? = null

    /** The shown language screen, for the platform calls that act on it. */
    @JvmStatic
    val activity: GuideLanguageActivity?
        get() = current
}
