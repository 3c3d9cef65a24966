/*
 * Waits SETTLE_MS without blocking a thread. Then, if the fragment is still ready, it refreshes
 * the view model's targets and reloads the view model.
 */
package app.drink.home;

import app.reminder3.ReminderViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import strings.StringDecoder;

// After a drink check, lets the screen settle and then brings the home state up to date.
public final class IdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The pause in milliseconds before the refresh; making it longer delays every update this
     * block triggers.
     */
    private static final long SETTLE_MS = 300L;

    public int label;
    public final DrinkHomeFragment fragment;

    public IdleCoroutine(DrinkHomeFragment fragment) {
        this(fragment, null);
    }

    public IdleCoroutine(DrinkHomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new IdleCoroutine(fragment, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((IdleCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // When the delay suspends, the block returns and is resumed at case 1 after the
                // 300 ms, then falls out of the switch to the refresh below.
                if (DelayKt.delay(SETTLE_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        // Readiness is read only after the pause, so a fragment that stops being ready during
        // those 300 ms gets no refresh.
        if (fragment.isReady()) {
            ReminderViewModel viewModel = fragment.getViewModel();
            ReminderViewModel.refreshTargets(viewModel);
            // The targets are refreshed first, then reload runs, one after the other on the same
            // thread.
            viewModel.reload();
        }
        return Unit.INSTANCE;
    }
}
