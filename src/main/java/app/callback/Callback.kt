package app.callback

/** A callback told, without arguments, that a channel call was answered. */
typealias Callback = Function0<*>
