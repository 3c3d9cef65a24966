/*
 * A suspend lambda that reads the notifications-enabled preference and tracks one event for
 * MainActivity. The event name is a fixed prefix joined to one of two suffixes, chosen by that
 * preference. It never suspends and keeps no label state: invokeSuspend calls
 * EventTracker.trackEventAsync once and completes with Unit.
 */
package app.ui.tasks;

import kotlin.coroutines.Continuation;
import app.core.EventTracker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.water.AppPreferences;
import results.ResultUtils;
import app.util.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

// Tracks an event chosen by the notifications preference
public final class ToastMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ToastMessageCoroutine(Continuation completion, MainActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ToastMessageCoroutine(completion, this.activity);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToastMessageCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        // The preference is read at run time, so each launch reports its current value. true
        // selects the first suffix and false the second.
        boolean isFirst = AppPreferences.instance.getNotificationsEnabled();
        String eventName = AppUtils.decodeString("", "").concat(isFirst ? AppUtils.decodeString("", "") : AppUtils.decodeString("", ""));

        EventTracker.trackEventAsync(this.activity, eventName);
        return Unit.INSTANCE;
    }
}
