package logging

import app.bridge.MultiHandler

/** The planted log trees; [root] hands every call on to all of them. */
object LogForest {
    @JvmField
    @Volatile
    var trees: Array<MultiHandler> = emptyArray()

    /** The handler that forwards to every planted tree. */
    @JvmStatic
    val root: MultiHandler
        get() = AppLogger.INSTANCE

    /** Adds [tree] to the trees that get the log calls. */
    @JvmStatic
    fun plant(tree: MultiHandler) {
        synchronized(this) {
            trees = trees + tree
        }
    }
}
