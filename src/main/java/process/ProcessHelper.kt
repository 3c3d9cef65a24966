package process

import logging.AppLogger

/** What runs just before the app kills its own process to start again. */
object ProcessHelper {

    /** Notes the restart in the app's log, which is the last thing this process writes. */
    @JvmStatic
    fun beforeRestart() {
        AppLogger.info("restarting: process " + android.os.Process.myPid() + " ends")
    }
}
