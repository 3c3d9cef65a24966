/*
 * Applies a changed water record on the IO dispatcher. It shifts the stored value and the per-day
 * totals by the difference between the cached old amount and time and the record's current ones,
 * then saves the record through the view model. It then switches to the main dispatcher to run
 * ViewRefresher and finally logs an event. The old values come from HistoryDayFragment.cachedStart
 * and cachedEnd, which RecordClickListener's first mode fills, and this coroutine resets both to
 * zero. State 0 does all the work up to withContext, and state 1 is the resumed entry after the
 * main-thread refresh.
 */
package app.reminder;

import android.app.Activity;

import com.android.waterplan.utils.ExtensionsKt;

import app.ads.AdsInitializer;
import analytics.EventLogger;
import app.callback.ActivityCompanion;
import app.config.AppConfig;
import app.core.EventTracker;
import app.util.AppUtils;
import app.water.WaterStore;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository;

public final class DeleteRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int state;
    public final WaterRecord record;
    public final HistoryDayFragment fragment;

    public DeleteRecordCoroutine(WaterRecord record, HistoryDayFragment fragment,
                                 Continuation completion)
    {
        super(2, completion);
        this.record = record;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        WaterRecord record = this.record;
        HistoryDayFragment fragment = this.fragment;
        return new DeleteRecordCoroutine(record, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((DeleteRecordCoroutine) create((CoroutineScope) scope, (Continuation) completion))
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

            String dayStart = WaterStore.getDayStart();
            long currentWaterFile = WaterStore.getLastSyncTime();
            long recordAmount = this.record.getWater();
            // Example: stored value 1500, cachedStart 200 and record water 350 give 1500 + 350 -
            // 200 = 1650, so only the difference is applied.
            long newTotal = recordAmount + currentWaterFile - this.fragment.cachedStart;
            WaterStore.setLastSyncTime(newTotal);

            long cachedEnd = this.fragment.cachedEnd;

            // Same day: apply only the difference; otherwise move the amount between days
            if (cachedEnd != 0L && ExtensionsKt.dayStartTimeByDayStart(cachedEnd)
                    == ExtensionsKt.dayStartTimeByDayStart(this.record.getBackupLong3()))
            {
                long waterDiff = this.record.getWater() - this.fragment.cachedStart;
                AdsInitializer.addToDay(this.fragment.cachedEnd, waterDiff);
            }
            else
            {
                // Example: an amount of 200 moved to another day as 350 subtracts 200 from the old
                // day and adds 350 to the new one.
                AdsInitializer.addToDay(this.fragment.cachedEnd, -this.fragment.cachedStart);
                AdsInitializer.addToDay(this.record.getBackupLong3(), this.record.getWater());
            }

            // Locking WaterRecordRepository.class serializes this update with any other code that
            // locks the same class object.
            synchronized (WaterRecordRepository.class)
            {
                WaterRecord item = this.record;
                HistoryDayFragment.getViewModel(this.fragment).update(item);
            }

            // After this reset, a later run without a fresh first-mode click sees zero for both
            // cached values.
            this.fragment.cachedStart = 0L;
            this.fragment.cachedEnd = 0L;
            Lazy config = AppConfig.lazyInstance;
            EventLogger.getInstance().log(AppUtils.decodeString("", ""));

            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            ViewRefresher refresher = new ViewRefresher(this.fragment, null);
            // State 1 is stored before withContext, so the resumed call skips the update block and
            // only logs the final event.
            this.state = 1;

            Object result = BuildersKt.withContext(dispatcher, refresher, this);
            if (result == suspended)
            {
                return suspended;
            }
        }

        // Runs after the main-thread refresh. requireActivity throws if the fragment was detached
        // in the meantime.
        Activity activity = this.fragment.requireActivity();
        EventTracker.trackActivityLegacy(AppUtils.decodeString("", ""), activity);
        return Unit.INSTANCE;
    }
}
