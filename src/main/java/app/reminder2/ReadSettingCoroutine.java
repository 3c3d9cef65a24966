/*
 * Coroutine body that reads the analyticsOptOut preference delegate and returns its Boolean
 * without suspending. ScheduleReminderCoroutine runs it on Dispatchers.IO and uses the result as
 * its overseas flag. Like the clearing coroutine, create ignores its receiver and returns a new
 * instance with arity 2.
 */
package app.reminder2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultUtils;

import app.water.AppPreferences;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReadSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReadSettingCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReadSettingCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadSettingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(obj);
        // The value is returned boxed; the caller unboxes it with booleanValue, so a null here
        // would throw there.
        Boolean value = (Boolean) AppPreferences.analyticsOptOut.getValue(AppPreferences.instance, AppPreferences.preferenceProperties[6]);
        return value;
    }
}
