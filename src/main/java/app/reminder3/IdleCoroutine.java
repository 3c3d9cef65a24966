/*
 * Suspendable block with no captured state that awaits StreakTracker.refreshStreaks and then
 * completes with Unit. Label 0 starts the refresh, label 1 resumes after it has suspended, and any
 * other label throws.
 */
package app.reminder3;

import results.ResultUtils;
import strings.StringDecoder;

import app.water.StreakTracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public IdleCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance passes arity 2 to the base class, matching invoke's two arguments; the
        // scope argument is ignored.
        return new IdleCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            ResultUtils.throwIfFailure(obj);
        } else {
            ResultUtils.throwIfFailure(obj);
            StreakTracker streakTracker = StreakTracker.INSTANCE;
            // Label is advanced before the call so a resumption goes straight to completion
            // instead of refreshing the streaks again.
            this.label = 1;
            if (streakTracker.refreshStreaks(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
