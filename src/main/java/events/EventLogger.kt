package events

import android.os.Bundle

/** Told each event that is logged on the client: its origin, its name and its parameters. */
interface EventLogger {
    fun logEvent(arg0: String?, arg1: String?, arg2: Bundle?)
}
