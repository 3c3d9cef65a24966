package app.ui.tasks

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * The startup dialog's answer (true: it was shown and used): resumes the waiting start sequence,
 * unless the dialog's step was already marked handled.
 */
class StartupDialogCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val handled: Ref.BooleanRef,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (handled.element) return
        handled.element = true
        if (continuation.isActive) continuation.resume(result)
    }
}
