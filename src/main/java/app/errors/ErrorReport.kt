package app.errors

import org.json.JSONException
import org.json.JSONObject

/** One stored error report: the file it was read from, when it happened and its message. */
class ErrorReport {
    var filename: String? = null
    var timestamp: Long? = null
    var errorMessage: String? = null

    /** The report as sent: its time and message as JSON (null while either is missing). */
    fun getParameters(): JSONObject? {
        val ts = timestamp ?: return null
        val message = errorMessage ?: return null
        return try {
            JSONObject().apply {
                put("timestamp", ts)
                put("error_message", message)
            }
        } catch (e: JSONException) {
            null
        }
    }

    override fun toString(): String = getParameters()?.toString() ?: JSONObject().toString()
}
