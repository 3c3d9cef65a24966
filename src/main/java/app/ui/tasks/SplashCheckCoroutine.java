/*
 * Coroutine body that asks DiskSpaceChecker to warn about low storage on the splash screen and
 * finishes the SplashActivity when the checker reports true. warnIfLowSpace is the only suspension
 * point; its Boolean arrives either directly or, after suspension, as the obj passed to the
 * label-1 resumption, and both paths meet at the same check.
 */
package app.ui.tasks;

import strings.StringDecoder;
import app.util.AppUtils;
import diskspace.DiskSpaceChecker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;

public final class SplashCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SplashActivity activity;

    public SplashCheckCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashCheckCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        SplashActivity splashActivity = this.activity;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            DiskSpaceChecker diskSpaceChecker = DiskSpaceChecker.instance;
            this.label = 1;
            // The result is assigned to obj so that the immediate return and the resumed value
            // share the code below; the label is set first so a resumption skips the call.
            obj = diskSpaceChecker.warnIfLowSpace(splashActivity, 2131886629, 2131886118, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // A true result closes the splash screen, false lets it continue; the cast fails if the
        // checker produces anything other than a Boolean.
        if (((Boolean) obj).booleanValue()) {
            splashActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
