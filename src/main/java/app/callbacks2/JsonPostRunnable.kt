/*
 * Runs one of two deferred jobs, chosen by mode. Mode 0 forwards its values to ia_2.a with an
 * OmidConfig owner. Any other mode wraps one event, built from position, level and text, in a JSON
 * array and sends it under the sender's tag.
 */
package app.callbacks2

import app.analytics.AnalyticsHelper
import app.analytics3.EventSender
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.N9_2
import com.inmobi.media.ia_2
import org.json.JSONArray

class JsonPostRunnable(
    val owner: Any,
    val position: Int,
    val payload: Any,
    val level: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val payloadObject = payload as N9_2
                ia_2.a(owner as AdConfig.OmidConfig, position, payloadObject, level)
            }
            else -> {
                val sender = owner as EventSender
                val text = payload as String
                // The body is always a one-element JSON array, even though a single event is sent.
                val body = JSONArray().put(EventSender.buildEvent(position, level, text)).toString()
                AnalyticsHelper.sendEvent(sender.tag, body)
            }
        }
    }
}
