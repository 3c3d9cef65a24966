/*
 * Entry points that change water totals. addWater updates the stored counters for one drink and
 * marks today with StreakTracker. refreshDailyStats recomputes today's intake on the IO
 * dispatcher.
 */
package app.water;

import app.reminder.LazyFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class WaterTracking {

    public static final Lazy dailyStatsLazy = kotlin.LazyKt.lazy(new LazyFactory(6));

    public static Object addWater(long amount, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        if (amount == 0) {
            return unit;
        }
        WaterStore.setLastSyncTime(WaterStore.getLastSyncTime() + amount);
        long currentIntake = WaterStore.getIntake();
        long goal = WaterStore.getGoal();
        // The goal-day counter rises only when this drink crosses the goal: intake 1800, goal 2000
        // and amount 300 count once, but a later 100 does not, since 2100 is not below 2000.
        if (currentIntake < goal && currentIntake + amount >= WaterStore.getGoal()) {
            WaterStore.setLastDrinkTime(WaterStore.getLastDrinkTime() + 1);
        }
        WaterStore.setIntake(currentIntake + amount);
        // addDate's suspension marker is passed back so the caller's coroutine suspends; otherwise
        // Unit is returned.
        Object result = StreakTracker.INSTANCE.addDate(System.currentTimeMillis(), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    public static Object refreshDailyStats(kotlin.coroutines.Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new TodayTotalUpdater(2, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
