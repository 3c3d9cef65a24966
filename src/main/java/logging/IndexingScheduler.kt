package logging

import android.util.Log
import com.facebook.GraphRequest
import org.json.JSONException
import java.util.Timer

/**
 * Sends the view tree of the shown screen for app indexing: a [timer] runs the indexing task,
 * and a tree is sent only when its hash differs from [previousHash] (the last one accepted).
 */
class IndexingScheduler {
    var timer: Timer? = null
    var previousHash: String? = null

    /** Sends [request]; when the server accepts it, [hash] becomes the last sent hash. */
    fun applySettings(request: GraphRequest?, hash: String?) {
        if (request == null) return
        val response = request.executeAndWait()
        try {
            val json = response.getJSONObject()
            if (json == null) {
                Log.w(TAG, "Error sending UI component tree to Facebook: " + response.error)
            } else if ("true" == json.optString("success")) {
                previousHash = hash
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Error decoding server response.", e)
        }
    }

    fun unschedule() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val TAG = "ViewIndexer"
    }
}
