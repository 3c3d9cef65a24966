package events

/** A screen that hears the app's named events while it lives. */
interface LifecycleHook {
    /** [event] was posted, with its [args]. */
    fun onEvent(event: String?, vararg args: Any?)
}
