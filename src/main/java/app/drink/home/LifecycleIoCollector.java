/*
 * Keeps IoStateFlowCollector running for target while the owner's view lifecycle is at least
 * STARTED. repeatOnLifecycle starts that block each time the lifecycle reaches STARTED and cancels
 * it when the lifecycle falls below. This coroutine stays suspended inside repeatOnLifecycle until
 * the view lifecycle is destroyed, then completes with Unit.
 */
package app.drink.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;
import strings.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LifecycleIoCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine
    public int label;
    public final DrinkHomeFragment owner;
    /**
     * target is the fragment whose view model is observed, while owner supplies only the lifecycle
     * that gates collection.
     */
    public final DrinkHomeFragment target;

    public LifecycleIoCollector(DrinkHomeFragment owner, DrinkHomeFragment target) {
        this(owner, null, target);
    }

    public LifecycleIoCollector(DrinkHomeFragment owner, Continuation continuation,
                                DrinkHomeFragment target) {
        super(2, continuation);
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LifecycleIoCollector(owner, continuation, target);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((LifecycleIoCollector) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The view lifecycle is used instead of the fragment's own lifecycle, so
                // collection stops when the view is torn down even if the fragment object lives
                // on.
                LifecycleOwner owner = this.owner.getViewLifecycleOwner();
                StringDecoder.decodeString("", "");
                // A null continuation is enough here, because repeatOnLifecycle invokes this
                // block, and invoke builds a bound copy through create on each start.
                IoStateFlowCollector collector = new IoStateFlowCollector(null, target);
                // label is set before the call, so resumption after repeatOnLifecycle returns
                // lands in case 1.
                label = 1;
                if (androidx.lifecycle.RepeatOnLifecycleKt.repeatOnLifecycle(owner, androidx.lifecycle.Lifecycle.State.STARTED, collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure from repeatOnLifecycle, such as cancellation of the scope
                // that launched this coroutine.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }

        return Unit.INSTANCE;
    }

    {
        androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.DESTROYED;
    }
}
