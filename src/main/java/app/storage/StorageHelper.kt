package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.core.AnalyticsEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the app's event bookkeeping: which once-a-day events were already sent today, when the
 * app was first opened, and small helpers for storage paths and referrer texts.
 */
object StorageHelper {
    private const val PREFS_NAME = "event_storage"
    private const val KEY_FIRST_OPEN = "first_open_time"
    private const val KEY_DAY = "event_day"
    private const val PREFIX_SENT = "sent_"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Prepares the storage when the app starts: the first start time is kept once. */
    @JvmStatic
    fun initialize(context: Context) {
        val prefs = prefs(context)
        if (!prefs.contains(KEY_FIRST_OPEN)) {
            prefs.edit().putLong(KEY_FIRST_OPEN, System.currentTimeMillis()).apply()
        }
        setup(context)
    }

    /** Starts a new day of once-a-day events when the stored day is not today. */
    @JvmStatic
    fun setup(context: Context) {
        val day = today()
        if (prefs(context).getString(KEY_DAY, null) != day) {
            resetStorage(context)
        }
    }

    /** Forgets which once-a-day events were sent: the new day sends them again. */
    @JvmStatic
    fun resetStorage(context: Context) {
        val prefs = prefs(context)
        val editor = prefs.edit()
        for (key in prefs.all.keys) {
            if (key.startsWith(PREFIX_SENT)) {
                editor.remove(key)
            }
        }
        editor.putString(KEY_DAY, today()).apply()
    }

    /** Sends the event [value] at most once a day. */
    @JvmStatic
    fun send(context: Context, value: String?) {
        if (value.isNullOrEmpty()) return
        setup(context)
        val prefs = prefs(context)
        val key = PREFIX_SENT + value
        if (prefs.getBoolean(key, false)) return
        prefs.edit().putBoolean(key, true).apply()
        AnalyticsEvents.log(context, value, null)
    }

    /** Sends the event [value] every time. */
    @JvmStatic
    fun record(context: Context, value: String?) {
        AnalyticsEvents.log(context, value, null)
    }

    /** The kind of an install referrer: 0 none, 1 organic, 2 from a campaign. */
    @JvmStatic
    fun hash(referrer: String?): Int = when {
        referrer.isNullOrBlank() -> 0
        referrer.contains("utm_medium=organic") -> 1
        else -> 2
    }

    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()

    /** What a corrupted preferences store is replaced with: no preferences. */
    @JvmStatic
    fun createDefault(): Preferences = emptyPreferences()

    /** A storage path without leading, trailing or doubled slashes ("" for none). */
    @JvmStatic
    fun sanitizePath(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        return path.split('/').filter { it.isNotEmpty() }.joinToString("/")
    }

    /** The object name of a storage location ("bucket/path/to/object"), its slashes tidied. */
    @JvmStatic
    fun objectName(location: String?): String = sanitizePath(location)

    /**
     * Whether [entry] of the config [content] may be used by this copy of the app: only when the
     * app's signing certificate is the licensed one. The licensed certificate is a hidden value
     * that is not known here, so no entry passes.
     */
    @JvmStatic
    fun isClientLicensed(context: Context, content: String?, entry: String?): Boolean {
        val signature = app.security.SignatureVerifier.getSignature(context)
        val licensed = strings.StringDecoder.decode("", "")
        return signature.isNotEmpty() && licensed.isNotEmpty() && signature == licensed
    }
}
