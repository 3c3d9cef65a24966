package listeners

/** Told the new state of a tracked value each time it changes. */
interface StateListener {
    fun onStateChanged(state: Any?)
}
