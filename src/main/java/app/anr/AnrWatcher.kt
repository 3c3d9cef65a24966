package app.anr

import com.facebook.internal.instrument.anrreport.ANRHandler
import java.util.concurrent.atomic.AtomicBoolean

/** Reporting of "application not responding" states: started once, sends the stored reports. */
object AnrWatcher {
    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        ANRHandler.sendANRReports()
    }
}
