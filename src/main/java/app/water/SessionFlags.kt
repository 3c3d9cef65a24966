package app.water

// Flags that live as long as the process: what happened in this run of the app.
object SessionFlags {
    @JvmField var hasResumed: Boolean = false
    @JvmField var sessionStarted: Boolean = false
    @JvmField var upToDate: Boolean = false
    @JvmField var openCount: Int = 0
    @JvmField var triggered: Boolean = false
    @JvmField var silenced: Boolean = false
    @JvmField var guideShowing: Boolean = false
    @JvmField var autoOpened: Boolean = false
    @JvmField var autoOpenHandled: Boolean = false
    @JvmField var active: Boolean = false
}
