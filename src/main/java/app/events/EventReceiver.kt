package app.events

/** Gets the events posted on the [EventChannel] it is registered with. */
fun interface EventReceiver {
    fun onEvent(event: Any)
}
