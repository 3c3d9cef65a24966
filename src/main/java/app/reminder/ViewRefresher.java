/*
 * Asks UserDataSync to sync user data for the fragment's context, with false as the flag, after a
 * record change has been saved. DeleteRecordCoroutine runs it on the main dispatcher. It has no
 * suspension points, so invoke runs the body at once and returns Unit.
 */
package app.reminder;

import android.content.Context;

import app.account.settings.UserDataSync;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewRefresher extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final HistoryDayFragment fragment;

    public ViewRefresher(HistoryDayFragment fragment, Continuation completion)
    {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        // A new instance shares the same fragment, as the coroutine machinery needs for each
        // start.
        return new ViewRefresher(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        ViewRefresher refresher = (ViewRefresher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object scope)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(scope);
        // requireContext throws IllegalStateException if the fragment was detached during the IO
        // work that came before this step.
        Context context = this.fragment.requireContext();
        UserDataSync.syncUserData(context, false);
        return Unit.INSTANCE;
    }
}
