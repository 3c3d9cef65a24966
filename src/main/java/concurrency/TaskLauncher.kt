package concurrency

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts compiled suspend blocks (a block taking the scope and a continuation) in a scope. */
object TaskLauncher {
    /**
     * Launches [block] in [scope] on [context]. [defaults] names the arguments left at their
     * default: bit 1 the context (then none is added), bit 2 the start (always the default here).
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: Function2<Any?, Any?, Any?>, defaults: Int): Job {
        val ctx = if (defaults and 1 != 0) EmptyCoroutineContext else context
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, block = block as suspend CoroutineScope.() -> Unit)
    }
}
