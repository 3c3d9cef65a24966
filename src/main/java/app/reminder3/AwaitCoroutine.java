/*
 * Runs as a suspendable block bound to a ReminderViewModel. On first entry it awaits
 * WaterTracking.refreshDailyStats. Once that completes, either at once or on resumption, it calls
 * ReminderViewModel.refreshTargets on the owner and finishes with Unit. The label field records
 * where to resume: 0 is first entry, 1 is after the refresh, and any other value is rejected.
 */
package app.reminder3;

import results.ResultUtils;
import strings.StringDecoder;

import app.water.WaterTracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderViewModel owner;
    public int label;

    public AwaitCoroutine(ReminderViewModel reminderViewModel, Continuation continuation) {
        super(2, continuation);
        owner = reminderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwaitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        Unit unit = Unit.INSTANCE;
        ReminderViewModel reminderViewModel = owner;
        if (i != 0) {
            if (i != 1) {
                // Only labels 0 and 1 can occur, so any other value means the state machine was
                // resumed at a point it never set.
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            ResultUtils.throwIfFailure(obj);
        } else {
            ResultUtils.throwIfFailure(obj);
            // Label is advanced before the suspending call so that a resumption lands in the label
            // 1 branch instead of repeating the refresh.
            this.label = 1;
            kotlinx.coroutines.sync.Mutex sharedLock = ReminderViewModel.lock;
            if (WaterTracking.refreshDailyStats(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        ReminderViewModel.refreshTargets(reminderViewModel);
        return unit;
    }
}
