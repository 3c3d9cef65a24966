/*
 * Has two resume points: label 0 starts ReminderPromptTask on the host, and label 1 is where the
 * block continues if that task suspended. Whatever the task returns is dropped, so the block
 * completes with Unit once the task returns.
 */
package app.drink.home;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

// Offers the reminder prompt on the host screen once nothing else is asked of the user.
public final class HostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ComponentActivity host;

    public HostCoroutine(ComponentActivity host) {
        this(host, null);
    }

    public HostCoroutine(ComponentActivity host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new HostCoroutine(host, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((HostCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // Passing this as the continuation lets the task resume this block at case 1. The
                // label is set first so that the resume does not start the task again.
                result = new ReminderPromptTask(host).run(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the block was resumed after it had already finished.
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        return Unit.INSTANCE;
    }
}
