package app.ui.tasks

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * A step of the main screen's start sequence is done. [kind] 0: resumes the waiting start
 * sequence ([target] its continuation) with the step's result; 3: marks the startup dialog's
 * step as handled ([target] the flag), so later answers of the dialog are ignored.
 */
class StartupCallback(private val target: Any, private val kind: Int) : (Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Boolean) {
        when (kind) {
            0 -> {
                val continuation = target as CancellableContinuation<Boolean>
                if (continuation.isActive) continuation.resume(result)
            }
            else -> (target as Ref.BooleanRef).element = true
        }
    }
}
