package app.fcm

import android.content.Context
import android.content.SharedPreferences
import app.prefs.AppContextHolder

/** Stored state of the push reminders: the token, the alarms last sent and the local ones. */
object FcmPrefs {
    private val prefs: SharedPreferences
        get() = AppContextHolder.appContext.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)

    var token: String
        get() = prefs.getString("token", "") ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    /** The alarms as last handed over with the token. */
    var alarms: String
        get() = prefs.getString("alarms", "") ?: ""
        set(value) = prefs.edit().putString("alarms", value).apply()

    /** The local alarms waiting to be handed over. */
    var pendingAlarms: String
        get() = prefs.getString("pending_alarms", "") ?: ""
        set(value) = prefs.edit().putString("pending_alarms", value).apply()

    var syncDone: Boolean
        get() = prefs.getBoolean("sync_done", false)
        set(value) = prefs.edit().putBoolean("sync_done", value).apply()
}
