package settings

import android.content.Context
import app.prefs.AppContextHolder

/** Sets the preference stores up: they read and write through the application context. */
object PrefsManager {
    @JvmStatic
    fun init(context: Context) {
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = context.applicationContext
        }
    }
}
