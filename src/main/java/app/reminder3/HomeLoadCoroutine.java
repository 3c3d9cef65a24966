/*
 * Loads the reminder part of the home state as a hand-written coroutine. On the first pass it
 * calls ReminderLoadCoroutine.load with itself as the continuation. Whether that returns at once
 * or resumes later with label 1, result then holds the loaded ReminderState, and the state is
 * rebuilt with that value and the current drink state.
 */
package app.reminder3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

// Loads the reminder card of the home screen into the state of [viewModel].
public final class HomeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ReminderViewModel viewModel;

    public HomeLoadCoroutine(ReminderViewModel viewModel) {
        this(viewModel, null);
    }

    public HomeLoadCoroutine(ReminderViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new HomeLoadCoroutine(viewModel, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((HomeLoadCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call so that a later resume takes case 1, where result is the
                // loaded value.
                label = 1;
                result = new ReminderLoadCoroutine(viewModel).load(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed load rethrows here, and the state is left unchanged.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        // The current state is read only now, after loading, so a drink state changed in the
        // meantime is kept rather than overwritten.
        HomeUiState current = viewModel.mutableState.getValue();
        viewModel.mutableState.setValue(new HomeUiState(current.getDrinkState(), (ReminderState) result));
        return Unit.INSTANCE;
    }
}
