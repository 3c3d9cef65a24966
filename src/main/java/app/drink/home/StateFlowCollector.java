/*
 * Collects the reminder view model's state flow and passes each emission to a UiStateCollector
 * built with the value 1 for the owning fragment. The flow is filtered by
 * StateSelector.HEADER_SELECTOR, so only changes in the selected part of the state pass through.
 * LifecycleStartCollector runs this block under repeatOnLifecycle, so collection is tied to the
 * view lifecycle being at least STARTED.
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

public final class StateFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;
    public Object receiver;

    public StateFlowCollector(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        StateFlowCollector collector = new StateFlowCollector(continuation, owner);
        // receiver holds the scope given to invoke, and invokeSuspend reads it at label 0.
        collector.receiver = value;
        return collector;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((StateFlowCollector) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) receiver;
                SettingsProperty companion = DrinkHomeFragment.Companion;
                DrinkHomeFragment fragment = owner;
                ReminderViewModel viewModel = fragment.getViewModel();
                StateSelector selector = StateSelector.HEADER_SELECTOR;
                kotlinx.coroutines.flow.Flow flow =
                        kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(viewModel.getState(), selector);
                UiStateCollector collector = new UiStateCollector(fragment, 1);
                // label is set before collect, so a suspended collect resumes into case 1.
                label = 1;
                if (flow.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure, including the cancellation repeatOnLifecycle issues on
                // stop.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }
}
