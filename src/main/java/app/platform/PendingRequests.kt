package app.platform

import app.collection.KeyMap

/** Keeps one running request per key, so that a second ask for the same key joins the first. */
class PendingRequests {
    /** The running requests; guarded by this object. */
    val pending = KeyMap()
}
