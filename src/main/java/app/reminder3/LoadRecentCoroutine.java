/*
 * Adds a drink of a given RecentType while holding the shared ReminderViewModel.lock mutex. It
 * notes today's total and the current time, registers the type through RecentDrinks.addRecent,
 * inserts a record of the type's capacity into the DAO, and awaits WaterTracking.addWater. It then
 * refreshes targets, awaits recordDrink and emits a DrinkHistory. Labels 1 to 4 mark resumption
 * after the lock, addWater, recordDrink and the emit. Fields keep the lock, view model, type,
 * earlier total and time across suspensions. The mutex is released at the end and on any thrown
 * exception.
 */
package app.reminder3;

import results.ResultUtils;
import app.core.FlowMode;
import strings.StringDecoder;

import app.water.RecentDrinks;
import app.water.WaterRecordDao;
import app.water.WaterStore;
import app.water.WaterTracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType;

public final class LoadRecentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderViewModel owner;
    /**
     * Constructor argument, copied into recentType on first entry so the working copy can be
     * cleared while create still has the value.
     */
    public final RecentType type;
    public kotlinx.coroutines.sync.Mutex lock;
    public ReminderViewModel manager;
    public long goal;
    public RecentType recentType;
    public int label;
    public long timestamp;

    public LoadRecentCoroutine(ReminderViewModel reminderViewModel, RecentType recentType, Continuation continuation) {
        super(2, continuation);
        owner = reminderViewModel;
        type = recentType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRecentCoroutine(owner, type, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRecentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        Unit unit = Unit.INSTANCE;
        if (i == 0) {
            ResultUtils.throwIfFailure(obj);
            kotlinx.coroutines.sync.Mutex mutexImpl = ReminderViewModel.lock;
            this.lock = mutexImpl;
            this.manager = owner;
            this.recentType = this.type;
            this.label = 1;
            if (mutexImpl.lock(null, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i < 1 || i > 4) {
            throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        kotlinx.coroutines.sync.Mutex mutex = this.lock;
        ReminderViewModel reminderViewModel = this.manager;
        RecentType recentType = this.recentType;
        long j = this.goal;
        long currentTimeMillis = this.timestamp;
        if (i == 1) {
            ResultUtils.throwIfFailure(obj);
        }
        // The lock is held from here on and released on every exit except suspension
        try {
            if (i >= 2) {
                ResultUtils.throwIfFailure(obj);
            }
            // Each step runs only when resuming at or before it
            if (i <= 1) {
                j = ((HomeUiState) reminderViewModel.mutableState.getValue()).getDrinkState().getTodayDrink();
                currentTimeMillis = System.currentTimeMillis();
                RecentDrinks.addRecent(recentType);
                // The type's capacity is the amount both stored in the new record and passed to
                // addWater; for example, a capacity of 250 writes a 250 record and adds 250.
                long capacity = recentType.getCapacity();
                this.lock = mutex;
                this.manager = reminderViewModel;
                // recentType is cleared once its capacity has been taken, since no later step
                // reads it.
                this.recentType = null;
                goal = j;
                this.timestamp = currentTimeMillis;
                this.label = 2;
                ((WaterRecordDao) WaterTracking.dailyStatsLazy.getValue()).insert(WaterStore.createRecord(capacity, currentTimeMillis));
                // The DAO insert just above takes no continuation, so it finishes before addWater
                // is called. Because label is already 2, a resumption repeats neither the insert
                // nor addWater.
                if (WaterTracking.addWater(capacity, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            if (i <= 2) {
                // On a resume at label 2, j and currentTimeMillis come from the goal and timestamp
                // fields set before the suspension.
                ReminderViewModel.refreshTargets(reminderViewModel);
                this.lock = mutex;
                this.manager = reminderViewModel;
                goal = j;
                this.label = 3;
                if (ReminderViewModel.recordDrink(reminderViewModel, currentTimeMillis, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            if (i <= 3) {
                DrinkProgress drinkProgress = ((HomeUiState) reminderViewModel.mutableState.getValue()).getDrinkState();
                kotlinx.coroutines.flow.MutableSharedFlow events = reminderViewModel.events;
                // j is the total read before the insert, and the refreshed drinkProgress supplies
                // the later total and target for comparison.
                DrinkHistory drinkHistory = new DrinkHistory(j, drinkProgress.todayDrink, drinkProgress.drinkTarget, false, kotlin.collections.CollectionsKt.listOf(FlowMode.PRIMARY));
                this.lock = mutex;
                // manager is dropped before the final suspension because only the mutex is needed
                // after the emit.
                this.manager = null;
                this.label = 4;
                if (events.emit(drinkHistory, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
        } catch (Throwable th) {
            mutex.unlock(null);
            throw th;
        }
        mutex.unlock(null);
        return unit;
    }
}
