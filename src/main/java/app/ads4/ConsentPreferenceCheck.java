/*
 * A coroutine body that returns, as a boxed Boolean, whether a stored preference equals an
 * expected decoded value. If the preference first holds a particular decoded value, it is replaced
 * with a config string and saved. Nothing here suspends, so invoke runs it to completion at once.
 */
package app.ads4;

import app.delegate.MutableValueDelegate;
import app.ui.AppPreferences;
import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class ConsentPreferenceCheck extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public ConsentPreferenceCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any preference is read.
        kotlin.ResultKt.throwOnFailure(result);
        AppPreferences prefs = AppPreferences.instance;

        KProperty[] properties = AppPreferences.delegatedProperties;
        // Index 7 of the delegated property array picks the preference that the delegate reads and
        // writes.
        KProperty property = properties[7];
        MutableValueDelegate prefDelegate = AppPreferences.prefDelegate;
        String stored = (String) prefDelegate.getValue(prefs, property);
        if (AppUtils.decodeString("", "").equals(stored)) {
            stored = app.util2.AppUtils.getConfigString(
                    AppUtils.decodeString("", ""),
                    AppUtils.decodeString("", "")
            );
            // Persisting the config value means later checks read it from preferences instead of
            // fetching it again.
            prefDelegate.setValue(prefs, properties[7], stored);
        }
        String expected = AppUtils.decodeString("", "");
        // Calling equals on the decoded constant makes a null stored value give false rather than
        // throw.
        return expected.equals(stored);
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation completion) {
        // The value argument is ignored, and each call builds a fresh instance with arity 2.
        return new ConsentPreferenceCheck(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConsentPreferenceCheck) create(
                (CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
