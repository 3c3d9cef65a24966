package core

import android.content.Context
import app.prefs.AppContextHolder

/** The signed-in account's saved state, kept in the app's preferences. */
object AccountStore {
    private const val PREFS = "account_store"
    private const val KEY = "account"

    private val prefs
        get() = AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun read(): String? = prefs.getString(KEY, null)

    /** Saves [value] (null removes it) at once, so it survives the next start. */
    @JvmStatic
    fun write(value: String?) {
        prefs.edit().apply { if (value == null) remove(KEY) else putString(KEY, value) }.commit()
    }
}
