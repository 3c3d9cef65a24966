package app.account.settings;

import androidx.viewbinding.ViewBinding;
import strings.StringDecoder;
import app.water.AppPreferences;
import coroutine.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutine.android.UiDispatcher;
import coroutine.scheduling.CoroutineContextProvider;

public final class OverlayFlagResetJob extends coroutine.internal.SuspendLambda implements functions.Function2 {
    public final ViewBinding $overlayHolder;
    public int label;

    public OverlayFlagResetJob(ViewBinding viewBinding, coroutine.context.Continuation2 continuation2) {
        super(2, continuation2);
        this.$overlayHolder = viewBinding;
    }

    @Override
    public final coroutine.context.Continuation2 create(Object obj, coroutine.context.Continuation2 continuation2) {
        return new OverlayFlagResetJob(this.$overlayHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayFlagResetJob) create((coroutine.CoroutineScope) obj, (coroutine.context.Continuation2) obj2)).invokeSuspend(runtime.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine.intrinsics.CoroutineSingletons coroutineSingletons = coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            app.util3.AppUtils.throwIfFailure(obj);
        } else {
            app.util3.AppUtils.throwIfFailure(obj);
            if (!AppPreferences.instance.getHasOnboarded()) {
                return runtime.Unit.INSTANCE;
            }
            CoroutineContextProvider coroutineContextProvider = CoroutineDispatchers.defaultDispatcher;
            UiDispatcher coroutineContext = app.lockfree.MainDispatcher.dispatcher;
            HideOverlayJob block = new HideOverlayJob(this.$overlayHolder, null);
            this.label = 1;
            if (CoroutineBuilders.withContext(coroutineContext, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        AppPreferences appPreferences = AppPreferences.instance;
        AppPreferences.hasOnboarded.setValue(appPreferences, AppPreferences.preferenceProperties[72], (Object) Boolean.FALSE);
        return runtime.Unit.INSTANCE;
    }
}
