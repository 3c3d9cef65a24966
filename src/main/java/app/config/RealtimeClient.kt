package app.config

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The real-time config stream: [reconnect] opens a new stream connection; each message that the
 * server sends is handed to [onUpdate]; when the stream fails for good [onError] is told why,
 * where the server said so.
 */
class RealtimeClient(
    val metadata: ConfigMetadata,
    private val scheduler: ScheduledExecutorService,
    private val reconnect: Runnable,
    private val onUpdate: (JSONObject) -> Unit,
    private val onError: (Exception?) -> Unit,
) {
    /** Whether a stream connection is being opened or is open; guarded by this object. */
    var connecting = false

    /** How many more times a failed stream is retried; guarded by this object. */
    var retriesLeft = MAX_RETRIES

    /** Consecutive failed streams, counted for the backoff. */
    private var failedStreams = 0

    /** Reads the messages of an open stream [connection]. */
    fun createListener(connection: HttpURLConnection): StreamListener = StreamListener(connection)

    /** Notes a failed stream at [now]: no new stream starts before the backoff has passed. */
    @Synchronized
    fun recordFailure(now: Date) {
        failedStreams++
        val backoffMillis = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[minOf(failedStreams, BACKOFF_MINUTES.size) - 1])
        metadata.setBackoff(failedStreams, Date(now.time + backoffMillis))
    }

    /** Opens the stream again after a delay while retries are left; else reports the failure. */
    @Synchronized
    fun scheduleRetry() {
        if (retriesLeft > 0) {
            retriesLeft--
            val delayMillis = TimeUnit.SECONDS.toMillis((MAX_RETRIES - retriesLeft).toLong())
            scheduler.schedule(reconnect, delayMillis, TimeUnit.MILLISECONDS)
        } else {
            reportError()
        }
    }

    /** Tells the listener that the stream can't be kept open, with the server's [error] if any. */
    fun reportError(error: Exception? = null) {
        onError(error)
    }

    /** Hands each message of the stream to [onUpdate] until the server closes it. */
    inner class StreamListener(private val connection: HttpURLConnection) {
        fun listen() {
            val reader = BufferedReader(InputStreamReader(connection.inputStream, "utf-8"))
            try {
                val message = StringBuilder()
                while (true) {
                    val line = reader.readLine() ?: break
                    message.append(line)
                    val text = message.toString()
                    val start = text.indexOf('{')
                    val end = text.lastIndexOf('}')
                    if (start < 0 || end < start) continue
                    val json = try {
                        JSONObject(text.substring(start, end + 1))
                    } catch (e: Exception) {
                        continue
                    }
                    message.setLength(0)
                    onUpdate(json)
                }
            } finally {
                reader.close()
            }
        }
    }

    companion object {
        private const val MAX_RETRIES = 8
        private val BACKOFF_MINUTES = longArrayOf(2, 4, 8, 16, 32, 64, 128, 256, 512, 1024)

        /** Closes the streams of [connection] and lets it go. */
        @JvmStatic
        fun closeConnection(connection: HttpURLConnection?) {
            if (connection == null) return
            connection.disconnect()
            try {
                connection.inputStream.close()
                connection.errorStream?.close()
            } catch (ignored: Exception) {
            }
        }

        /** Whether a stream that failed with [statusCode] may be opened again. */
        @JvmStatic
        fun isRetryable(statusCode: Int): Boolean =
            statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504

        /** The message of the server's error answer in [stream]; a general message if it has none. */
        @JvmStatic
        fun readErrorMessage(stream: InputStream?): String {
            val fallback = "Unable to connect to the server, access is forbidden. HTTP status code: 403"
            if (stream == null) return fallback
            return try {
                val text = stream.bufferedReader().use { it.readText() }
                JSONObject(text).getJSONObject("error").getString("message")
            } catch (e: Exception) {
                fallback
            }
        }
    }
}
