/*
 * Runs as a coroutine body that, when the show-graphs preference is on, switches to the main
 * dispatcher to run the block that ApplyIconCoroutineKt.applyIconBlock builds from the held
 * handler and activity, and then clears that preference. invokeSuspend is a two-state machine:
 * state 0 checks the flag and starts the main-thread block, and state 1 resumes after it and falls
 * through to the clearing step. create copies the captured activity and handler into a fresh
 * instance, and invoke chains create with invokeSuspend so the job can be launched as a scope
 * lambda.
 */
package app.account.settings;

import android.app.Activity;
import app.handler.MixedTaskHandler;
import strings.StringDecoder;
import app.water.AppPreferences;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ActivityFlagResetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Activity $activity;
    public final MixedTaskHandler $handler;
    /**
     * Resume point: 0 before the main-thread block starts and 1 once it has been handed to
     * withContext; any other value is rejected.
     */
    public int label;

    public ActivityFlagResetJob(Activity activity, MixedTaskHandler mixedTaskHandler, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$activity = activity;
        this.$handler = mixedTaskHandler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ActivityFlagResetJob(this.$activity, this.$handler, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityFlagResetJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // A nonzero label means this call resumes after withContext suspended, and only 1 is
        // valid.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            AppPreferences appPreferences = AppPreferences.instance;
            // With the flag off, nothing runs and the preference is left as it is.
            if (!appPreferences.getShowGraphs()) {
                return kotlin.Unit.INSTANCE;
            }
            CoroutineDispatcher coroutineContextProvider = Dispatchers.getDefault();
            MainCoroutineDispatcher coroutineContext = Dispatchers.getMain();
            kotlin.jvm.functions.Function2 block = ApplyIconCoroutineKt.applyIconBlock(this.$handler, this.$activity);
            // The label is set before withContext is called so that a later resumption enters the
            // state-1 branch and does not run the check again.
            this.label = 1;
            // COROUTINE_SUSPENDED means the main-thread block has not finished yet; returning it
            // gives control back, and the caller resumes this method later with label 1.
            if (BuildersKt.withContext(coroutineContext, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached either directly, when withContext completes without suspending, or after
        // resumption, so the flag is cleared only once the main-thread block has run.
        AppPreferences appPreferences2 = AppPreferences.instance;
        appPreferences2.setShowGraphs(false);
        return kotlin.Unit.INSTANCE;
    }
}
