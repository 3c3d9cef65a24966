/*
 * Logs one analytics event and then starts a background job, all as a coroutine body that never
 * suspends. invokeSuspend picks the event value from LaunchState.firstLaunch. It sends that value
 * with a decoded key through AnalyticsEvents.log, using the application context held by
 * AppContextHolder. It then hands a decoded string to WaterUtils.runInBackground.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.WaterUtils;
import strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public AnalyticsSetupTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsSetupTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for this call and runs its body right away. It drops
        // invokeSuspend's return value because the body has no suspension point and always yields
        // Unit.
        AnalyticsSetupTask apply = (AnalyticsSetupTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        apply.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed Result, so nothing below
        // runs on an error.
        kotlin.ResultKt.throwOnFailure(obj);
        String key = StringDecoder.decodeString("", "");
        // The event value is one of two decoded strings, chosen by whether this is the first
        // launch.
        String string = app.core.LaunchState.firstLaunch ? StringDecoder.decodeString("", "") : StringDecoder.decodeString("", "");
        app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, key, string);
        WaterUtils.runInBackground(StringDecoder.decodeString("", ""));
        return Unit.INSTANCE;
    }
}
