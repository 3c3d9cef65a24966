/*
 * A function object, called only with null, that runs a TaskRunnerLambda on the executor and
 * callback unless the cancellation signal is already cancelled.
 */
package cancellation

import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.dialog.ResultCallback
import app.dispatch.TaskRunnerLambda
import java.util.concurrent.Executor

class CancelSignalCallback(
    val signal: CancellationSignal,
    val executor: Executor,
    val callback: ResultCallback,
) : (Nothing?) -> Unit {

    override fun invoke(any: Nothing?) {
        val task = TaskRunnerLambda(9, executor, callback)
        // Checked at call time, so a cancel after construction still suppresses the task.
        if (!signal.isCanceled) {
            task.invoke()
        }
    }
}
