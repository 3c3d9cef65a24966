/*
 * A two-argument suspend block that, run in a coroutine scope, calls showNativeAd once for the
 * language activity it was built with and finishes with Unit. It never suspends.
 */
package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine block that shows the loaded native ad on the language screen (see showNativeAd).
public final class NativeAdShowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private final GuideLanguageActivity activity;

    public NativeAdShowLambda(GuideLanguageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same activity and the new continuation, so
        // no state carries over between runs.
        return new NativeAdShowLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeAdShowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure passed in is rethrown before the ad is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        NativeAdShowLambdaKt.showNativeAd(this.activity);
        return Unit.INSTANCE;
    }
}
