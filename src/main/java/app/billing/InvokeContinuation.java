/*
 * Wraps a no-argument function as a two-argument suspend lambda so it can run as a coroutine body.
 * invoke builds a fresh instance bound to the given continuation through create, then calls
 * invokeSuspend. invokeSuspend rethrows any failure it is handed, calls $block once, and returns
 * Unit without ever suspending.
 */
package app.billing;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class InvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $block;

    public InvokeContinuation(Function0 block, Continuation completion) {
        // Arity 2 matches the Function2 shape of (scope, continuation) that invoke receives.
        super(2, completion);
        this.$block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvokeContinuation(this.$block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.$block.invoke();
        return Unit.INSTANCE;
    }
}
