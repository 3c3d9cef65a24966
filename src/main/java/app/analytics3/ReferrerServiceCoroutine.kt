/*
 * Reads the install referrer on Dispatchers.IO and sends it, plus an optional resolved source, as
 * one event batch. Afterwards it closes the referrer connection. A nonzero kind skips the reading
 * and only closes the connection. Closing sets state 3, unbinds any bound connection, and clears
 * the connection and listener.
 */
package app.analytics3

import android.content.Context
import app.analytics.AnalyticsHelper
import com.google.firebase.components.ComponentContainer
import app.helpers.AppHelpers
import app.referrer.ReferrerClient
import app.storage.StorageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ReferrerServiceCoroutine(
    private val kind: Int,
    private val client: ReferrerClient,
    private val sender: EventSender,
    private val source: String?,
    private val context: Context
) {

    suspend fun execute() {
        // Any nonzero kind only closes the connection.
        if (kind != 0) {
            client.state = 3
            val connection = client.connection
            if (connection != null) {
                val log = "Unbinding from service."
                AppHelpers.logReferrerDebug(log)
                val ctx = client.context
                ctx.unbindService(connection)
                client.connection = null
            }
            client.listener = null
            return
        }

        val dispatcher = Dispatchers.IO
        val inner: suspend CoroutineScope.() -> Unit = {
            try {
                // A missing "install_referrer" extra becomes an empty referrer, which is still
                // sent.
                val refResponse = client.installReferrer()
                val details = refResponse.extras
                val referrer = details.getString("install_referrer") ?: ""
                val cjson = JSONArray()
                // The event type is the referrer's StorageHelper.hash, and the status is 0.
                val e1 = EventSender.buildEvent(StorageHelper.hash(referrer), 0, referrer)
                cjson.put(e1)

                // Failures here are caught separately, so only the send is lost, and errors in
                // either try are printed and swallowed.
                try {
                    if (!source.isNullOrEmpty()) {
                        val cs = ComponentContainer(2).resolve(context, source) ?: ""
                        // The second event, with type 3 and status 1, is added only when the
                        // resolved value passes StorageHelper.isValid.
                        if (StorageHelper.isValid(cs)) {
                            val e2 = EventSender.buildEvent(3, 1, cs)
                            cjson.put(e2)
                        }
                    }
                    AnalyticsHelper.sendEvent(sender.tag, cjson.toString())
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // Suspends until the IO block finishes, so the connection closes only after the send
        // attempt.
        withContext(dispatcher, inner)

        // Close the referrer connection
        client.state = 3
        val connection2 = client.connection
        // Clearing the connection after unbinding stops a repeated close from unbinding again.
        if (connection2 != null) {
            val log2 = "Unbinding from service."
            AppHelpers.logReferrerDebug(log2)
            val ctx2 = client.context
            ctx2.unbindService(connection2)
            client.connection = null
        }
        client.listener = null
    }
}
