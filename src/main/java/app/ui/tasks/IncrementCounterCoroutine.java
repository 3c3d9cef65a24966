/*
 * Coroutine body that adds one to the integer preference AppPreferences.backupRetention, reading
 * and writing it through the delegated property at index 80 of preferenceProperties. It does not
 * suspend and returns Unit; ReadCounterCoroutine reads the same value back.
 */
package app.ui.tasks;

import app.util.AppUtils;
import app.water.AppPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class IncrementCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity goes straight to SuspendLambda; create always passes 2, matching the
     * scope-and-continuation shape of invoke.
     */
    public IncrementCounterCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncrementCounterCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncrementCounterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.getClass();
        KProperty[] properties = AppPreferences.preferenceProperties;
        // Index 80 must be the metadata entry for this same delegate, because both getValue and
        // setValue are given it; ReadCounterCoroutine uses the same index.
        KProperty property = properties[80];
        ReadWriteProperty backupRetention = AppPreferences.backupRetention;
        // Example: a stored value of 4 is read, becomes 5, and 5 is written back. The Number cast
        // accepts any boxed numeric type, and intValue truncates wider ones.
        int intValue = ((Number) backupRetention.getValue(appPreferences, property)).intValue() + 1;
        backupRetention.setValue(appPreferences, properties[80], Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
