/*
 * A coroutine body that never suspends and calls ReminderActivity2.invokeSuperOnBackPressed on the
 * captured activity. ReminderModeSaveTask runs it on the main dispatcher after the reminder mode
 * has been saved.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;

public final class ReminderRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderActivity2 activity;

    public ReminderRefreshTask(ReminderActivity2 reminderActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = reminderActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReminderRefreshTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns Unit, because nothing in it suspends.
        ReminderRefreshTask apply = (ReminderRefreshTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        apply.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Calls the static helper on ReminderActivity2 with the activity, rather than calling
        // onBackPressed on the instance.
        ReminderActivity2.invokeSuperOnBackPressed(this.activity);
        return Unit.INSTANCE;
    }
}
