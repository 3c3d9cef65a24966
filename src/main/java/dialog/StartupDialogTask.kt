package dialog

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Runs [dialog] in its owner's lifecycle: shows the prompt when it is due and waits until it is
 * closed, then tells the dialog's callback whether it was shown, and [onFinished] that the step
 * is done (later answers are ignored).
 */
class StartupDialogTask(
    private val dialog: StartupDialog,
    private val onFinished: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val due = withContext(Dispatchers.IO) { dialog.isDue() }
        val shown = if (!due) {
            false
        } else {
            suspendCancellableCoroutine<Boolean> { continuation ->
                try {
                    dialog.show { if (continuation.isActive) continuation.resume(true) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (continuation.isActive) continuation.resume(false)
                }
            }
        }
        dialog.callback(shown)
        onFinished(shown)
    }
}
