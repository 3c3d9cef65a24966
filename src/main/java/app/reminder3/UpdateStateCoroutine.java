/*
 * Loads the reminder state on the IO dispatcher through ReminderLoadCoroutine and stores it in the
 * owner's HomeUiState while keeping the existing drink progress. Label 0 starts the load and label
 * 1 resumes with the loaded state in obj. Unlike EmitStateCoroutine, it sends no event whatever
 * the state's status.
 */
package app.reminder3;

import results.ResultUtils;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderViewModel owner;
    public int label;

    public UpdateStateCoroutine(ReminderViewModel reminderViewModel, Continuation continuation) {
        super(2, continuation);
        owner = reminderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateStateCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        ReminderViewModel reminderViewModel = owner;
        if (i == 0) {
            ResultUtils.throwIfFailure(obj);
            this.label = 1;
            kotlinx.coroutines.sync.Mutex sharedLock = ReminderViewModel.lock;
            // When withContext completes without suspending it returns the ReminderState directly,
            // so obj is reassigned and used below.
            obj = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ReminderLoadCoroutine(reminderViewModel, null), this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        // At this point obj holds the loaded state on either path, the direct return or the
        // resumed result.
        ReminderState reminderState = (ReminderState) obj;
        kotlinx.coroutines.flow.MutableStateFlow stateHolder;
        Object value;
        HomeUiState copy$default;
        // Replace the UI state atomically, retrying on concurrent changes
        do {
            stateHolder = reminderViewModel.mutableState;
            value = stateHolder.getValue();
            // Only the reminder part changes. The drink state is taken from the same snapshot, and
            // a failed compare rereads it, so a concurrent drink update is kept.
            copy$default = ((HomeUiState) value).copy(((HomeUiState) value).getDrinkState(), reminderState);
            Object sentinel = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
            // A null current value is swapped for the flow's internal null surrogate before the
            // compare.
            if (value == null) {
                value = sentinel;
            }
        } while (!stateHolder.compareAndSet(value, copy$default));
        return Unit.INSTANCE;
    }
}
