/*
 * Asks the DiskSpaceNotifier obtained from MainActivity's deferredTask to check and notify,
 * passing the activity and two resource arguments. label 0 starts the call and returns the
 * suspended marker if it suspends. Resuming at label 1 only rethrows a failure and completes with
 * Unit.
 */
package app.ui.tasks;

import diskspace.DiskSpaceNotifier;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainDialogTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the CoroutineScope that create received.
     */
    public Object scope;
    public final MainActivity activity;

    public MainDialogTask(kotlin.coroutines.Continuation continuation, MainActivity activity) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Unlike the other tasks in this package, create keeps its value argument, storing it as
        // scope.
        MainDialogTask runnable = new MainDialogTask(completion, activity);
        runnable.scope = value;
        return runnable;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainDialogTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            // Only labels 0 and 1 are valid, and any other value throws.
            if (state != 1) {
                throw new IllegalStateException(strings.StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
            MainActivity mainActivity = activity;
            // The notifier is fetched from deferredTask on each run rather than kept in a field.
            DiskSpaceNotifier diskSpaceNotifier = (DiskSpaceNotifier) mainActivity.deferredTask.getValue();
            // Setting label first routes a resume to the completion branch instead of a second
            // check.
            label = 1;
            if (diskSpaceNotifier.checkAndNotify(mainActivity, 2131886629, 2131886118, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
