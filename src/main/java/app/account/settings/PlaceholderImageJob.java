package app.account.settings;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderImageJob extends coroutine.internal.SuspendLambda implements functions.Function2 {
    public final ViewBinding $imageView;

    public PlaceholderImageJob(ViewBinding viewBinding, coroutine.context.Continuation2 continuation2) {
        super(2, continuation2);
        this.$imageView = viewBinding;
    }

    @Override
    public final coroutine.context.Continuation2 create(Object obj, coroutine.context.Continuation2 continuation2) {
        return new PlaceholderImageJob(this.$imageView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaceholderImageJob placeholderImageJob = (PlaceholderImageJob) create((coroutine.CoroutineScope) obj, (coroutine.context.Continuation2) obj2);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        placeholderImageJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine.intrinsics.CoroutineSingletons coroutineSingletons = coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.util3.AppUtils.throwIfFailure(obj);
        this.$imageView.image.setImageResource(2131231329);
        return runtime.Unit.INSTANCE;
    }
}
