/*
 * Logs an analytics event when added water lifts today's total past 80% of the daily goal.
 * invokeSuspend never suspends. It sums today's records from the DAO and compares the ratio before
 * and after adding initialWater. On a crossing it sends a bundle holding a value that depends on
 * purchase state and the caller's source.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.android.waterplan.utils.ExtensionsKt;

import app.billing.PurchaseManager;
import app.util.AppUtils;
import app.water.WaterRecordDao;
import app.water.WaterStore;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;

public final class GoalProgressEventJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final long initialWater;
    public final String source;

    public GoalProgressEventJob(long initialWater, Context context, String source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.initialWater = initialWater;
        this.context = context;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        GoalProgressEventJob job = new GoalProgressEventJob(initialWater, context, source, continuation);
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // The result of invokeSuspend is dropped, so callers always get Unit.
        GoalProgressEventJob job = (GoalProgressEventJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont);
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        job.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        Context context = this.context;
        String source = this.source;
        try {
            WaterRecordDao waterRecordDao = (WaterRecordDao) EventTracker.scope.getValue();
            WaterTimeFormatter waterTimeFormatter = WaterTimeFormatter.INSTANCE;

            long j = 0;
            // Records are limited to the day window around the current time, as given by the
            // day-start helpers. j is the sum of their water.
            Iterable<WaterRecord> iterable = waterRecordDao.getRecordsBetween(ExtensionsKt.dayStartTimeByDayStart(System.currentTimeMillis()), ExtensionsKt.dayEndTimeByDayStart(System.currentTimeMillis()), true);
            for (WaterRecord waterRecord : iterable) {
                j += waterRecord.getWater();
            }
            String dayStart = WaterStore.getDayStart();
            // With a goal of 2000 and j of 1500 the ratio is 0.75; an initialWater of 200 gives
            // 1700 / 2000 = 0.85, so the event fires. A goal of 0 makes the ratios infinite or
            // NaN, and then no event fires.
            float goal = WaterStore.getGoal();
            // Fires once when today's intake crosses 80% of the goal
            if (((float) j) / goal < 0.8f && (((float) (initialWater + j)) / goal) >= 0.8f) {
                String string;
                String string1;
                // Only the value placed in the bundle depends on PurchaseManager.isEnabled().
                if (PurchaseManager.isEnabled()) {
                    string = "";
                    string1 = "";
                } else {
                    string = "";
                    string1 = "";
                }
                String string2 = AppUtils.decodeString(string, string1);
                Bundle bundle = new Bundle();
                bundle.putString(AppUtils.decodeString("", ""), string2);
                bundle.putString(AppUtils.decodeString("", ""), source);
                app.core.AnalyticsEvents.log(context, AppUtils.decodeString("", ""), bundle, true);
                return kotlin.Unit.INSTANCE;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
