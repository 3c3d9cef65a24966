/*
 * Coroutine body that hides the overlay view of a held ViewBinding by setting it to GONE;
 * OverlayFlagResetJob runs it on the main dispatcher. It has no suspension point, so invokeSuspend
 * has a single state and the class keeps no label field.
 */
package app.account.settings;

import android.view.View;
import app.binding2.ViewBinding;
import strings.StringDecoder;

public final class HideOverlayJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewBinding $overlayHolder;

    public HideOverlayJob(ViewBinding viewBinding, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$overlayHolder = viewBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new HideOverlayJob(this.$overlayHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke drops the result of invokeSuspend and returns Unit itself; because the body never
        // suspends, that result is always Unit anyway.
        HideOverlayJob hideOverlayJob = (HideOverlayJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        hideOverlayJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        View overlay = this.$overlayHolder.overlay;
        StringDecoder.decodeString("", "");
        // 8 is View.GONE, so the overlay is hidden and takes no space in the layout.
        overlay.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
