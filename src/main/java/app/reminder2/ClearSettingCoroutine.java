package app.reminder2;

import lambda.SuspendLambda;

import continuation.Continuation2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultUtils;

import app.water.AppPreferences;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearSettingCoroutine extends SuspendLambda implements Function2 {
    public ClearSettingCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ClearSettingCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSettingCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(obj);
        AppPreferences.analyticsOptOut.setValue(AppPreferences.instance, AppPreferences.preferenceProperties[6], Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
