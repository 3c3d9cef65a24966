/*
 * Coroutine body that reads the integer preference backupRetention through the delegate at index
 * 80 of preferenceProperties and returns it boxed as an Integer; IncrementCounterCoroutine raises
 * the same value by one. It never suspends, so the value is the result of the first invokeSuspend
 * call.
 */
package app.ui.tasks;

import app.util.AppUtils;
import app.water.AppPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class ReadCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ReadCounterCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadCounterCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadCounterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.instance;
        KProperty property = AppPreferences.preferenceProperties[80];
        appPreferences.getClass();
        // new Integer always allocates a fresh box rather than a cached one, so callers must
        // compare the result by value, not identity.
        return new Integer(((Number) AppPreferences.backupRetention.getValue(appPreferences, property)).intValue());
    }
}
