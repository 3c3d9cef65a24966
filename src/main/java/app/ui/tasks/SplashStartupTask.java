/*
 * Runs the splash activity's start step as a resumable coroutine block. label records how far it
 * got, so runSplashStartupTask can return the suspend marker and the block later resumes here to
 * finish with Unit.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;

// The splash screen's start step as a coroutine block: runs runSplashStartupTask for the activity.
public final class SplashStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the start step runs and 1 once it has been called; any other value reaches the
     * default branch.
     */
    public int label;
    public final SplashActivity activity;

    public SplashStartupTask(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashStartupTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashStartupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 and does not
                // run the step again.
                this.label = 1;
                if (SplashStartupTaskKt.runSplashStartupTask(this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, the result carries the step's outcome; a failure is rethrown here
                // rather than finishing with Unit.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(app.util.AppUtils.decodeString("", ""));
        }
        return Unit.INSTANCE;
    }
}
