package values

/** A value that is built on demand: [compute] creates it when it is first needed. */
interface LazyValue {
    fun compute(): Any?
}
