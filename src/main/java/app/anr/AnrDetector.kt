/*
 * Keeps one background thread and a task for it. Each run reads the ActivityManager from the
 * Facebook SDK context and passes it to ANRDetector. Every exception is swallowed, so a failed
 * check cannot cancel later runs of a fixed-rate schedule.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.anrreport.ANRDetector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Looks for a process error state ("not responding") at a fixed rate. */
object AnrDetector {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val task: Runnable = Runnable {
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ANRDetector.checkProcessError(am ?: return@Runnable)
        } catch (e: Exception) {
        }
    }
}
