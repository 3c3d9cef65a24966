/*
 * Sums one day's records into 24 hourly water totals, looks up the records for the fragment's
 * rangeStart and rangeEnd, then hands the totals and records to ChartUpdater on the main
 * dispatcher. The fragment's earliestRecord and latestRecord fields are written before the switch,
 * so they are set by the time ChartUpdater runs. State 0 does the loading, and state 1 is the
 * resumed entry after the main-thread update, which just returns Unit.
 */
package app.reminder;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.AppUtils;
import app.water.WaterRecordDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;

public final class HourlyStatsLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int state;
    public final HistoryDayFragment fragment;
    /**
     * Start of the range. Hour h covers startTime + h × 3600000 up to, but not including,
     * startTime + (h + 1) × 3600000.
     */
    public final long startTime;
    public final long endTime;

    public HourlyStatsLoader(HistoryDayFragment fragment, long startTime, long endTime, Continuation completion)
    {
        super(2, completion);
        this.fragment = fragment;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        HistoryDayFragment fragment = this.fragment;
        long startTime = this.startTime;
        long endTime = this.endTime;
        return new HourlyStatsLoader(fragment, startTime, endTime, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((HourlyStatsLoader) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object scope)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentState = this.state;

        if (currentState != 0)
        {
            if (currentState == 1)
            {
                ResultKt.throwOnFailure(scope);
            }
            else
            {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
        }
        else
        {
            ResultKt.throwOnFailure(scope);
            HistoryDayFragment fragment = this.fragment;

            ArrayList dayRecords = HistoryDayFragment.getViewModel(fragment)
                    .getRecordsBetween(this.startTime, this.endTime, false);
            ArrayList hourlyAmounts = new ArrayList();

            // Records not matched in an hour are carried over to the next hour's pass
            Iterator recordIterator = CollectionsKt.toMutableList(dayRecords).iterator();
            // bucket collects the records outside the current hour. After each pass, a fresh
            // iterator over a copy of it becomes the input for the next hour, so each record is
            // summed at most once and each pass scans only what is left.
            ArrayList bucket = new ArrayList();

            // Example: records at 30 minutes (250) and 90 minutes (300). Hour 0 sums 250 and
            // carries the second record, hour 1 sums 300, and hours 2 to 23 stay 0. A record
            // outside all 24 hours is carried through every pass and never counted.
            for (int hour = 0; hour < 24; hour++)
            {
                // Each hour starts at 0, so hourlyAmounts always ends with 24 entries, even for an
                // empty day.
                hourlyAmounts.add(new Long(0L));
                bucket.clear();

                while (recordIterator.hasNext())
                {
                    WaterRecord record = (WaterRecord) recordIterator.next();
                    // hour * 3600000L is computed in long arithmetic, so large hour offsets do not
                    // overflow int.
                    long recordHourStart = this.startTime + (hour * 3600000L);
                    long recordHourEnd = this.startTime + ((hour + 1) * 3600000L);

                    if (record.getBackupLong3() >= recordHourStart && record.getBackupLong3() < recordHourEnd)
                    {
                        long existingTotal = ((Number) hourlyAmounts.get(hour)).longValue();
                        long newTotal = record.getWater() + existingTotal;
                        hourlyAmounts.set(hour, new Long(newTotal));
                        // remove works on the mutable copy, leaving dayRecords whole for
                        // ChartUpdater.
                        recordIterator.remove();
                    }
                    else
                    {
                        bucket.add(record);
                    }
                }

                // When every remaining record matched, the old iterator stays exhausted, so later
                // hours find nothing and keep their 0.
                if (bucket.size() != 0)
                {
                    recordIterator = CollectionsKt.toMutableList(bucket).iterator();
                }
            }

            WaterRecordDao vmDao = (WaterRecordDao) fragment.viewModel.getValue();
            // Both lookups run on this coroutine's dispatcher, before the switch to main.
            fragment.earliestRecord = vmDao.findRecordById(fragment.rangeStart);

            WaterRecordDao vmDao2 = (WaterRecordDao) fragment.viewModel.getValue();
            fragment.latestRecord = vmDao2.getRecordById(fragment.rangeEnd);

            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

            // ChartUpdater gets the original dayRecords rather than the shrinking copy, plus
            // startTime as the header's day.
            ChartUpdater updaterAction = new ChartUpdater(this.fragment, hourlyAmounts, dayRecords, this.startTime, null);
            // State 1 is set before withContext, so the resumed call returns Unit without loading
            // again.
            this.state = 1;

            Object result = BuildersKt.withContext(dispatcher, updaterAction, this);
            if (result == suspended)
            {
                return suspended;
            }
        }

        return Unit.INSTANCE;
    }
}
