/*
 * Acts as a Task completion listener whose action depends on kind. Kind 0 stores a successful
 * String result through a MapPutCallback, 1 completes an Intent via IntentHelper, and 2 completes
 * a TaskHolder's source with null. Any other kind cancels a ScheduledFuture without interrupting
 * it. target must have the type that matches kind, or the cast throws.
 */
package app.analytics3

import android.content.Intent
import app.tasks.IntentHelper
import app.tasks.TaskHolder
import app.util.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

class TaskCompleteListener(private val target: Any, private val kind: Int) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                AppUtils.decodeString("", "")
                val callback = target as MapPutCallback
                if (task.isSuccessful) {
                    // Unlike ResultListener, nothing catches here, so a bad cast propagates to the
                    // Task framework.
                    val result = task.result as String?
                    callback.invoke(result ?: "")
                }
            }
            1 -> IntentHelper.completeIntent(target as Intent)
            // trySetResult returns false instead of throwing when the source is already complete.
            2 -> (target as TaskHolder).completionSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
