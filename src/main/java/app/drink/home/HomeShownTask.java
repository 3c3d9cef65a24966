/*
 * Runs straight through with no suspension point, so one call to invokeSuspend does all of its
 * work.
 */
package app.drink.home;


import app.reminder3.ReminderViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// The home screen came to the front: brings today's goal and intake up to date.
public final class HomeShownTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrinkHomeFragment fragment;

    public HomeShownTask(DrinkHomeFragment fragment) {
        this(fragment, null);
    }

    public HomeShownTask(DrinkHomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // A fresh instance for each start keeps only the fragment.
        return new HomeShownTask(fragment, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((HomeShownTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Attachment is checked when the block runs, not when it was created. A fragment that is
        // not attached by then leaves the block finishing with nothing done.
        if (fragment.isAdded()) {
            ReminderViewModel viewModel = fragment.getViewModel();
            ReminderViewModel.refreshTargets(viewModel);
        }
        return Unit.INSTANCE;
    }
}
