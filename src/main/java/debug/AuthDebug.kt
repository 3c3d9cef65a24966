package debug

import android.util.Log

/** Debug output of the sign-in flows; null (silent) unless a debug screen turns it on. */
object AuthDebug {
    @JvmField
    var debugLogger: ((String) -> Unit)? = null

    /** A logger that writes to logcat under [tag]. */
    @JvmStatic
    fun logcat(tag: String): (String) -> Unit = { message -> Log.d(tag, message) }
}
