package payload

/** One event as stored and sent: its transport name, times, payload and metadata. */
class EventPayload(
    val transportName: String,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val payload: ByteArray,
    val metadata: Map<String, String>,
) {
    fun toBuilder(): Builder = Builder(this)

    /** Copies an event, adding metadata to it. */
    class Builder(private val source: EventPayload) {
        private val metadata = LinkedHashMap(source.metadata)

        fun addMetadata(key: String, value: String): Builder {
            metadata[key] = value
            return this
        }

        fun build(): EventPayload =
            EventPayload(source.transportName, source.eventMillis, source.uptimeMillis, source.payload, metadata)
    }
}
