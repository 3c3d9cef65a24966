package login

import android.content.Context
import app.prefs.AppContextHolder
import java.util.UUID

/**
 * The data the web sign-in page is opened with. [tagId] names this install to the page, so that
 * the sign-in it completes can be matched to the app afterwards; it is made once and kept.
 */
object LoginData {
    private const val PREFS = "web_login_data"
    private const val KEY_TAG_ID = "tag_id"

    @JvmStatic
    @Synchronized
    fun tagId(): String {
        val prefs = AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var id = prefs.getString(KEY_TAG_ID, null)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_TAG_ID, id).apply()
        }
        return id
    }
}
