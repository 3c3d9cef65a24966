package app.drink.home;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.r_2;
import strings.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import W8.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LifecycleSyncStarter extends SuspendLambda implements Function2 {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;

    public LifecycleSyncStarter(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LifecycleSyncStarter(continuation, owner);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((LifecycleSyncStarter) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ca.b_2.z(result);
                r_2 state = r_2.STARTED;
                label = 1;
                if (h0_2.h(owner, state, new ReminderSyncLoop(null, owner), this)
                        == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ca.b_2.z(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }
}
