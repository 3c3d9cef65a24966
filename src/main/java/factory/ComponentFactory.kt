package factory

/** Builds a new instance of what it makes each time [create] is called. */
interface ComponentFactory {
    fun create(): Any?
}
