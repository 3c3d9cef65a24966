package suggestions

import android.content.Context
import com.facebook.FacebookSdk
import org.json.JSONObject

/** Remembers the event predicted for a view path, so that the next click on it needs no model. */
object PredictionStore {
    private const val PREFS = "com.facebook.internal.SUGGESTED_EVENTS_HISTORY"
    private const val KEY = "SUGGESTED_EVENTS_HISTORY"

    @JvmStatic
    @Synchronized
    fun save(pathId: String?, predictedEvent: String) {
        if (pathId == null) return
        val prefs = FacebookSdk.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val history = try {
            JSONObject(prefs.getString(KEY, "") ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        history.put(pathId, predictedEvent)
        prefs.edit().putString(KEY, history.toString()).apply()
    }
}
