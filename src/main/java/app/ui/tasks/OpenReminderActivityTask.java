/*
 * Starts ReminderActivity2 from the captured activity with an explicit Intent, as a coroutine body
 * that never suspends. OpenReminderScheduler runs it inside withContext on the main dispatcher, so
 * the start happens on the main thread.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Intent;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;

public final class OpenReminderActivityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Serves as both the Context for the Intent and the activity that calls startActivity.
     */
    public final ComponentActivity activity;

    public OpenReminderActivityTask(ComponentActivity componentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = componentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenReminderActivityTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns Unit, because the body never suspends.
        OpenReminderActivityTask apply = (OpenReminderActivityTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        apply.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ComponentActivity componentActivity = this.activity;
        // The Intent names the target class directly and adds no extras or flags.
        componentActivity.startActivity(new Intent(componentActivity, ReminderActivity2.class));
        return Unit.INSTANCE;
    }
}
