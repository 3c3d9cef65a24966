/*
 * Coroutine body that waits the given number of milliseconds, logs a warning that includes the
 * delay, and then calls SplashActivity.proceedToMain. Label 0 starts the delay and label 1 is its
 * resumption, so the log and navigation run once, after the wait, on whichever path completes it.
 */
package app.ui.tasks;

import app.bridge.MultiHandler;
import logging.AppLogger;
import app.nav.IntentLauncher;
import strings.StringDecoder;
import app.util.AppUtils;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;

public final class SplashDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    /**
     * Wait length in milliseconds, carried into every instance that create builds.
     */
    public final long delayMillis;
    public int label;

    public SplashDelayCoroutine(long delay, SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delay;
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashDelayCoroutine(this.delayMillis, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        long delay = this.delayMillis;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 1;
            // If the delay suspends, the marker is returned and invokeSuspend is called again
            // later with label 1.
            if (CoroutineLauncher.delay(delay, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        var multiHandler = AppLogger.logger;
        // The delay value is embedded in the log text between two decoded fragments.
        multiHandler.logWarn(StringDecoder.decodeString("", "") + delay + StringDecoder.decodeString("", ""));
        IntentLauncher launcher = SplashActivity.launcher;
        // Reached only after the full wait, whether delay returned at once or resumed later.
        this.activity.proceedToMain();
        return Unit.INSTANCE;
    }
}
