package app.config

import app.callbacks.CallbackDispatcher
import app.errors.ThrottledException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.concurrent.Executor

/**
 * Fetches config values through [backend] (one request, with the given custom headers) unless the
 * cached values are fresh enough or the client is throttled; the outcome is written to [metadata].
 */
class FetchHandler(
    val metadata: ConfigMetadata,
    private val executor: Executor,
    private val backend: (Map<*, *>) -> Task<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    fun fetch(cachedTask: Task<Any?>, minimumFetchIntervalSeconds: Long, customHeaders: Map<*, *>): Task<Any?> {
        val now = Date()
        val preferences = metadata.preferences
        if (cachedTask.isSuccessful) {
            val lastFetch = preferences.getLong("last_fetch_time_in_millis", -1L)
            if (lastFetch >= 0 && now.time - lastFetch < minimumFetchIntervalSeconds * 1000L) {
                return Tasks.forResult(cachedTask.result)
            }
        }
        val throttleEnd = preferences.getLong("backoff_end_time_in_millis", -1L)
        val request: Task<Any?> = if (throttleEnd > now.time) {
            Tasks.forException(ThrottledException(throttleEnd))
        } else {
            backend(customHeaders)
        }
        return request.continueWithTask(
            executor,
            CallbackDispatcher(16, this, now) as Continuation<Any?, Task<Any?>>
        )
    }
}
