/*
 * Records a drink update while holding the shared ReminderViewModel.lock mutex. It captures
 * today's drink total, runs RecordSyncCoroutine on the IO dispatcher, refreshes the owner's
 * targets, awaits ReminderViewModel.recordDrink with the captured time, and emits a DrinkHistory
 * on the owner's events flow. Each step can suspend, so the method is a state machine keyed by
 * label: 1 to 4 mean it resumes after the lock, the sync, recordDrink or the emit. Values needed
 * after a suspension are parked in the lock, manager, forced, goal and timestamp fields and
 * reloaded on each entry.
 */
package app.reminder3;

import results.ResultUtils;
import app.core.FlowMode;
import logging.AppLogger;
import strings.StringDecoder;

import app.water.RecordSyncCoroutine;
import app.water.WaterTracking;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadIntakeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Constructor argument, copied into forced on first entry and passed on to the emitted
     * DrinkHistory.
     */
    public final boolean forceFlag;
    public final ReminderViewModel owner;
    /**
     * Holds today's drink total read before the sync; it becomes the first DrinkHistory argument.
     */
    public long goal;
    public boolean forced;
    public kotlinx.coroutines.sync.Mutex lock;
    public ReminderViewModel manager;
    public int label;
    public long timestamp;

    public LoadIntakeCoroutine(ReminderViewModel reminderViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        owner = reminderViewModel;
        forceFlag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadIntakeCoroutine(owner, forceFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadIntakeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultUtils.throwIfFailure(obj);
            kotlinx.coroutines.sync.Mutex mutexImpl = ReminderViewModel.lock;
            this.lock = mutexImpl;
            this.manager = owner;
            this.forced = this.forceFlag;
            this.label = 1;
            // Acquires the lock with a null owner. If this suspends, the next entry arrives with
            // label 1 and reloads the parked fields below.
            if (mutexImpl.lock(null, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i < 1 || i > 4) {
            throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        // Restores the parked values. At label 0 these are the values just stored, and goal and
        // timestamp are still 0 until the first step sets them.
        kotlinx.coroutines.sync.Mutex mutex = this.lock;
        ReminderViewModel reminderViewModel = this.manager;
        boolean z = this.forced;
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
                AppLogger.INSTANCE.log(StringDecoder.decodeString("", ""));
                // The total is read before the sync, so the event can carry both this earlier
                // total j and the total read again at label 3.
                j = ((HomeUiState) reminderViewModel.mutableState.getValue()).getDrinkState().getTodayDrink();
                currentTimeMillis = System.currentTimeMillis();
                Lazy dailyStats = WaterTracking.dailyStatsLazy;
                this.lock = mutex;
                this.manager = reminderViewModel;
                this.forced = z;
                goal = j;
                this.timestamp = currentTimeMillis;
                this.label = 2;
                if (BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new RecordSyncCoroutine(2, null), this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            if (i <= 2) {
                ReminderViewModel.refreshTargets(reminderViewModel);
                this.lock = mutex;
                this.manager = reminderViewModel;
                this.forced = z;
                goal = j;
                this.label = 3;
                // recordDrink gets the time captured at label 1, so a resumption reuses that
                // timestamp rather than reading a new one.
                if (ReminderViewModel.recordDrink(reminderViewModel, currentTimeMillis, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            if (i <= 3) {
                DrinkProgress drinkProgress = ((HomeUiState) reminderViewModel.mutableState.getValue()).getDrinkState();
                kotlinx.coroutines.flow.MutableSharedFlow events = reminderViewModel.events;
                // This event lists both PRIMARY and SECONDARY modes and passes forced through; the
                // event from LoadRecentCoroutine has only PRIMARY and false.
                DrinkHistory drinkHistory = new DrinkHistory(j, drinkProgress.getTodayDrink(), drinkProgress.getDrinkTarget(), z, (java.util.List) kotlin.collections.CollectionsKt.listOf(new FlowMode[]{FlowMode.PRIMARY, FlowMode.SECONDARY}));
                this.lock = mutex;
                // manager is cleared before the last suspension because nothing after the emit
                // needs the view model.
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
        return Unit.INSTANCE;
    }
}
