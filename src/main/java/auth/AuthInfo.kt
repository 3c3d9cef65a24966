package auth

import android.content.Context
import app.prefs.AppContextHolder

/** What the app knows of its installation's identity. */
object AuthInfo {
    private const val PREFS_NAME = "auth_info"
    private const val KEY_INSTALLATION_ID = "installation_id"

    /** The installation id kept from the last time it was fetched; null when none is kept. */
    @JvmStatic
    fun getInstallationId(): String? =
        AppContextHolder.appContext
            ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ?.getString(KEY_INSTALLATION_ID, null)
}
