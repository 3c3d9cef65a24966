package app.account.settings;

import android.app.Activity;
import app.handler.MixedTaskHandler;
import strings.StringDecoder;
import app.water.AppPreferences;
import coroutine.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutine.android.UiDispatcher;
import coroutine.scheduling.CoroutineContextProvider;

public final class ActivityFlagResetJob extends coroutine.internal.SuspendLambda implements functions.Function2 {
    public final Activity $activity;
    public final MixedTaskHandler $handler;
    public int label;

    public ActivityFlagResetJob(Activity activity, MixedTaskHandler mixedTaskHandler, coroutine.context.Continuation2 continuation2) {
        super(2, continuation2);
        this.$activity = activity;
        this.$handler = mixedTaskHandler;
    }

    @Override
    public final coroutine.context.Continuation2 create(Object obj, coroutine.context.Continuation2 continuation2) {
        return new ActivityFlagResetJob(this.$activity, this.$handler, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityFlagResetJob) create((coroutine.CoroutineScope) obj, (coroutine.context.Continuation2) obj2)).invokeSuspend(runtime.Unit.INSTANCE);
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
            AppPreferences appPreferences = AppPreferences.instance;
            if (!((Boolean) AppPreferences.showGraphs.getValue(appPreferences, AppPreferences.preferenceProperties[73])).booleanValue()) {
                return runtime.Unit.INSTANCE;
            }
            CoroutineContextProvider coroutineContextProvider = CoroutineDispatchers.defaultDispatcher;
            UiDispatcher coroutineContext = app.lockfree.MainDispatcher.dispatcher;
            ApplyIconCoroutine block = new ApplyIconCoroutine(this.$activity, this.$handler, null);
            this.label = 1;
            if (CoroutineBuilders.withContext(coroutineContext, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        AppPreferences appPreferences2 = AppPreferences.instance;
        AppPreferences.showGraphs.setValue(appPreferences2, AppPreferences.preferenceProperties[73], (Object) Boolean.FALSE);
        return runtime.Unit.INSTANCE;
    }
}
