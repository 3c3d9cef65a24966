/*
 * A suspend lambda that hands a ConsentPreferenceCheck block and Dispatchers.IO to
 * CoroutineLauncher.withContext, waits for that call to finish, and then completes with Unit. It
 * works as a two-state machine: label 0 starts the call, and label 1 is where it resumes if the
 * call suspended. create builds a fresh instance for each launch, and invoke runs that copy from
 * state 0.
 */
package app.ui.tasks;

import app.ads4.ConsentPreferenceCheck;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import results.ResultUtils;
import app.util.AppUtils;

// Runs ConsentPreferenceCheck on the background dispatcher
public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the IO call and 1 after it. Any other value makes invokeSuspend
     * throw.
     */
    public int label;

    public BackgroundTaskCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackgroundTaskCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundTaskCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                ResultUtils.throwIfFailure(result);
                // The label is set before the call so that, if withContext suspends, the later
                // resume enters case 1 instead of starting the IO call again.
                this.label = 1;
                if (CoroutineLauncher.withContext(Dispatchers.getIO(), new ConsentPreferenceCheck(2, null), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwIfFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }
}
