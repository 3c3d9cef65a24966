/*
 * Shows a two-second message, then disables one of the home screen's two buttons, greying it to
 * half opacity and giving it the same string resource as the message text.
 * HomeScreenDelayedCoroutine runs it on the main dispatcher after a delay. The body never
 * suspends, so it finishes in one pass.
 */
package app.binding;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity;

public final class HomeScreenButtonsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WidgetHomeScreenActivity activity;
    public final boolean firstButton;

    public HomeScreenButtonsCoroutine(WidgetHomeScreenActivity widgetHomeScreenActivity, boolean firstButton, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = widgetHomeScreenActivity;
        this.firstButton = firstButton;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeScreenButtonsCoroutine(this.activity, this.firstButton, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs its body once.
        // Unit is returned whatever the body yields.
        HomeScreenButtonsCoroutine coroutine = (HomeScreenButtonsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        WidgetHomeScreenActivity activity = this.activity;
        // Views are left alone when the activity is finishing, is destroyed or is not ready
        // according to ActivityStateChecker. In that case the coroutine completes with no visible
        // effect.
        if (!activity.isFinishing() && !activity.isDestroyed() && ActivityStateChecker.isReady(activity)) {
            java.util.Map entries = androidx.appcompat.widget.pudding.Pudding.Companion.getInstances();
            androidx.appcompat.widget.pudding.Pudding.Companion.create(activity, null, true, new message.SnackbarMessage(activity.getString(2131886132), 2131231364, 4)).show(2000L);
            // firstButton picks which button changes; the other button is left untouched.
            if (this.firstButton) {
                activity.getBinding().firstButton.setText(activity.getString(2131886132));
                activity.getBinding().firstButton.setAlpha(0.5f);
                activity.getBinding().firstButton.setEnabled(false);
            } else {
                activity.getBinding().secondButton.setText(activity.getString(2131886132));
                activity.getBinding().secondButton.setAlpha(0.5f);
                activity.getBinding().secondButton.setEnabled(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
