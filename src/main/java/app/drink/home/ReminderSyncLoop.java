/*
 * Collects the reminder view model's event flow and passes each event to a UiStateCollector built
 * with the value 0 for the owning fragment. LifecycleSyncStarter runs this block under
 * repeatOnLifecycle with the fragment's own lifecycle. The loop therefore lives from STARTED until
 * the lifecycle drops below it, and it ends through cancellation rather than by returning.
 */
package app.drink.home;

import app.reminder3.ReminderViewModel;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReminderSyncLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;

    public ReminderSyncLoop(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // A fresh instance per launch keeps label at 0, so each lifecycle start begins a new
        // collection.
        return new ReminderSyncLoop(continuation, owner);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        ((ReminderSyncLoop) create((CoroutineScope) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                SettingsProperty companion = DrinkHomeFragment.Companion;
                DrinkHomeFragment fragment = owner;
                ReminderViewModel viewModel = fragment.getViewModel();
                // A new collector is built on every start, so no collector state carries over
                // between lifecycle restarts.
                UiStateCollector collector = new UiStateCollector(fragment,
                        0);
                // label is set before collect, so a resumption goes to case 1.
                label = 1;
                if (viewModel.getEventFlow().collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // When collect ends with a failure, such as cancellation on stop, it is rethrown
                // here before the throw below.
                kotlin.ResultKt.throwOnFailure(result);
                // The collected flow never completes normally
                throw new kotlin.KotlinNothingValueException();
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }

        return suspended;
    }
}
