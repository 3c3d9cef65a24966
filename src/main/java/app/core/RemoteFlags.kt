package app.core

import app.util2.AppUtils

/** Switches that the remote config sets: "1" or "true" is on, "0" or "false" is off. */
object RemoteFlags {
    private const val KEY_SPLASH_AD = "splash_ad_enabled"
    private const val KEY_UPDATE_CHECK = "update_check_enabled"
    private const val KEY_UPDATE_DIALOG = "update_dialog_enabled"
    private const val KEY_FLEXIBLE_UPDATE = "update_flexible"

    /** Whether the launch screen may show an ad. */
    @JvmStatic
    fun splashAdEnabled(): Boolean = flag(KEY_SPLASH_AD, true)

    /** Whether the app looks for an update in the store at start. */
    @JvmStatic
    fun updateCheckEnabled(): Boolean = flag(KEY_UPDATE_CHECK, true)

    /** Whether the home screen offers a found update in a dialog. */
    @JvmStatic
    fun updateDialogEnabled(): Boolean = flag(KEY_UPDATE_DIALOG, false)

    /** Whether a found update is requested as the flexible kind rather than the immediate one. */
    @JvmStatic
    fun preferFlexibleUpdate(): Boolean = flag(KEY_FLEXIBLE_UPDATE, true)

    private fun flag(key: String, default: Boolean): Boolean {
        val value = AppUtils.getConfigString(key, default.toString()).trim()
        return when (value.lowercase()) {
            "1", "true", "on", "yes" -> true
            "0", "false", "off", "no" -> false
            else -> default
        }
    }
}
