package app.handler

import android.util.Log
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * The step that sends the cached crash reports once collecting them was approved ([owner] is the
 * step that queued it, [executor] the queue it runs on). There is no crash-report service in this
 * app to send them to, so the reports stay in their store and the step ends.
 */
class ReportSendTask(
    private val owner: Any?,
    private val executor: Executor,
    private val onDemand: Boolean,
    private val kind: Int,
) : SuccessContinuation<Any?, Any?> {
    override fun then(value: Any?): Task<Any?> {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "No crash report service: cached reports are kept.")
        }
        return Tasks.forResult(null)
    }
}
