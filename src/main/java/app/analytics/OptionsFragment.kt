package app.analytics

/**
 * What the embedded module asks of the app over its channels: a value by key, and logging an event
 * that it hands over as JSON.
 */
interface OptionsFragment {
    fun getValue(key: String): String

    fun refresh(message: String)
}
