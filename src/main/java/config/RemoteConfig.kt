package config

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import app.prefs.AppContextHolder

// The app's remote configuration: the values last fetched (kept in preferences) and when and how
// that fetch ended. A timestamp of -1 means no fetch has been stored yet.
class RemoteConfig private constructor() {

    class Info(val timestamp: Long, val status: Int)

    // Host of the permission guide pages, read once and cached by its callers.
    @JvmField
    var guideDomain: String? = null

    // 0: test environment (a debuggable build), 1: production.
    @JvmField
    var environment: Int = if (isDebuggable()) 0 else 1

    private fun prefs(): SharedPreferences =
        AppContextHolder.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getInfo(): Info {
        val prefs = prefs()
        return Info(prefs.getLong(KEY_FETCH_TIME, -1L), prefs.getInt(KEY_FETCH_STATUS, 0))
    }

    fun getValue(key: String): String = prefs().getString(VALUE_PREFIX + key, null) ?: ""

    private fun isDebuggable(): Boolean = try {
        AppContextHolder.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: Exception) {
        false
    }

    companion object {
        private const val PREFS_NAME = "remote_config"
        private const val KEY_FETCH_TIME = "fetch_time"
        private const val KEY_FETCH_STATUS = "fetch_status"
        private const val VALUE_PREFIX = "value_"

        @Volatile
        private var instance: RemoteConfig? = null

        @JvmStatic
        fun getInstance(): RemoteConfig =
            instance ?: synchronized(this) { instance ?: RemoteConfig().also { instance = it } }
    }
}
