/*
 * Coroutine body that sets the binding's image view to a fixed drawable resource id;
 * PlaceholderFlagResetJob runs it on the main dispatcher. It has no suspension point, so
 * invokeSuspend runs once straight through, and invoke returns Unit itself.
 */
package app.account.settings;

import app.binding2.ViewBinding;

public final class PlaceholderImageJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewBinding $imageView;

    public PlaceholderImageJob(ViewBinding viewBinding, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$imageView = viewBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new PlaceholderImageJob(this.$imageView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaceholderImageJob placeholderImageJob = (PlaceholderImageJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        placeholderImageJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // setImageResource touches the view, so this must run on the main thread, which the caller
        // ensures through withContext.
        this.$imageView.image.setImageResource(2131231329);
        return kotlin.Unit.INSTANCE;
    }
}
