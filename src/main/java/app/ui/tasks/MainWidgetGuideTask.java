/*
 * Calls showGuideIfNeeded on the WidgetHelper companion of WidgetGuideActivity with the main
 * activity as argument. Two states are used: at label 0 the call is made, and at label 1 the
 * coroutine resumes after it. Each path returns Unit.
 */
package app.ui.tasks;

import app.binding.WidgetHelper;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity;

public final class MainWidgetGuideTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final MainActivity activity;

    public MainWidgetGuideTask(kotlin.coroutines.Continuation continuation, MainActivity activity) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Every run gets a new object tied to the same activity, and create ignores its value
        // argument.
        return new MainWidgetGuideTask(completion, activity);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainWidgetGuideTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            // Any label besides 0 and 1 indicates an invalid resume and throws.
            if (state != 1) {
                throw new IllegalStateException(strings.StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            WidgetHelper widgetHelper = WidgetGuideActivity.companion;
            MainActivity mainActivity = activity;
            // label changes to 1 before suspending, so the resumed body only checks result instead
            // of showing the guide again.
            label = 1;
            // Returning the suspended marker hands control back to the caller until the helper
            // resumes this continuation.
            if (widgetHelper.showGuideIfNeeded(mainActivity, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
