/*
 * Reads the keepScreenOn boolean preference and returns it boxed, without suspending.
 * CheckPermissionCoroutine runs it on the IO dispatcher and uses the value to decide whether to go
 * on with the permission checks or call onConfirm at once.
 */
package app.dialog;

import app.water.AppPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class ReadFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReadFlagCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ReadFlagCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReadFlagCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppPreferences pref = AppPreferences.instance;
        KProperty[] props = AppPreferences.preferenceProperties;
        // props[74] is the property metadata handed to the delegate's getValue; ResetFlagCoroutine
        // uses the same index to write this value.
        boolean checked = ((Boolean) AppPreferences.keepScreenOn.getValue(pref, props[74])).booleanValue();
        return Boolean.valueOf(checked);
    }
}
