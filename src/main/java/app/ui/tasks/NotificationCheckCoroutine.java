/*
 * Asks the NotificationStore whether a notification applies to today's water intake and reports
 * the answer to callback as a Boolean. The store call is a suspend point, so stateIndex 0 makes
 * the call and 1 handles the resumed result. Both paths meet at the status check, with the status
 * held in obj.
 */
package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.notification.NotificationStatus;
import app.notification.NotificationStore;
import app.util.AppUtils;
import app.water.WaterStore;

public final class NotificationCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FullNotificationActivity activity;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Added to today's intake to form the second value passed to checkNotifications.
     */
    public final long durationMs;
    public int stateIndex;

    public NotificationCheckCoroutine(FullNotificationActivity activity, long durationMs, kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.durationMs = durationMs;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotificationCheckCoroutine(activity, durationMs, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NotificationCheckCoroutine coroutine = (NotificationCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stateIndex;
        // The answer defaults to true; only a NONE status turns it false.
        Boolean  value = true;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            NotificationStore store = (NotificationStore) activity.lazyTwo.getValue();
            String dayStart = WaterStore.getDayStart();
            long j = WaterStore.getIntakeMl();
            // For example, an intake of 1200 and a durationMs of 250 give 1450, and the goal is
            // passed as the third value.
            long j2 = WaterStore.getIntakeMl() + durationMs;
            long j3 = WaterStore.getGoalMl();
            // Set before the call so that, after a suspension, the resumed invocation reads the
            // status from obj.
            this.stateIndex = 1;
            obj = store.checkNotifications(j, j2, j3, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Only NONE yields false; every other status, including a null result, yields true.
        if (((NotificationStatus) obj) == NotificationStatus.NONE) {
            value = false;
        }
        // The callback runs in the coroutine's own context after the check, whether or not the
        // check suspended.
        this.callback.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
