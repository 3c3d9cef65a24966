/*
 * Coroutine that tears down the manage account screen's state. It dismisses the activity's dialog,
 * clears the stored session when clearCache is set, then runs the job from
 * ClearLocalFilesJob.block on the IO dispatcher with the same clearCache flag. stateIndex 0 does
 * this work, 1 is the resumed call after the IO job, and any other value throws.
 */
package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;

import app.auth.AuthSession;
import app.ui.tabs.AppHelper;
import app.util.AppUtils;

public final class ManageAccountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ManageAccountActivity activity;
    /**
     * Controls whether AuthSession.clear runs and what ClearLocalFilesJob.block receives; create
     * copies it into each new instance.
     */
    public final boolean clearCache;
    public int stateIndex;

    public ManageAccountCoroutine(ManageAccountActivity activity, boolean z, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.clearCache = z;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ManageAccountCoroutine(activity, clearCache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ManageAccountCoroutine coroutine = (ManageAccountCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = stateIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            Object helper = ManageAccountActivity.Companion;
            ManageAccountActivity fullscreenActivity = activity;
            // Runs on the dispatcher this coroutine was started on, before any IO work begins.
            fullscreenActivity.dismissDialog();
            if (clearCache) {
                // Any throwable from clearing the session is ignored, so the local file clearing
                // still runs.
                try {
                    AuthSession.clear(fullscreenActivity);
                } catch (Throwable unused) {
                }
            }
            // Set before withContext so that a resumed call goes to state 1 and simply returns
            // Unit.
            stateIndex = 1;
            kotlinx.coroutines.CoroutineDispatcher coroutineContext = kotlinx.coroutines.Dispatchers.getIO();
            kotlin.jvm.functions.Function2 timeError = ClearLocalFilesJob.block(fullscreenActivity, clearCache);
            Object outcome = kotlinx.coroutines.BuildersKt.withContext(coroutineContext, timeError, this);
            // The suspend marker is returned while the IO job is still running; otherwise the job
            // has already finished and Unit follows.
            if (outcome == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return unit;
    }
}
