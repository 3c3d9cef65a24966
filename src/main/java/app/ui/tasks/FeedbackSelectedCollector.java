/*
 * A suspend block that receives one Boolean and mirrors it on the FeedbackActivity submit button.
 * The button's selected state is set to the value, and its alpha is 1.0 for true or 0.6 for false.
 * It never suspends, so invokeSuspend runs straight through with no label state; invoke unboxes
 * the value and create stores it in a new copy before running.
 */
package app.ui.tasks;

import kotlin.coroutines.Continuation;
import app.binding2.ChipGroupActivityBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import results.ResultUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

// Applies the selected state and alpha to the submit button
public final class FeedbackSelectedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackActivity activity;
    /**
     * Filled by create from the emitted value. The instance built with a null completion keeps the
     * default false, but it is never run directly, because invoke always runs a copy.
     */
    public boolean isSelected;

    public FeedbackSelectedCollector(FeedbackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FeedbackSelectedCollector collector = new FeedbackSelectedCollector(this.activity, completion);
        collector.isSelected = (Boolean)value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean selected = ((Boolean) value).booleanValue();
        return ((FeedbackSelectedCollector)this.create(selected, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        boolean isSelected = this.isSelected;

        this.activity.getBinding().submitButton.setSelected(isSelected);
        ChipGroupActivityBinding
                binding = this.activity.getBinding();
        // Example: false gives 0.6, so the button is drawn faded, and true gives 1.0, so it is
        // fully opaque. The value is read once into a local so both setters use the same flag.
        float alpha = isSelected ? 1.0F : 0.6F;
        binding.submitButton.setAlpha(alpha);
        return Unit.INSTANCE;
    }
}
