/*
 * Waits 500 ms, then runs HomeScreenButtonsCoroutine on the main dispatcher and suspends until it
 * finishes. The work is split into resumable states kept in label, so each pass through
 * invokeSuspend continues where the last one suspended.
 */
package app.binding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity;

public final class HomeScreenDelayedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 before the delay, 1 while the delay is pending, 2 while the button update runs on the main
     * dispatcher.
     */
    public int label;
    public final WidgetHomeScreenActivity activity;
    public final boolean firstButton;

    public HomeScreenDelayedCoroutine(WidgetHomeScreenActivity widgetHomeScreenActivity, boolean firstButton, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = widgetHomeScreenActivity;
        this.firstButton = firstButton;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeScreenDelayedCoroutine(this.activity, this.firstButton, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeScreenDelayedCoroutine coroutine = (HomeScreenDelayedCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // When resumed with label 1, the delay has passed and control falls through to the switch
        // to the main dispatcher. With label 2, the button update is done and the coroutine ends.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // A label outside 0 to 2 ends the coroutine with an IllegalStateException.
                    throw new IllegalStateException(strings.StringDecoder.decode("", ""));
                }
                kotlin.ResultKt.throwOnFailure(obj);
                return kotlin.Unit.INSTANCE;
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // label is advanced before suspending, so the resume lands in the label 1 branch.
            this.label = 1;
            if (DelayKt.delay(500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        this.label = 2;
        // If withContext suspends, the marker is passed up. Otherwise the coroutine completes in
        // this same pass.
        if (BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(), new HomeScreenButtonsCoroutine(this.activity, this.firstButton, null), this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return kotlin.Unit.INSTANCE;
    }
}
