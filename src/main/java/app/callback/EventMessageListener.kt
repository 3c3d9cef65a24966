package app.callback

/** Told of an event to record: its [tag], its name ([title]) and its value ([text]). */
interface EventMessageListener {
    fun onMessage(tag: String, title: String, text: String)
}
