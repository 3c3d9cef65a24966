/*
 * A suspend lambda that calls WaterUtils.FOURTH.checkAndNotify with FlowMode.FOURTH and a
 * FullNotificationCallback built from the activity and 3, and suspends until that call completes.
 * create builds a fresh instance for each launch and invoke starts it at stage 0. invokeSuspend
 * passes COROUTINE_SUSPENDED up while the check is pending and returns Unit when it finishes.
 */
package app.ui.tasks;

import app.callbacks.DialogConfirmListener;
import kotlin.coroutines.Continuation;
import app.core.FlowMode;
import app.core.WaterUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.util.AppUtils;
import results.ResultUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

public final class NotificationFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the check and 1 after it. Any other value throws in invokeSuspend.
     */
    public int stage;
    public final FullNotificationActivity activity;

    public NotificationFlowCoroutine(FullNotificationActivity fullNotificationActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = fullNotificationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NotificationFlowCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stage;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            // Resumed after checkAndNotify: a failure result is rethrown instead of completing
            // normally.
            ResultUtils.throwIfFailure(obj);
        } else {
            ResultUtils.throwIfFailure(obj);
            WaterUtils waterUtils = WaterUtils.FOURTH;
            FlowMode flowMode = FlowMode.FOURTH;
            // The 3 is passed to FullNotificationCallback together with the activity, and the
            // callback is handed to checkAndNotify.
            FullNotificationCallback activityAction = new FullNotificationCallback(this.activity, 3);
            // Set before the call so that a resume enters the stage 1 branch instead of running
            // the check twice.
            this.stage = 1;
            if (waterUtils.checkAndNotify(flowMode, activityAction, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
