package app.monitor

import android.os.Build
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import org.json.JSONArray
import java.util.Locale
import java.util.UUID

/** Checks once per start whether the app-indexing (codeless setup) session is on for this app. */
object FeatureMonitor {
    /** This monitor, as the crash shield is asked about it. */
    val instance: FeatureMonitor get() = this

    /** Whether a session check has started; cleared when it ends. */
    @Volatile
    var started = false

    /** Whether the server turned app indexing on for this device session. */
    @Volatile
    var indexingEnabled = false

    /** The id of this device session while indexing is on. */
    @Volatile
    var sessionId: String? = null

    /** Asks the server whether app indexing is on for [applicationId]. */
    fun checkSession(applicationId: String?) {
        try {
            val id = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
            val request = GraphRequest.newPostRequest(
                null, String.format(Locale.US, "%s/app_indexing_session", applicationId), null, null
            )
            val params = request.parameters
            val extInfo = JSONArray()
            extInfo.put(Build.MODEL ?: "")
            extInfo.put(FacebookSdk.getApplicationContext().packageName)
            params.putString("device_session_id", id)
            params.putString("extinfo", extInfo.toString())
            request.parameters = params
            val result = request.executeAndWait().getJSONObject()
            indexingEnabled = result != null && result.optBoolean("is_app_indexing_enabled", false)
            if (!indexingEnabled) {
                sessionId = null
            }
        } finally {
            started = false
        }
    }
}
