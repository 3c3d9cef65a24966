/*
 * Fetches the key set on the calling thread and passes the key named kid back through the lock and
 * condition that the waiting thread shares; result is only written while the lock is held.
 */
package app.callbacks2

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reads the key set published at [url] and stores the key named [kid] in [result], then wakes the
 * thread that waits on [condition].
 */
class PublicKeyFetchTask(
    private val url: URL,
    private val result: Ref.ObjectRef<Any?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
    private val kind: Int,
) : Runnable {

    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val key = JSONObject(body).optString(kid)
            lock.lock()
            try {
                // optString gives an empty string for a missing kid, so a missing key and an empty
                // key both store null.
                result.element = if (key.isNullOrEmpty()) null else key
                condition.signal()
            } finally {
                lock.unlock()
            }
        } catch (e: Exception) {
            // If any step fails, result keeps its old value, but the waiting thread is still
            // signalled.
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        } finally {
            connection.disconnect()
        }
    }
}
