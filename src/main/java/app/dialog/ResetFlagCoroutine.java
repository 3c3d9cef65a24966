/*
 * Sets the keepScreenOn preference to false and returns Unit. CheckPermissionCoroutine runs it on
 * IO after finding the flag set, so a later check reads false and goes straight to onConfirm
 * unless something sets the flag again.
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

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetFlagCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ResetFlagCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetFlagCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppPreferences pref = AppPreferences.instance;
        KProperty[] props = AppPreferences.preferenceProperties;
        // Uses the same property index 74 as ReadFlagCoroutine, so both touch the same stored
        // value.
        AppPreferences.keepScreenOn.setValue(pref, props[74], false);
        return Unit.INSTANCE;
    }
}
