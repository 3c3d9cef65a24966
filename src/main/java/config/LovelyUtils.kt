package config

import app.water.AppPreferences

/** Small display rules of the insight screens. */
class LovelyUtils private constructor() {

    /** Whether the insight screens show their tips (on for a new user, see the splash screen). */
    fun shouldShowTips(): Boolean = AppPreferences.showTips

    companion object {
        @JvmField
        val instance = LovelyUtils()
    }
}
