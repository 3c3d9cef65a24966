/*
 * Saves the activity's current reminder mode to ReminderStore, then tracks a screen event chosen
 * by that mode. After that it moves to the main dispatcher and runs ReminderRefreshTask, which
 * performs the back navigation. As a two-state machine, state 0 does all the work and may suspend
 * inside withContext. State 1 is reached only on resumption after that switch and just rethrows a
 * failure.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.EventTracker;
import strings.StringDecoder;
import com.android.waterplan.data.ReminderStore;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;

public final class ReminderModeSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume label: 0 before withContext, 1 after it.
     */
    public int state;
    public final ReminderActivity2 activity;

    public ReminderModeSaveTask(ReminderActivity2 reminderActivity2, Continuation continuation) {
        super(2, continuation);
        this.activity = reminderActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReminderModeSaveTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReminderModeSaveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Stores the chosen reminder mode, tracks it, then leaves the screen on the main dispatcher.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                // A failure from ReminderRefreshTask on the main thread comes back here and is
                // rethrown.
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                // Any state other than 0 or 1 cannot be reached through normal resumption.
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // The mode is read from the activity at this moment and stored before the event is
            // tracked.
            ReminderStore.INSTANCE.setMode(this.activity.mode);
            boolean enabled = EventTracker.enabled;
            int mode = this.activity.mode;
            // Mode 1 and mode 2 each select their own event name, and every other value uses a
            // third. For example, mode 2 takes the middle branch and mode 0 takes the first.
            EventTracker.trackScreenDefault(mode != 1 ? mode != 2 ? StringDecoder.decodeString("", "") : StringDecoder.decodeString("", "") : StringDecoder.decodeString("", ""));
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            // Gets a null continuation because withContext supplies one when it runs the block.
            ReminderRefreshTask apply = new ReminderRefreshTask(this.activity, null);
            // Set before withContext, so a resumption after suspension goes to the state 1 branch.
            this.state = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, apply, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
