/*
 * Collects a backend name, priority and optional extras in a mutable builder and turns them into
 * an immutable TransportKey. build throws unless setBackendName and a priority assignment came
 * first.
 */
package app.transport

import app.priority.PriorityLevel

/** Builds the [TransportKey] of a stored transport context row. */
object ContextInfo {
    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        var backendName: String? = null
            private set
        var priority: PriorityLevel? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder {
            backendName = name ?: throw NullPointerException("Null backendName")
            return this
        }

        fun build(): TransportKey {
            // The checks run in order, so a builder missing both values reports only backendName.
            val name = backendName ?: throw IllegalStateException("Missing required properties: backendName")
            val level = priority ?: throw IllegalStateException("Missing required properties: priority")
            return TransportKey(name, extras, level)
        }
    }
}
