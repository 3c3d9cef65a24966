/*
 * Runs as a resumable block whose label field records where to continue after each suspension.
 * Step 0 counts the drink, step 1 appends the record on the IO dispatcher, and step 2 hands off to
 * the view model. The value in amount is read once at the start and used by both later steps. The
 * intake load is launched rather than awaited, so this block ends while the load is still running.
 */
package app.drink.home;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.core.EventTracker;
import app.reminder3.LoadIntakeCoroutine;
import app.reminder3.ReminderViewModel;
import app.water.AppendRecordAction;
import app.water.TimeRange;
import app.water.WaterStore;
import drink.DrinkAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import logging.AppLogger;
import strings.StringDecoder;

// Logs a drink of the chosen cup from the home screen: counts it, keeps it with the drinks not yet
// stored, and starts the view model's intake load, which stores them as records, adds them to today's
// total and brings the progress and the next reminder up to date.
public final class AddDrinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DrinkHomeFragment fragment;
    public final DrinkAction drinkFrom;
    public final boolean didImmediateDrinkCheck;
    /**
     * Kept in a field rather than a local so it survives the suspensions between steps; it holds
     * the value of WaterStore.getResetTime().
     */
    public long amount;

    public AddDrinkCoroutine(DrinkHomeFragment fragment, DrinkAction drinkFrom, boolean didImmediateDrinkCheck) {
        this(fragment, drinkFrom, didImmediateDrinkCheck, null);
    }

    public AddDrinkCoroutine(DrinkHomeFragment fragment, DrinkAction drinkFrom, boolean didImmediateDrinkCheck,
                             Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.drinkFrom = drinkFrom;
        this.didImmediateDrinkCheck = didImmediateDrinkCheck;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance with the same fragment, source and flag, so label and
        // amount begin again from their defaults.
        return new AddDrinkCoroutine(fragment, drinkFrom, didImmediateDrinkCheck, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((AddDrinkCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                Context context = fragment.getContext();
                // A detached fragment ends the block before anything is counted, logged or stored.
                if (context == null) {
                    return Unit.INSTANCE;
                }
                amount = WaterStore.getResetTime();
                AppLogger.INSTANCE.logInfo(StringDecoder.decodeString("", "") + drinkFrom + " " + amount
                        + " " + didImmediateDrinkCheck);
                label = 1;
                // A suspending call returns COROUTINE_SUSPENDED; the block then returns it and is
                // resumed later at case 1 with label already set to 1.
                if (EventTracker.recordDrinkCount(context, amount, null, this) == suspended) {
                    return suspended;
                }
            }
            // fall through
            case 1: {
                if (label == 1) {
                    kotlin.ResultKt.throwOnFailure(result);
                }
                label = 2;
                // AppendRecordAction runs on the IO dispatcher with a TimeRange built from the
                // same amount counted above, and the next step waits for it to finish.
                if (BuildersKt.withContext(Dispatchers.getIO(), new AppendRecordAction(new TimeRange(amount), null), this)
                        == suspended) {
                    return suspended;
                }
            }
            // fall through
            case 2: {
                if (label == 2) {
                    kotlin.ResultKt.throwOnFailure(result);
                }
                ReminderViewModel viewModel = fragment.getViewModel();
                // The load is launched in the view model's scope, so its lifetime is tied to the
                // view model rather than to this block. The flag is passed on unchanged.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new LoadIntakeCoroutine(viewModel, didImmediateDrinkCheck, null));
                return Unit.INSTANCE;
            }
            // A label past 2 means the block was resumed after it had finished, and that is
            // refused.
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
    }
}
