/*
 * Wraps a single event object in a JSON array and hands it to AnalyticsHelper.sendEvent under this
 * sender's tag. By default it waits first, using the main looper.
 */
package app.analytics3

import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsHelper
import app.util.AppUtils
import org.json.JSONArray
import org.json.JSONObject

class EventSender {

    val tag: String = AppUtils.decodeString("", "")

    /**
     * A positive delay reposts this call with a delay of 0 to the main looper, so the default
     * sends after 2.5 s on the main thread. A zero or negative delay sends at once on the caller's
     * thread.
     */
    fun send(event: Int, data: String, status: Int, delayMs: Long = 2500L) {
        if (delayMs <= 0) {
            val array = JSONArray()
            val obj = buildEvent(event, status, data)
            array.put(obj)
            AnalyticsHelper.sendEvent(tag, array.toString())
            return
        }
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { send(event, data, status, 0) }
        handler.postDelayed(runnable, delayMs)
    }

    companion object {
        /**
         * Shared with ReferrerServiceCoroutine so both build events with the same three fields.
         */
        fun buildEvent(type: Int, status: Int, source: String): JSONObject {
            val obj = JSONObject()
            obj.put(AppUtils.decodeString("", ""), type)
            obj.put(AppUtils.decodeString("", ""), source)
            obj.put(AppUtils.decodeString("", ""), status)
            return obj
        }
    }
}
