package eventdata

/**
 * An event posted on the app's event bus ([registry.HandlerRegistry]): its [name], a [category],
 * the [source] that posted it, a [label] and a [value].
 */
class EventFactory(
    @JvmField val name: String,
    @JvmField val category: String,
    @JvmField val source: Any?,
    @JvmField val label: String,
    @JvmField val value: String
) {
    companion object {
        @JvmStatic
        fun build(name: String, category: String, source: Any?, label: String, value: String): EventFactory =
            EventFactory(name, category, source, label, value)
    }
}
