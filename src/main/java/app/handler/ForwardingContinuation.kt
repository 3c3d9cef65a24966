package app.handler

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stands between a started block and its [completion]: runs in [context] (by default the
 * completion's) and hands the block's result on to [completion].
 */
class ForwardingContinuation(
    private val completion: Continuation<Any?>,
    override val context: CoroutineContext = completion.context,
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
}
