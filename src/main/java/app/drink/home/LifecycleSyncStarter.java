/*
 * Runs ReminderSyncLoop whenever the fragment itself is at least STARTED, using the fragment as
 * the LifecycleOwner rather than its view lifecycle. repeatOnLifecycle cancels the loop when the
 * fragment drops below STARTED and restarts it on the next start. This coroutine completes only
 * when that lifecycle is destroyed.
 */
package app.drink.home;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;
import strings.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LifecycleSyncStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;

    public LifecycleSyncStarter(DrinkHomeFragment owner, DrinkHomeFragment target) {
        // Starts without a parent continuation; create binds one when the coroutine is launched.
        this((Continuation) null, owner);
    }

    public LifecycleSyncStarter(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LifecycleSyncStarter(continuation, owner);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((LifecycleSyncStarter) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // STARTED is the threshold: the loop runs between onStart and onStop of the
                // fragment.
                androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.STARTED;
                label = 1;
                // A new ReminderSyncLoop with a null continuation is passed as the block, and
                // repeatOnLifecycle creates a bound copy each time the threshold is reached.
                if (androidx.lifecycle.RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, new ReminderSyncLoop(null, owner), this)
                        == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached after repeatOnLifecycle returns. Any failure, including cancellation, is
                // rethrown.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }
}
