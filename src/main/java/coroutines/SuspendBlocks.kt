package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The compiled suspend blocks of this app (SuspendLambda subclasses, which are continuations and
// two-argument functions) launched and run like the suspend lambdas they were written as.

@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: Continuation<Any?>,
): Job = launch(context, start, block as suspend CoroutineScope.() -> Unit)

@Suppress("UNCHECKED_CAST")
suspend fun withContext(context: CoroutineContext, block: Continuation<Any?>): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
