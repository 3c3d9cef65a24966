package app.transport

import app.priority.PriorityLevel

/** Where events go: the backend, its extras and the priority they are sent with. */
class TransportKey(
    val backendName: String,
    val extras: ByteArray?,
    val priority: PriorityLevel,
) {
    /** The same backend and extras at [priority]. */
    fun withPriority(priority: PriorityLevel): TransportKey = TransportKey(backendName, extras, priority)

    override fun equals(other: Any?): Boolean =
        other is TransportKey && backendName == other.backendName &&
            extras.contentEquals(other.extras) && priority == other.priority

    override fun hashCode(): Int =
        (backendName.hashCode() * 31 + extras.contentHashCode()) * 31 + priority.hashCode()
}
