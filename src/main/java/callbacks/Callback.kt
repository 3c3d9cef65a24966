package callbacks

/** A listener of the beginner guide views: run when the user acts on (or leaves) the guide. */
typealias Callback = () -> Any?
