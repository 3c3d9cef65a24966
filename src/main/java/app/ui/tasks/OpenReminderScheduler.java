/*
 * Switches to the main dispatcher and runs OpenReminderActivityTask there, so the reminder screen
 * opens on the main thread whichever dispatcher launched this coroutine. It is a two-state
 * machine. In state 0 it calls withContext and may suspend. In state 1 it resumes after
 * withContext has finished and only rethrows a failure.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.activity.ComponentActivity;
import strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenReminderScheduler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume label: 0 before withContext, 1 after it.
     */
    public int state;
    public final ComponentActivity activity;

    public OpenReminderScheduler(ComponentActivity componentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = componentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenReminderScheduler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's result, which is COROUTINE_SUSPENDED while withContext is still
        // pending.
        return ((OpenReminderScheduler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Opens the reminder screen on the main dispatcher.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                // A failure thrown by the block inside withContext arrives here as a failed Result
                // and is rethrown.
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                // Any state other than 0 or 1 cannot be reached through normal resumption.
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            // The inner task gets a null continuation because withContext supplies its own when it
            // runs the block.
            OpenReminderActivityTask apply = new OpenReminderActivityTask(this.activity, null);
            // Set before withContext, so a resumption after suspension takes the state 1 branch.
            this.state = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, apply, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
