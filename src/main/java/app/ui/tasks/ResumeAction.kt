/*
 * Resumes a Boolean continuation in one of two ways, chosen by the public constructor that built
 * it. Built with an AtomicBoolean, only the first call that flips the flag from false to true
 * resumes with true, and later calls do nothing, so several callers can race to finish one wait.
 * Built with a Ref.BooleanRef, it resumes with whatever the ref holds at the time of the call.
 */
package app.ui.tasks

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * MainActivity 中协程回调用到的lambda
 */
class ResumeAction private constructor(
    private val actionType: Int,
    private val value: Serializable,
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Any {
    constructor(flag: AtomicBoolean, continuation: CancellableContinuation<Boolean>) : this(0, flag, continuation)

    constructor(continuation: CancellableContinuation<Boolean>, result: Ref.BooleanRef) : this(1, result, continuation)

    override fun invoke(): Any {
        return when (actionType) {
            0 -> {
                val flag = value as AtomicBoolean
                // 只恢复一次
                if (flag.compareAndSet(false, true)) {
                    continuation.resume(true)
                }
                Unit
            }

            else -> {
                continuation.resume((value as Ref.BooleanRef).element)
                Unit
            }
        }
    }
}
