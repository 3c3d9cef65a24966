package logging

/** The planted log trees; [root] hands every call on to all of them. */
object LogForest {
    @JvmField
    @Volatile
    var trees: Array<LogTree> = emptyArray()

    /** The handler that forwards to every planted tree. */
    @JvmStatic
    val root: LogTree
        get() = AppLogger.INSTANCE

    /** Adds [tree] to the trees that get the log calls. */
    @JvmStatic
    fun plant(tree: LogTree) {
        synchronized(this) {
            trees = trees + tree
        }
    }
}
