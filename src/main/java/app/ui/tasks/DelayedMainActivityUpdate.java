/*
 * A suspend lambda that first suspends through CoroutineLauncher.delay(50L). Afterwards, if its
 * coroutine scope is still active and MainActivity is not finishing, it logs a message ending in
 * the home tab's id and switches the activity to HomeTab.HOME, passing forceShow through. The
 * scope given to invoke is kept in the scope field across the suspension so the check after the
 * delay can test it. label records whether the delay is about to start (0) or has resumed (1).
 */
package app.ui.tasks;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.bridge.MultiHandler;
import home.HomeTab;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import logging.AppLogger;
import results.ResultUtils;
import app.util.AppUtils;
import app.callback.TextBuilder;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

// After a short delay, switches MainActivity to the home tab while the scope is active
public final class DelayedMainActivityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MainActivity activity;
    public final boolean forceShow;
    /**
     * Holds the CoroutineScope passed to create. It is read back in case 1 because local variables
     * do not survive a suspension.
     */
    public Object scope;

    public DelayedMainActivityUpdate(Continuation completion, MainActivity activity, boolean forceShow) {
        super(2, completion);
        this.activity = activity;
        this.forceShow = forceShow;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        DelayedMainActivityUpdate updater = new DelayedMainActivityUpdate(completion, this.activity, this.forceShow);
        // Stored on the new instance because invoke passes only Unit as the result, so this field
        // is the only way invokeSuspend can reach the scope.
        updater.scope = scope;
        return updater;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedMainActivityUpdate)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope;
        Object coroutineResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwIfFailure(result);
                coroutineScope = (CoroutineScope)this.scope;
                this.scope = coroutineScope;
                // Set before the delay so that a resumed call skips straight to the scope and
                // activity checks.
                this.label = 1;
                if (CoroutineLauncher.delay(50L, this) == coroutineResult) {
                    return coroutineResult;
                }
                break;
            case 1:
                coroutineScope = (CoroutineScope)this.scope;
                ResultUtils.throwIfFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        // Both checks run after the delay, because time has passed by then. If the scope was
        // cancelled or the activity began finishing meanwhile, the log and the tab switch are both
        // skipped.
        if (CoroutineLauncher.isActive(coroutineScope) && !this.activity.isFinishing()) {
            var logger = AppLogger.INSTANCE;
            StringBuilder builder = (new StringBuilder()).append(AppUtils.decodeString("", ""));
            // The log text is the decoded prefix, then the home tab's id, then a closing ')'.
            logger.log(TextBuilder.appendTo(builder, HomeTab.HOME.id, ')'));
            this.activity.switchTab(HomeTab.HOME, this.forceShow);
        }

        return Unit.INSTANCE;
    }
}
