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

        /** Shortest time between two fetches unless the caller sets another: 12 hours. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 12L * 60 * 60
    }

    /**
     * Fetch settings, in seconds, under the names the fetch code sets: a = fetch connection
     * timeout, b = minimum interval between fetches.
     */
    class Settings {
        @JvmField
        var a: Long = 60L

        @JvmField
        var b: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS
    }

    @JvmField
    var settings = Settings()

    /** Runs settings updates off the caller's thread, on one daemon thread. */
    val executor: java.util.concurrent.Executor by lazy {
        java.util.concurrent.Executors.newSingleThreadExecutor { task ->
            Thread(task, "RemoteConfig").apply { isDaemon = true }
        }
    }

    fun setConfigSettings(settings: Settings) {
        this.settings = settings
    }

    /**
     * No config service can be reached here, so a fetch fails: it is stored as failed (status 1,
     * the last successful fetch time stays) and no new value is activated.
     */
    fun fetchAndActivate(): com.google.android.gms.tasks.Task<Boolean> {
        prefs().edit().putInt(KEY_FETCH_STATUS, 1).apply()
        return com.google.android.gms.tasks.Tasks.forException(IllegalStateException("Remote config service not reachable"))
    }
}
