package app.account.settings;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import strings.StringDecoder;

public final class HideViewJob extends coroutine.internal.SuspendLambda implements functions.Function2 {
    public final ViewBinding $overlayHolder;

    public HideViewJob(ViewBinding viewBinding, coroutine.context.Continuation2 continuation2) {
        super(2, continuation2);
        this.$overlayHolder = viewBinding;
    }

    @Override
    public final coroutine.context.Continuation2 create(Object obj, coroutine.context.Continuation2 continuation2) {
        return new HideViewJob(this.$overlayHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideViewJob hideViewJob = (HideViewJob) create((coroutine.CoroutineScope) obj, (coroutine.context.Continuation2) obj2);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        hideViewJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine.intrinsics.CoroutineSingletons coroutineSingletons = coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.util3.AppUtils.throwIfFailure(obj);
        View overlay = this.$overlayHolder.overlay;
        StringDecoder.decodeString("", "");
        overlay.setVisibility(8);
        return runtime.Unit.INSTANCE;
    }
}
