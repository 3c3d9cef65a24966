/*
 * Coroutine that sets up the shared ReminderDefaults.defaultReminder, then starts
 * ReminderScheduler.init with the app and the NotifyReminderReceiver class. It is a label-based
 * state machine: on first entry (label 0) it fills in the defaults, sets label 1 and calls init.
 * If init suspends, the coroutine returns COROUTINE_SUSPENDED and is resumed later with label 1,
 * which only rethrows a failed result or returns Unit. Any other label is rejected with
 * IllegalStateException.
 */
package app.reminder2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultUtils;

import app.util.AppUtils;

import com.android.waterplan.reminder2.NotifyReminderReceiver;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import reminder.ReminderData;
import reminder.ReminderDefaults;
import reminder.ReminderScheduler;

import brirora.waterreminder.watertrackerapp.drinkwater.App;

public final class ReminderReceiverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final App app;

    /**
     * Arity 2 matches the scope and continuation arguments taken by invoke.
     */
    public ReminderReceiverCoroutine(App note, Continuation continuation) {
        super(2, continuation);
        this.app = note;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReminderReceiverCoroutine(this.app, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReminderReceiverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                ResultUtils.throwIfFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        ResultUtils.throwIfFailure(obj);
        String title = AppUtils.decodeString("", "");
        // The shared default object is changed in place, so every later reader of
        // ReminderDefaults.defaultReminder sees these values.
        ReminderData defaults = ReminderDefaults.defaultReminder;
        defaults.enabled = true;
        defaults.repeatMode = 1;
        defaults.title = title;
        defaults.message = AppUtils.decodeString("", "");
        defaults.tag = AppUtils.decodeString("", "");
        ReminderScheduler scheduler = ReminderScheduler.INSTANCE;
        // The label must be set before the call, so that a resume after suspension enters the
        // label-1 branch instead of rebuilding the defaults.
        this.label = 1;
        if (scheduler.init(this.app, NotifyReminderReceiver.class, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
