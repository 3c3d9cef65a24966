package app.handler

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A not yet started coroutine: when resumed it runs [block] (a compiled suspend block taking
 * [receiver] and a continuation) once, and its result goes to [completion]. A block that
 * suspends answers [completion] itself when it ends.
 */
class BlockContinuation(
    private val completion: Continuation<Any?>,
    override val context: CoroutineContext,
    private val block: Function2<Any?, Any?, Any?>,
    private val receiver: Any?,
) : Continuation<Unit> {
    private var started = false

    override fun resumeWith(result: Result<Unit>) {
        check(!started) { "This coroutine had already started" }
        started = true
        val outcome = try {
            result.getOrThrow()
            block.invoke(receiver, ForwardingContinuation(completion, context))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }
}
