/*
 * Forwards each activity lifecycle event, named by the activity's class, to
 * Feedback.sendCrashReport, but only once Feedback.app has been set; events before that are
 * dropped. The flags value 12 sets both bits 0x4 and 0x8. So each event is written as its own
 * crash_ log in cache/feedback and is also appended to the temp log, both on the IO dispatcher.
 */
package X5

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The savedInst flag is true when the activity is being recreated from saved state, for
        // example after a configuration change.
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} Created savedInst:${savedInstanceState != null}", 12) }
    }

    override fun onActivityStarted(activity: Activity) {
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} Started", 12) }
    }

    override fun onActivityResumed(activity: Activity) {
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} Resumed", 12) }
    }

    override fun onActivityPaused(activity: Activity) {
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} Paused", 12) }
    }

    override fun onActivityStopped(activity: Activity) {
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} Stopped", 12) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} Destroyed", 12) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Feedback.app?.let { Feedback.sendCrashReport(it, "${activity::class.simpleName} SaveInstanceState", 12) }
    }

}
