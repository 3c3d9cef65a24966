/*
 * Single-step coroutine body that shows the stored message as a short toast on a DebugActivity and
 * returns Unit without suspending.
 */
package app.debug;

import android.widget.Toast;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity;

public final class ShowToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DebugActivity activity;
    public final String message;

    public ShowToastCoroutine(DebugActivity activity, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance per launch keeps the activity and message with the new continuation.
        return new ShowToastCoroutine(this.activity, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowToastCoroutine)this.create(((kotlinx.coroutines.CoroutineScope)obj), ((kotlin.coroutines.Continuation)obj1))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any toast is shown.
        kotlin.ResultKt.throwOnFailure(result);
        String s = this.message;
        // The toast must be made on the main thread, so this body has to run in a main dispatcher
        // context.
        Toast.makeText(this.activity, s, 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
