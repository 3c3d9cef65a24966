package suggestions

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject
import java.util.Locale

/** Features for the event-prediction model, and what happens with a prediction. */
object PredictionHelper {
    /** The dense features of a clicked view ([viewData]) in app [appName]; null if there are none. */
    @JvmStatic
    fun extractFeatures(appName: String, viewData: JSONObject?): FloatArray? {
        if (viewData == null) return null
        val view = viewData.optJSONObject("view") ?: return null
        val features = FloatArray(DENSE_SIZE)
        collect(view, features)
        return features
    }

    // Counts over the view tree: views, clickable views, text inputs, buttons, texts and hints.
    private fun collect(view: JSONObject, features: FloatArray) {
        features[0] += 1f
        val className = view.optString("classname")
        if (view.optBoolean("clickable")) features[1] += 1f
        if (className.contains("EditText")) features[2] += 1f
        if (className.contains("Button")) features[3] += 1f
        if (view.optString("text").isNotEmpty()) features[4] += 1f
        if (view.optString("hint").isNotEmpty()) features[5] += 1f
        val children = view.optJSONArray("childviews") ?: return
        for (i in 0 until children.length()) {
            children.optJSONObject(i)?.let { collect(it, features) }
        }
    }

    /** The text feature made of the button text, the screen and the app name. */
    @JvmStatic
    fun buildText(buttonText: String, screenName: String, appName: String): String =
        "$appName | $screenName, $buttonText".lowercase(Locale.getDefault())

    /**
     * Logs a predicted event that the app's settings list as a production event; sends one that
     * they list as eligible for prediction to the server with its features.
     */
    @JvmStatic
    fun processPrediction(predictedEvent: String?, buttonText: String, dense: FloatArray) {
        if (predictedEvent == null || predictedEvent == "other") return
        val appId = FacebookSdk.getApplicationId()
        val setting = FetchedAppSettingsManager.getAppSettingsWithoutQuery(appId)?.suggestedEventsSetting ?: return
        val settings = try {
            JSONObject(setting)
        } catch (e: Exception) {
            return
        }
        if (listed(settings, "production_events", predictedEvent)) {
            InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText)
        } else if (listed(settings, "eligible_for_prediction_events", predictedEvent)) {
            val params = Bundle()
            params.putString("event_name", predictedEvent)
            val metadata = JSONObject()
            metadata.put("button_text", buttonText)
            params.putString("metadata", metadata.toString())
            params.putString("dense_content", dense.joinToString(",") { String.format(Locale.US, "%f", it) })
            val request = GraphRequest.newPostRequest(
                null, String.format(Locale.US, "%s/suggested_events", appId), null, null
            )
            request.parameters = params
            request.executeAndWait()
        }
    }

    private const val DENSE_SIZE = 30

    private fun listed(settings: JSONObject, key: String, event: String): Boolean {
        val events = settings.optJSONArray(key) ?: return false
        for (i in 0 until events.length()) {
            if (events.optString(i) == event) return true
        }
        return false
    }
}
