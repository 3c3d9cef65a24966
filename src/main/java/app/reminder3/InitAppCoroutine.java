/*
 * Suspendable block that syncs user data for the captured Application by calling
 * UserDataSync.syncUserData with false, then completes. It has no suspension points, so it has no
 * label field and no resume branch.
 */
package app.reminder3;

import results.ResultUtils;

import app.account.settings.UserDataSync;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;

    public InitAppCoroutine(Application application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitAppCoroutine(application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitAppCoroutine coroutine = (InitAppCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke ignores invokeSuspend's return value and returns Unit. This matches because
        // invokeSuspend never returns the suspension marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any sync work starts.
        ResultUtils.throwIfFailure(obj);
        UserDataSync.syncUserData(application, false);
        return Unit.INSTANCE;
    }
}
