/*
 * A two-argument suspend lambda that waits 100 ms, then writes the given amount and the selected
 * unit's label into the done-screen binding and resizes both texts. create copies the activity and
 * the amount into a fresh instance, and invoke runs that instance from stage 0. invokeSuspend is a
 * two-stage state machine: stage 0 starts the delay, and if the delay suspends, the same object is
 * resumed at stage 1 and falls through to the formatting code. AppPreferences.getSelectedTab()
 * both picks the number pattern and indexes the unit label array.
 */
package app.ui.tasks;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.binding2.DoneBinding;
import app.callback.ActivityCompanion;
import kotlin.coroutines.Continuation;
import app.core.DrinkUnit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.util.AppUtils;
import results.ResultUtils;
import app.water.AppPreferences;
import app.water.WaterHelper;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity;

public final class DrinkAmountFormatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the delay and 1 after it. Any other value makes
     * invokeSuspend throw.
     */
    public int stage;
    public final NewUserGuideDoneActivity activity;
    /**
     * Passed straight to DecimalFormat.format, so rounding and digit count come only from the
     * chosen pattern.
     */
    public final double amount;

    public DrinkAmountFormatCoroutine(NewUserGuideDoneActivity newUserGuideDoneActivity, double d, Continuation continuation2) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation2);
        this.activity = newUserGuideDoneActivity;
        this.amount = d;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The first argument is ignored. A new instance is built so that each launch runs its own
        // stage counter starting from 0.
        return new DrinkAmountFormatCoroutine(this.activity, this.amount, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // fails here with ClassCastException before any work runs.
        return ((DrinkAmountFormatCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stage;
        if (i != 0) {
            if (i != 1) {
                // Only stages 0 and 1 are ever set, so any other value means a resume the machine
                // cannot handle.
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            // Resumed after the delay: a failure result is rethrown here, so no view is touched.
            ResultUtils.throwIfFailure(obj);
        } else {
            ResultUtils.throwIfFailure(obj);
            // Set before calling delay so that a later resume enters the stage 1 branch instead of
            // delaying again.
            this.stage = 1;
            // delay either returns the suspend marker, which is passed up so the caller suspends,
            // or completes at once, in which case formatting continues in this same call.
            if (CoroutineLauncher.delay(100L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Locale locale = Locale.ENGLISH;
        // English symbols fix the decimal separator to a period, whatever the device locale is.
        NumberFormat decimalFormat = new DecimalFormat(AppUtils.decodeString("", ""), new DecimalFormatSymbols(locale));
        AppPreferences appPreferences = AppPreferences.instance;
        // The number pattern depends on the selected drink unit.
        if (appPreferences.getSelectedTab() == DrinkUnit.FOURTH.value) {
            // This override applies only when the tab equals DrinkUnit.FOURTH.value. The next
            // branch covers FIFTH, and every other tab keeps the default pattern.
            decimalFormat = new DecimalFormat(AppUtils.decodeString("", ""), new DecimalFormatSymbols(locale));
        } else if (appPreferences.getSelectedTab() == DrinkUnit.FIFTH.value) {
            decimalFormat = new DecimalFormat(AppUtils.decodeString("", ""), new DecimalFormatSymbols(locale));
        }
        ActivityCompanion companion = NewUserGuideDoneActivity.companion;
        NewUserGuideDoneActivity newUserGuideDoneActivity = this.activity;
        DoneBinding binding = newUserGuideDoneActivity.getBinding();
        String format = decimalFormat.format(this.amount);
        binding.amountText.setText(format);
        DoneBinding binding2 = newUserGuideDoneActivity.getBinding();
        AppUtils.decodeString("", "");
        // Called after setText, so it works on the view that already holds the new string.
        app.core.DisplayUtils.fitTextSize(binding2.amountText, newUserGuideDoneActivity.getResources().getDimension(2131166460), newUserGuideDoneActivity.getResources().getDimension(2131166377), 0, 12);
        DoneBinding binding3 = newUserGuideDoneActivity.getBinding();
        ArrayList arrayList = WaterHelper.presetValues;
        // The selected tab is used directly as an array index. A tab outside the array's range
        // throws ArrayIndexOutOfBoundsException.
        String format2 = WaterHelper.getOptionLabels(false)[appPreferences.getSelectedTab()];
        binding3.unitText.setText(format2);
        DoneBinding binding4 = newUserGuideDoneActivity.getBinding();
        AppUtils.decodeString("", "");
        app.core.DisplayUtils.fitTextSize(binding4.unitText, newUserGuideDoneActivity.getResources().getDimension(2131166392), newUserGuideDoneActivity.getResources().getDimension(2131166379), 0, 12);
        // Returning Unit instead of the suspend marker completes the coroutine.
        return Unit.INSTANCE;
    }
}
