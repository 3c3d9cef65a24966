/*
 * Coroutine body that waits one second and then asks ForegroundNotificationService to update, but
 * only if the MainActivity is not finishing and its lifecycle is at least RESUMED. The delay is
 * the single suspension point, with label 1 marking the resumption after it, and the lifecycle
 * check runs after the wait so it reflects the activity's state at that moment.
 */
package app.ui.tasks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.android.waterplan.reminder.ForegroundNotificationService;

import strings.StringDecoder;
import app.util.AppUtils;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public int label;

    public MainNotificationCoroutine(Continuation continuation, MainActivity mainActivity) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainNotificationCoroutine(continuation, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainNotificationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 1;
            // If the 1000 ms delay suspends, the marker is returned and a later call with label 1
            // falls through to the check below.
            if (CoroutineLauncher.delay(1000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        MainActivity mainActivity = this.activity;
        // RESUMED is the highest lifecycle state, so compareTo >= 0 means exactly RESUMED; a
        // paused, stopped or destroyed activity gets no update request. The cast assumes the
        // lifecycle is a LifecycleRegistry, as ComponentActivity supplies.
        if (!mainActivity.isFinishing()
                && ((LifecycleRegistry) mainActivity.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            ForegroundNotificationService.Companion.requestUpdate(mainActivity);
        }
        return Unit.INSTANCE;
    }
}
