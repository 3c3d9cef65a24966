package app.core

/** What the current process knows about this launch of the app. */
object LaunchState {
    /** Set by the launch screen: true when this launch is the user's first one. */
    @JvmField
    var firstLaunch: Boolean = false
}
