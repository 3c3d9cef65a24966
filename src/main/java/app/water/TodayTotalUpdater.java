/*
 * Coroutine body that recomputes today's water intake from stored records and, when any water was
 * drunk, records today's date with StreakTracker. WaterTracking.refreshDailyStats runs it on the
 * IO dispatcher.
 */
package app.water;

import com.android.waterplan.utils.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.util.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;

public final class TodayTotalUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on first entry; 1 after resuming from addDate, which then only checks the result; other
     * values throw.
     */
    public int label;


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TodayTotalUpdater(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TodayTotalUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Queries the records from today's day start to its day end through the DAO held by
            // WaterTracking.dailyStatsLazy.
            ArrayList<WaterRecord> recordsBetween = ((WaterRecordDao) WaterTracking.dailyStatsLazy.getValue()).getRecordsBetween(ExtensionsKt.dayStartTimeByDayStart(System.currentTimeMillis()), ExtensionsKt.dayEndTimeByDayStart(System.currentTimeMillis()), true);
            Iterator<WaterRecord> it = recordsBetween.iterator();
            long todayWater = 0;
            while (it.hasNext()) {
                WaterRecord next = it.next();
                todayWater = next.getWater() + todayWater;
            }
            // Overwrites the stored intake with the recomputed sum rather than adding to it; e.g.
            // records of 250 and 400 store 650.
            WaterStore.setIntake(todayWater);
            // A zero total skips the streak update, so a day without drinks is not passed to
            // StreakTracker.
            if (todayWater > 0) {
                StreakTracker streakTracker = StreakTracker.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                this.label = 1;
                if (streakTracker.addDate(currentTimeMillis, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public TodayTotalUpdater(int arity, Continuation completion) {
        super(arity, completion);
    }
}
