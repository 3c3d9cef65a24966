/*
 * Coroutine body that waits half a second, shows an ad through AdManager for the SplashActivity,
 * and then sets the activity's isReadyToNavigate flag. The 500 ms delay is the only suspension
 * point, with label 1 marking the resumption, and any label other than 0 or 1 throws.
 */
package app.ui.tasks;

import app.ads4.AdManager;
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

public final class SplashReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public int label;

    public SplashReadyCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashReadyCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashReadyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 1;
            // The 500 ms wait is fixed here, unlike SplashDelayCoroutine where the length is
            // passed in.
            if (CoroutineLauncher.delay(500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        AdManager.showAd(this.activity);
        // Set only after showAd returns, so code reading the flag sees true only once the ad call
        // has been made.
        this.activity.isReadyToNavigate = true;
        return Unit.INSTANCE;
    }
}
