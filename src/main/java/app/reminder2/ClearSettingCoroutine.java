package app.reminder2;

import lambda.SuspendLambda;

import continuation.Continuation2;

import lang.Unit;

import intrinsics.CoroutineSingletons;

import app.result.ResultUtils;

import app.water.AppPreferences;

import functions.Function2;

import coroutines.CoroutineScope;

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
