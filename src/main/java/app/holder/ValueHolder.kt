package app.holder

/** Holds one value that may be set later. */
open class ValueHolder(@JvmField var value: Any? = null)
