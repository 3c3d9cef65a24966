/*
 * Runs as a hand-written coroutine: invoke makes a fresh copy through create and runs
 * invokeSuspend, which waits SHOW_DURATION and then hides the popup. The label field records how
 * far the body got, so a resume after the delay skips straight to hiding.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import ui.tip.DismissablePopupView;

/** Keeps the revealed list popup on screen for a while, then hides it. */
public final class PopupRevealTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long the popup stays up, in ms. */
    public static final long SHOW_DURATION = 5000L;

    public int label;
    public final DismissablePopupView popup;

    public PopupRevealTask(DismissablePopupView popup) {
        this(popup, null);
    }

    public PopupRevealTask(DismissablePopupView popup, Continuation continuation) {
        super(2, continuation);
        this.popup = popup;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PopupRevealTask(popup, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PopupRevealTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the delay so that, if the delay suspends, the resume enters case 1
                // instead of starting a second wait.
                label = 1;
                if (DelayKt.delay(SHOW_DURATION, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed resume, such as a cancelled delay, throws here, so this task does not
                // hide the popup in that case.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means invokeSuspend was reached without the steps above.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        popup.hide();
        return Unit.INSTANCE;
    }
}
