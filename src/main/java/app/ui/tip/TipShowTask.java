/*
 * Waits REVEAL_DURATION ms inside a coroutine, then plays the tip's animation only if the tip view
 * is still visible. label makes invokeSuspend resumable: the first call starts the delay and
 * returns the suspend marker. The resume after the delay skips straight to the visibility check.
 */
package app.ui.tip;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingEdit;

/** Once the edit tip has slid in, starts its pointing hand animation. */
public final class TipShowTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The slide-in of the tip's content, in ms. */
    public static final long REVEAL_DURATION = 500L;

    /**
     * 0 until the delay starts and 1 after it; the default branch rejects a resume that comes
     * before the first run.
     */
    public int label;
    public final BeginnerTipWaterSettingEdit tip;

    public TipShowTask(BeginnerTipWaterSettingEdit tip, Continuation continuation) {
        super(2, continuation);
        this.tip = tip;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new TipShowTask(tip, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((TipShowTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // If delay returns without suspending, the switch falls through to the visibility
                // check at once.
                if (DelayKt.delay(REVEAL_DURATION, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Checked after the wait, since the tip may have been hidden during those 500 ms; a hidden
        // tip then stays still.
        if (tip.getVisibility() == android.view.View.VISIBLE) {
            tip.binding.animation.playAnimation();
        }
        return Unit.INSTANCE;
    }
}
