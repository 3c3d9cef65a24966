/*
 * Either resumes a waiting coroutine with true or sets a boolean flag, depending on actionType.
 * Types 0, 1 and 2 treat flagRef as a CancellableContinuation<Boolean>: type 0 resumes it
 * unconditionally, while types 1 and 2 resume it only while it is still active. Any other type
 * treats flagRef as a Ref.BooleanRef and sets it to true.
 */
package app.ui.tasks

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * 在Continuation中更改flag的lambda
 */
@Suppress("UNCHECKED_CAST")
class FlagResumeAction(
    private val flagRef: Any,
    private val actionType: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                (flagRef as CancellableContinuation<Boolean>).resume(true)
            }
            1 -> {
                val continuation = flagRef as CancellableContinuation<Boolean>
                // The isActive check skips a continuation that has already completed or been
                // cancelled, because resuming a completed one again would throw.
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            2 -> {
                val continuation = flagRef as CancellableContinuation<Boolean>
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            else -> {
                (flagRef as Ref.BooleanRef).element = true
            }
        }
        return Unit
    }
}
