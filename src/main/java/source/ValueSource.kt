package source

/** Supplies a value when it is asked for. */
interface ValueSource {
    fun load(): Any?

    /** The context the value is taken from, where there is one; by default the value itself. */
    fun getContext(): Any? = load()
}
