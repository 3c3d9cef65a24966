/*
 * Coroutine body that calls the activity's onLocalFilesCleared once and then finishes; it has no
 * suspension point, so a single invokeSuspend call completes it.
 */
package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;

public final  class ManageAccountTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ManageAccountActivity activity;

    public ManageAccountTask(ManageAccountActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ManageAccountTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance for the same activity and runs it, always returning
        // Unit.
        ManageAccountTask task = (ManageAccountTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the activity is called.
        kotlin.ResultKt.throwOnFailure(obj);
        activity.onLocalFilesCleared();
        return kotlin.Unit.INSTANCE;
    }
}
