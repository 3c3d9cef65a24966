/*
 * Waits 300 ms, then reports a series of analytics events through EventTracker against the
 * fragment's activity, but only if the owning fragment is still added and resumed. One event name
 * is built by joining a fixed prefix to a suffix chosen by whether notifications are enabled in
 * AppPreferences. Two more events are sent only while ReminderStore's switch is on. The label
 * field lets invokeSuspend resume after the delay rather than start over.
 */
package app.drink.home;

import android.app.Activity;

import com.android.waterplan.data.ReminderStore;

import strings.StringDecoder;
import app.water.AppPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedReminderUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;

    /**
     * Starts with no parent continuation; create supplies the real one when the coroutine is
     * launched.
     */
    public DelayedReminderUpdate(DrinkHomeFragment owner) {
        this(null, owner);
    }

    public DelayedReminderUpdate(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override // W8.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same fragment, so label starts again at
        // 0.
        return new DelayedReminderUpdate(continuation, this.owner);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((DelayedReminderUpdate) create((CoroutineScope) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // W8.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        // A label of 1 means the delay has finished and this is the resumption; any other non-zero
        // label is an invalid state and throws.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw new IllegalStateException(
                        StringDecoder.decodeString("",
                                ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            // label is set before delay so that when delay resumes this object, control skips the
            // wait and goes straight to the fragment checks.
            this.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(300L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        DrinkHomeFragment fragment = this.owner;
        // The fragment can detach or pause during the 300 ms wait. These checks guard the
        // requireActivity calls below, which throw when the fragment is not attached.
        if (fragment.isAdded() && fragment.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
            boolean notificationsEnabled =
                    AppPreferences.instance.getNotificationsEnabled();
            boolean trackingEnabled = app.core.EventTracker.enabled;
            app.core.EventTracker.trackAndLog(fragment.requireActivity(),
                    StringDecoder.decodeString("", ""));
            app.core.EventTracker.trackEventAsync(fragment.requireActivity(),
                    StringDecoder.decodeString("", ""));
            Activity activity = fragment.requireActivity();
            String prefix = StringDecoder.decodeString("", "");
            String suffixData;
            String suffixKey;
            // Both branches feed the same concatenation below and differ only in the suffix, so
            // exactly one of two event names is sent.
            if (notificationsEnabled) {
                suffixData = "";
                suffixKey = "";
            } else {
                suffixData = "";
                suffixKey = "";
            }
            app.core.EventTracker.trackEventAsync(activity,
                    prefix.concat(StringDecoder.decodeString(suffixData, suffixKey)));
            app.core.EventTracker.sendEvent(fragment.requireActivity(),
                    StringDecoder.decodeString("", ""));
            // These two events depend on the stored reminder switch; with the switch off, only the
            // events above are sent.
            if (ReminderStore.INSTANCE.getSwitch()) {
                app.core.EventTracker.trackAndLog(fragment.requireActivity(),
                        StringDecoder.decodeString("", ""));
                app.core.EventTracker.trackAndLog(fragment.requireActivity(),
                        StringDecoder.decodeString("", ""));
            }
        }
        return Unit.INSTANCE;
    }
}
