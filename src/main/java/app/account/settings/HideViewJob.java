/*
 * Coroutine body that sets the overlay view of a held ViewBinding to GONE, with the same steps as
 * HideOverlayJob. It never suspends, so invokeSuspend runs straight through once, and invoke
 * returns Unit after running it.
 */
package app.account.settings;

import android.view.View;
import app.binding2.ViewBinding;
import strings.StringDecoder;

public final class HideViewJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewBinding $overlayHolder;

    public HideViewJob(ViewBinding viewBinding, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$overlayHolder = viewBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new HideViewJob(this.$overlayHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideViewJob hideViewJob = (HideViewJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        hideViewJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        View overlay = this.$overlayHolder.overlay;
        StringDecoder.decodeString("", "");
        // 8 is View.GONE, which removes the view from layout as well as hiding it.
        overlay.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
