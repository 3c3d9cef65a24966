/*
 * While holding the shared ReminderViewModel.lock mutex, runs RecordSyncCoroutine on the IO
 * dispatcher, then awaits WaterTracking.refreshDailyStats, then refreshes the owner's targets.
 * Labels 1 to 3 mark resumption after acquiring the lock, after the sync and after the stats
 * refresh. The lock and view model are parked in fields so they survive each suspension. The mutex
 * is unlocked when the work finishes or throws, but stays held while the coroutine is suspended.
 */
package app.reminder3;

import results.ResultUtils;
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

public final class ResetLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public kotlinx.coroutines.sync.Mutex lock;
    public final ReminderViewModel owner;
    public ReminderViewModel manager;
    public int label;

    public ResetLockCoroutine(ReminderViewModel reminderViewModel, Continuation continuation) {
        super(2, continuation);
        owner = reminderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLockCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        if (i == 0) {
            ResultUtils.throwIfFailure(obj);
            kotlinx.coroutines.sync.Mutex mutexImpl = ReminderViewModel.lock;
            this.lock = mutexImpl;
            this.manager = owner;
            this.label = 1;
            // If locking suspends, resumption arrives at label 1 and picks up the lock and view
            // model from the fields.
            if (mutexImpl.lock(null, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i < 1 || i > 3) {
            throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        kotlinx.coroutines.sync.Mutex mutex = this.lock;
        ReminderViewModel reminderViewModel = this.manager;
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
                Lazy dailyStats = WaterTracking.dailyStatsLazy;
                this.lock = mutex;
                this.manager = reminderViewModel;
                this.label = 2;
                // Label is already 2 here, so a resumption after this call skips the sync and goes
                // to the stats refresh.
                if (BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new RecordSyncCoroutine(2, null), this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            if (i <= 2) {
                this.lock = mutex;
                this.manager = reminderViewModel;
                this.label = 3;
                kotlinx.coroutines.sync.Mutex sharedLock = ReminderViewModel.lock;
                // Label 3 is set first, so a resumption here continues directly to refreshTargets.
                if (WaterTracking.refreshDailyStats(this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // Reached on every path that gets past the refreshes, including a resume at label 3,
            // and it is the last step before unlocking.
            ReminderViewModel.refreshTargets(reminderViewModel);
        } catch (Throwable th) {
            mutex.unlock(null);
            throw th;
        }
        mutex.unlock(null);
        return unit;
    }
}
