package provider

import android.content.Context
import android.content.SharedPreferences
import app.prefs.AppContextHolder

/**
 * Hands out the client of the app's plain key-value store (one SharedPreferences file), which
 * parts of the app use to note small values such as the time of the last in-app reminder.
 */
object SPClientProvider {

    private var client: SPClient? = null

    @JvmStatic
    fun getClient(): SPClient {
        client?.let { return it }
        synchronized(this) {
            return client ?: SPClient(
                AppContextHolder.appContext.getSharedPreferences("sp_client", Context.MODE_PRIVATE)
            ).also { client = it }
        }
    }

    class SPClient(private val preferences: SharedPreferences) {

        /** Stores the value under the key; a null value removes the key. */
        fun put(key: String, value: Any?) {
            val editor = preferences.edit()
            when (value) {
                null -> editor.remove(key)
                is Long -> editor.putLong(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Double -> editor.putFloat(key, value.toFloat())
                else -> editor.putString(key, value.toString())
            }
            editor.apply()
        }

        fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)
    }
}
