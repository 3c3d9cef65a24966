package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import W8.SuspendLambda;
import androidx.activity.ComponentActivity;
import strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenReminderScheduler extends SuspendLambda implements Function2 {
    public int state;
    public final ComponentActivity activity;

    public OpenReminderScheduler(ComponentActivity componentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = componentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenReminderScheduler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenReminderScheduler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Opens the reminder screen on the main dispatcher.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                ca.b_2.z(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
        } else {
            ca.b_2.z(obj);
            v9.e_2 defaultDispatcher = o9.K_2.a;
            p9.d_2 mainDispatcher = t9.o.a;
            OpenReminderActivityTask apply = new OpenReminderActivityTask(this.activity, null);
            this.state = 1;
            if (o9.C_2.C(mainDispatcher, apply, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
