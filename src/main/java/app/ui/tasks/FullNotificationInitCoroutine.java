/*
 * Starts the data load for the full notification screen. It sets the activity's dailyGoal from the
 * stored goal type, runs FullNotificationDataLoader on the IO dispatcher, and once that finishes
 * calls bindDrink back on the dispatcher this coroutine started on. stateIndex records whether the
 * loader has been launched, so a resumed call skips straight to binding.
 */
package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.callback.ActivityCompanion;
import app.util.AppUtils;
import app.water.WaterStore;

public final class FullNotificationInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FullNotificationActivity activity;
    /**
     * 0 before the loader is launched and 1 after it; any other value makes invokeSuspend throw.
     */
    public int stateIndex;

    public FullNotificationInitCoroutine(FullNotificationActivity fullNotificationActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = fullNotificationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FullNotificationInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FullNotificationInitCoroutine coroutine = (FullNotificationInitCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stateIndex;
        FullNotificationActivity fullNotificationActivity = activity;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            String dayStart = WaterStore.getDayStart();
            // Must be set before the loader starts, because the loader reads dailyGoal to choose
            // the water amount.
            fullNotificationActivity.dailyGoal = WaterStore.getGoalType();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            FullNotificationDataLoader loader = new FullNotificationDataLoader(fullNotificationActivity, null);
            // Set before withContext so that, if the call suspends, the resumed call lands in
            // state 1 and goes on to bindDrink.
            this.stateIndex = 1;
            // COROUTINE_SUSPENDED means the loader is still running; returning the marker lets the
            // caller resume this coroutine later.
            if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, loader, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ActivityCompanion companion = FullNotificationActivity.Companion;
        // withContext returns to the original dispatcher, so binding runs there after waterAmount
        // and drink have been filled.
        fullNotificationActivity.bindDrink();
        return kotlin.Unit.INSTANCE;
    }
}
