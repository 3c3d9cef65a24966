/*
 * A suspend lambda that collects the FeedbackActivity view model's submitEnabled flow with
 * collectLatest and hands each value to a FeedbackSelectedCollector, which updates the submit
 * button. When collectLatest suspends, this lambda stays suspended for as long as collection runs;
 * it resumes in case 1 and completes with Unit only after collection ends. collectLatest cancels
 * the handling of an earlier value when a newer one arrives, so only the latest value is fully
 * applied.
 */
package app.ui.tasks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import feedback.FeedbackViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import results.ResultUtils;
import app.util.AppUtils;
import app.guide.ActivityLogger;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

// Collects the feedback view model's submit state into FeedbackSelectedCollector
public final class FeedbackCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collection starts and 1 once collectLatest has been called. Any other value throws.
     */
    public int label;
    public final FeedbackActivity activity;

    public FeedbackCountCollector(FeedbackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedbackCountCollector(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FeedbackCountCollector)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit;
        switch(this.label) {
            case 0:
                ResultUtils.throwIfFailure(result);
                ActivityLogger companion = FeedbackActivity.Companion;
                FeedbackViewModel viewModel = this.activity.getViewModel();
                Flow flow = viewModel.submitEnabled;
                // Built with a null completion and used only as the per-value block. Its invoke
                // always runs a fresh copy made through create, holding the emitted Boolean.
                FeedbackSelectedCollector collector = new FeedbackSelectedCollector(this.activity, null);

                // Set before collectLatest so that a resume after suspension lands in case 1 and
                // returns Unit.
                this.label = 1;
                if (FlowKt.collectLatest(flow, collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwIfFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        unit = Unit.INSTANCE;

        return unit;
    }
}
