/*
 * Collects AppPreferences.drinkCountFlow and passes each emission to a UiStateCollector built with
 * the value 3 for the owning fragment. LifecyclePreferenceCollector runs this block under
 * repeatOnLifecycle, so it is cancelled whenever the view lifecycle falls below STARTED and
 * restarted afterwards.
 */
package app.drink.home;

import strings.StringDecoder;
import app.water.AppPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;
    public Object receiver;

    public PreferenceFlowCollector(Continuation continuation, DrinkHomeFragment owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        PreferenceFlowCollector collector = new PreferenceFlowCollector(continuation, owner);
        // receiver keeps the scope passed to invoke, and invokeSuspend reads it at label 0.
        collector.receiver = value;
        return collector;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((PreferenceFlowCollector) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) receiver;
                // No distinctUntilChanged step is applied here, unlike the state collectors, so
                // every value the preference flow emits reaches the collector.
                kotlinx.coroutines.flow.Flow flow = AppPreferences.drinkCountFlow;
                UiStateCollector collector = new UiStateCollector(owner, 3);
                // label becomes 1 before collect, so a suspended collect resumes into case 1 and
                // finishes.
                label = 1;
                if (flow.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failed or cancelled collect; a normal end returns Unit.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }
}
