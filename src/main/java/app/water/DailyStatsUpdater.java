/*
 * Coroutine body that recomputes stored drinking statistics from every water record up to now. It
 * loads the records and lets StreakTracker update streaks from them, which may suspend. It then
 * groups the records by day start and writes the total water, goal-reached day count, day count,
 * and the latest day's first time and record count into AppPreferences and WaterStore. It ends by
 * logging the stored values at warn level.
 */
package app.water;

import com.android.waterplan.utils.ExtensionsKt;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import logging.LogTree;

import kotlin.ResultKt;

import app.util.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository;

public final class DailyStatsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keeps the loaded records across a suspension in updateStreaksFrom, since local variables are
     * lost when invokeSuspend returns.
     */
    public ArrayList<WaterRecord> records;
    /**
     * Resume state: 0 means first entry and 1 means resuming after updateStreaksFrom; any other
     * value throws.
     */
    public int label;


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DailyStatsUpdater(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DailyStatsUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ArrayList<WaterRecord> allRecords;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            allRecords = this.records;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            allRecords = WaterRecordRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).waterRecordDao().getRecordsBetween(0L, System.currentTimeMillis(), false);
            StreakTracker streakTracker = StreakTracker.INSTANCE;
            this.records = allRecords;
            // The label and records are set before the call, so a resumed run takes the label-1
            // branch and reuses the same list.
            this.label = 1;
            if (streakTracker.updateStreaksFrom(allRecords, this) == suspended) {
                return suspended;
            }
        }
        // With no records nothing is written and only the logging below runs, so previously stored
        // stats stay as they were.
        if (!allRecords.isEmpty()) {
            // Group the records by the start of their day
            LinkedHashMap recordsByDay = new LinkedHashMap();
            Iterator<WaterRecord> it = allRecords.iterator();
            while (it.hasNext()) {
                WaterRecord next = it.next();
                // The key is the day start of each record's getBackupLong3 time, as a string; the
                // LinkedHashMap keeps keys in the order each day was first met.
                String dayKey = String.valueOf(ExtensionsKt.dayStartTimeByDayStart(next.getBackupLong3()));
                Object group = recordsByDay.get(dayKey);
                if (group == null) {
                    group = new ArrayList();
                    recordsByDay.put(dayKey, group);
                }
                ((List) group).add(next);
            }
            // The last key is the day first met latest while iterating, and its list is never
            // empty because a group is created only when a record is added to it.
            List<WaterRecord> list = (List) recordsByDay.get(kotlin.collections.CollectionsKt.last(recordsByDay.keySet()));
            if (list != null) {
                AppPreferences appPreferences = AppPreferences.instance;
                long firstRecordTime = list.get(0).getBackupLong3();
                appPreferences.getClass();
                appPreferences.setLastDrinkTime(firstRecordTime);
                int size = list.size();
                appPreferences.setSessionTimeout(size);
            }
            Set<Map.Entry<String, List<WaterRecord>>> set = recordsByDay.entrySet();
            long totalWater = 0;
            long goalReachedDays = 0;
            // Each day's sum is compared with the goal, which is read from WaterStore for every
            // day; e.g. goal 600, day A with 200 and 300, and day B with 700 give totalWater 1200,
            // goalReachedDays 1 and dayCount 2.
            for (Map.Entry<String, List<WaterRecord>> entry : set) {
                List<WaterRecord> value = entry.getValue();
                long dayWater = 0;
                for (WaterRecord waterRecord : value) {
                    totalWater += waterRecord.getWater();
                    dayWater += waterRecord.getWater();
                }
                // Count the days on which the goal was reached
                if (dayWater >= WaterStore.getGoal()) {
                    goalReachedDays++;
                }

            }
            // The overall total is stored through setLastSyncTime and the goal-day count through
            // setLastDrinkTime, overwriting earlier values.
            WaterStore.setLastSyncTime(totalWater);
            WaterStore.setLastDrinkTime(goalReachedDays);
            AppPreferences storedPreferences = AppPreferences.instance;
            int dayCount = recordsByDay.size();
            storedPreferences.getClass();
            storedPreferences.setMaxRetries(dayCount);
        }
        // Logs values read back from storage, so they show what was just written or, with no
        // records, what was already there.
        LogTree multiHandler = AppLogger.handler;
        StringBuilder message = new StringBuilder(AppUtils.decodeString("", ""));
        message.append(new Date(AppPreferences.instance.getLastDrinkTime()));
        message.append(AppUtils.decodeString("", ""));
        AppPreferences preferences = AppPreferences.instance;
                message.append(preferences.getSessionTimeout());
        multiHandler.logWarn(message.toString());
        StringBuilder statsMessage = new StringBuilder(AppUtils.decodeString("", ""));
        statsMessage.append(WaterStore.getLastSyncTime());
        statsMessage.append(AppUtils.decodeString("", ""));
        statsMessage.append(preferences.getCacheExpiry());
        statsMessage.append(AppUtils.decodeString("", ""));
        statsMessage.append(preferences.getMaxRetries());
        statsMessage.append(AppUtils.decodeString("", ""));
        statsMessage.append(WaterStore.getLastDrinkTime());
        statsMessage.append(AppUtils.decodeString("", ""));
        statsMessage.append(preferences.getLastSeenTime());
        multiHandler.logWarn(statsMessage.toString());
        return Unit.INSTANCE;
    }

    public DailyStatsUpdater(int arity, Continuation completion) {
        super(arity, completion);
    }
}
