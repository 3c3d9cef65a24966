/*
 * Computes a percentage text off the main thread and then hands it to LoadMessageCoroutine on the
 * main thread for the prompt dialog. ProgressPercentCoroutine runs on the IO dispatcher and
 * returns a String; state 1 resumes with that string, and state 2 resumes after the main-thread
 * step and simply finishes.
 */
package app.dialog;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LoadNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final PromptDialog owner;

    public LoadNameCoroutine(PromptDialog owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new LoadNameCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadNameCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                state = 1;
                // Switches to IO for the preference read and write; if this suspends, the string
                // comes back later as result with state 1.
                result = BuildersKt.withContext(Dispatchers.getIO(), new ProgressPercentCoroutine(2, null), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                // Nothing is left to do once the main-thread step has finished.
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        // Both the direct path and the label-1 resume leave ProgressPercentCoroutine's string in
        // result, so the cast holds on either path.
        String progressText = (String) result;

        // Show the computed text on the main thread
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The owner is passed on so that the main-thread step can update that dialog.
        LoadMessageCoroutine coro = new LoadMessageCoroutine(owner, progressText, null);
        state = 2;
        if (BuildersKt.withContext(mainDispatcher, coro, this) == suspended) {
            return suspended;
        }

        return Unit.INSTANCE;
    }
}
