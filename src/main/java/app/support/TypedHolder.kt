package app.support

/** A value handed to a callback, with the [kind] of work it is for (the callback switches on it). */
class TypedHolder(@JvmField val target: Any?, @JvmField val kind: Int) {

    /** The held value, for the callers that read it under this name. */
    val value: Any?
        get() = target
}
