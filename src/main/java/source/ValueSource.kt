package source

/** Supplies a value when it is asked for. */
interface ValueSource {
    fun load(): Any?
}
