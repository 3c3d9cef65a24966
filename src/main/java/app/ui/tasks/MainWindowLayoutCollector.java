/*
 * A suspend lambda that gets MainActivity's window layout info flow from WindowInfoTracker and
 * collects it into FoldStateCollector.INSTANCE. Label 0 starts collection, and label 1 is where it
 * resumes once collect returns after suspending, after which it completes with Unit. Any other
 * label throws. The lambda stays in collect until the flow completes or the coroutine is
 * cancelled.
 */
package app.ui.tasks;

import androidx.window.layout.WindowInfoTracker;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import results.ResultUtils;
import app.util.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

// Collects window layout info
public final class MainWindowLayoutCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MainActivity activity;

    public MainWindowLayoutCollector(Continuation completion, MainActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainWindowLayoutCollector(completion, this.activity);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainWindowLayoutCollector)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwIfFailure(result);
                // getOrCreate returns a tracker for this context. windowLayoutInfo emits a
                // WindowLayoutInfo describing the activity window's display features, such as
                // folds, each time they change.
                Flow flow = WindowInfoTracker.Companion.getOrCreate(this.activity).windowLayoutInfo(this.activity);
                // The same shared INSTANCE receives every emission on every run; no new collector
                // is created per launch.
                FoldStateCollector collector = FoldStateCollector.INSTANCE;
                this.label = 1;
                if (flow.collect(collector, this) == coroutineResult) {
                    return coroutineResult;
                }
                break;
            case 1:
                ResultUtils.throwIfFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }
}
