/*
 * A three-step suspend lambda run for a FullNotificationActivity. It records the activity's
 * waterAmount through EventTracker.recordDrinkCount, appends a record for that amount on the IO
 * dispatcher, then calls checkAndNotify with FlowMode.THIRD and a callback built with 1. The stage
 * field holds the step in which the coroutine last suspended. The labelled block lets a resume
 * land on the right step: stage 1 falls into the append and stage 2 breaks out to the final call.
 */
package app.ui.tasks;

import app.callbacks.DialogConfirmListener;
import kotlin.coroutines.Continuation;
import app.core.AnalyticsConfig;
import app.core.EventTracker;
import app.core.FlowMode;
import app.core.WaterUtils;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.util.AppUtils;
import results.ResultUtils;
import app.water.AppendRecordAction;
import app.water.TimeRange;
import app.water.WaterStore;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

public final class NotificationSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 at start, 1 after recordDrinkCount, 2 after the append and 3 after checkAndNotify. Any
     * other value throws.
     */
    public int stage;
    public final FullNotificationActivity activity;

    public NotificationSyncCoroutine(FullNotificationActivity fullNotificationActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = fullNotificationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NotificationSyncCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        FullNotificationActivity fullNotificationActivity = this.activity;
        int i = this.stage;
        // break stages jumps past the append straight to the checkAndNotify step.
        stages: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException(AppUtils.decodeString("", ""));
                        }
                        ResultUtils.throwIfFailure(obj);
                        // Stage 3 means the final step has finished, so only Unit remains to
                        // return.
                        return unit;
                    }
                    ResultUtils.throwIfFailure(obj);
                    // Stage 2: the append has completed, so skip to the notify step.
                    break stages;
                }
                // Stage 1: recordDrinkCount has completed, so fall through to the append.
                ResultUtils.throwIfFailure(obj);
            } else {
                ResultUtils.throwIfFailure(obj);
                boolean z = EventTracker.enabled;
                long j = fullNotificationActivity.waterAmount;
                String str = AnalyticsConfig.config.key;
                this.stage = 1;
                // The key from AnalyticsConfig.config is passed along with the amount.
                if (EventTracker.recordDrinkCount(fullNotificationActivity, j, str, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            String str2 = WaterStore.getDayStart();
            TimeRange timeRange = new TimeRange(fullNotificationActivity.waterAmount);
            this.stage = 2;
            // AppendRecordAction runs on the IO dispatcher, so the write happens off the caller's
            // thread. The coroutine resumes here afterwards at stage 2.
            Object withContext = CoroutineLauncher.withContext(Dispatchers.getIO(), new AppendRecordAction(timeRange, null), this);
            // Any non-suspended result is replaced by Unit, so only the suspend marker leaves
            // early. Example: if withContext returns a finished value X, it becomes Unit and
            // execution continues to the notify step.
            if (withContext != coroutineSingletons) {
                withContext = unit;
            }
            if (withContext == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        WaterUtils waterUtils = WaterUtils.FOURTH;
        FlowMode flowMode = FlowMode.THIRD;
        FullNotificationCallback activityAction = new FullNotificationCallback(fullNotificationActivity, 1);
        // Set before the call so that a resume returns Unit instead of notifying again.
        this.stage = 3;
        if (waterUtils.checkAndNotify(flowMode, activityAction, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}
