/*
 * Logs a key/value pair once, keeping the logged keys by concatenation in the deviceId preference.
 */
package app.core

import app.water.AppPreferences
import app.prefs.AppContextHolder

class AppendPrefCoroutine(val key: String, val value: String)
{
    fun run()
    {
        val prefKeys = AppPreferences.deviceId
        if (prefKeys.contains(key)) return
        app.core.AnalyticsEvents.log(AppContextHolder.appContext, key, value)

        // No separator is added, so "a" followed by "b" is stored as "ab".
        AppPreferences.deviceId = prefKeys + key
    }
}
