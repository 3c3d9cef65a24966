/*
 * Runs Guide5Fragment.initContent on the given fragment as a one-shot coroutine body that never
 * suspends, so it finishes within its first resume.
 */
package app.reminder;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment;

public final class Guide5InitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Guide5Fragment fragment;

    public Guide5InitCoroutine(Guide5Fragment guide5Fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = guide5Fragment;
    }

    /**
     * Makes a fresh instance for the same fragment, bound to the new continuation; the scope
     * argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new Guide5InitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit, whatever invokeSuspend returned.
        Guide5InitCoroutine coroutine = (Guide5InitCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before any fragment work is
        // done.
        kotlin.ResultKt.throwOnFailure(obj);
        Guide5Fragment.initContent(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
