package inject

/** Gives a value each time it is asked. */
interface ValueProvider {
    fun provide(): Any?
}
