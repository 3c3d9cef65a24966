/*
 * Single-step coroutine body that shows a short toast on the activity and writes an info log
 * entry. ClearDatabaseCoroutine runs it on the main dispatcher after its delete. It never
 * suspends, so invokeSuspend finishes in one call and returns Unit.
 */
package app.debug;

import android.widget.Toast;

import logging.AppLogger;

import app.util.AppUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class ClearLogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DebugAddDrinkActivity activity;

    public ClearLogCoroutine(DebugAddDrinkActivity debugAddDrinkActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = debugAddDrinkActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearLogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Builds a fresh instance through create and runs it immediately with Unit as the incoming
        // result.
        return ((ClearLogCoroutine)this.create(((kotlinx.coroutines.CoroutineScope)obj), ((kotlin.coroutines.Continuation)obj1))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String s = AppUtils.decodeString("", "");
        // Duration 0 is Toast.LENGTH_SHORT. Showing a toast needs the main thread, which the
        // caller's Dispatchers.Main context provides.
        Toast.makeText(this.activity, s, 0).show();
        AppLogger.INSTANCE.info(AppUtils.decodeString("", ""));
        return kotlin.Unit.INSTANCE;
    }
}
