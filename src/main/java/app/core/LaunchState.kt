package app.core

/** What the current process knows about this launch of the app. */
object LaunchState {
    /** Set by the launch screen: true when this launch is the user's first one. */
    @JvmField
    var firstLaunch: Boolean = false

    /** A value kept from an earlier launch in this process; the launch screen clears it on start. */
    @JvmField
    var previousLaunchData: Any? = null
}
