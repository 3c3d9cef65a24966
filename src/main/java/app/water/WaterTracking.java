package app.water;

import app.reminder.LazyFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import o9.C_2;
import o9.K_2;

public abstract class WaterTracking {

    public static final Lazy dailyStatsLazy = android.support.v4.media.session.b_2.m(new LazyFactory(6));

    public static Object addWater(long amount, SuspendLambda continuation) {
        Unit unit = Unit.INSTANCE;
        if (amount == 0) {
            return unit;
        }
        WaterStore.setLastSyncTime(WaterStore.getLastSyncTime() + amount);
        long currentIntake = WaterStore.getIntake();
        long goal = WaterStore.getGoal();
        if (currentIntake < goal && currentIntake + amount >= WaterStore.getGoal()) {
            WaterStore.setLastDrinkTime(WaterStore.getLastDrinkTime() + 1);
        }
        WaterStore.setIntake(currentIntake + amount);
        Object result = StreakTracker.INSTANCE.addDate(System.currentTimeMillis(), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    public static Object refreshDailyStats(SuspendLambda continuation) {
        Object result = C_2.C(K_2.b, new TodayTotalUpdater(2, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
