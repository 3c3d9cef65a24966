package app.analytics

/** Told of an analytics event: its [name], where it came from ([source]) and a [detail]. */
interface EventListener {
    fun onEvent(name: String?, source: String?, detail: String)
}
