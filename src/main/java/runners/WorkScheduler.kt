package runners

import app.transport.TransportKey

/** Schedules the upload of the events stored for a transport ([attempt] counts the tries). */
interface WorkScheduler {
    fun schedule(key: TransportKey, attempt: Int)
}
