/*
 * Waits one second, then calls refreshBannerVisibility on ReminderActivity2, written as a
 * two-state suspend state machine. The state field is 0 when the coroutine starts and 1 when it
 * resumes after the delay. Both the inline path and the resumed path end in the same refresh call.
 * No finishing or lifecycle check is made before the activity is touched.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.support2.ConfigKey;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;

public final class ReminderDelayedRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume label: 0 before the delay, 1 after it.
     */
    public int state;
    public final ReminderActivity2 activity;

    public ReminderDelayedRefreshTask(ReminderActivity2 reminderActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = reminderActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReminderDelayedRefreshTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Can return COROUTINE_SUSPENDED to the caller while the one-second delay is pending.
        return ((ReminderDelayedRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                // Resumed after the delay. A failure delivered while suspended is rethrown before
                // the refresh.
                kotlin.ResultKt.throwOnFailure(obj);
                app.delegate.DelegateFactory configKey = ReminderActivity2.delegateFactory;
                this.activity.refreshBannerVisibility();
                return Unit.INSTANCE;
            }
            // Any state other than 0 or 1 cannot be reached through normal resumption.
            throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        kotlin.ResultKt.throwOnFailure(obj);
        // Set before suspending, so the resumption lands in the state 1 branch.
        this.state = 1;
        // When delay suspends, the marker is returned. If it returns at once, the refresh below
        // runs inline.
        if (kotlinx.coroutines.DelayKt.delay(1000L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        app.delegate.DelegateFactory configKey2 = ReminderActivity2.delegateFactory;
        this.activity.refreshBannerVisibility();
        return Unit.INSTANCE;
    }
}
