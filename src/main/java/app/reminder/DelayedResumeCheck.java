/*
 * Waits 300 ms after DrinkingTabFragment.onStart launches it, then records a value event through
 * EventTracker if the fragment is still resumed. The body is a two-state suspend-lambda machine.
 * State 0 starts the delay and may suspend, state 1 is the resumed entry, and any other state
 * throws IllegalStateException. Each onStart launches a new instance, so every start of the
 * fragment can log once.
 */
package app.reminder;

import androidx.lifecycle.Lifecycle;

import app.core.EventTracker;
import app.util.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedResumeCheck extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int state;
    public final DrinkingTabFragment fragment;

    public DelayedResumeCheck(DrinkingTabFragment fragment, Continuation completion)
    {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        return new DelayedResumeCheck(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((DelayedResumeCheck) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object scope)
    {
        DrinkingTabFragment fragment;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentState = this.state;

        if (currentState != 0)
        {
            if (currentState == 1)
            {
                ResultKt.throwOnFailure(scope);
            }
            else
            {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
        }
        else
        {
            ResultKt.throwOnFailure(scope);
            // Storing state 1 before the delay makes the resumed call skip the delay branch.
            this.state = 1;

            Object delayResult = DelayKt.delay(300L, this);
            if (delayResult == suspended)
            {
                return suspended;
            }
        }

        fragment = this.fragment;

        // A fragment paused or stopped during the delay logs nothing, and requireActivity is only
        // reached while the fragment is resumed.
        if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
        {
            String tag = AppUtils.decodeString("", "");
            int currentTabIndex = DrinkingTabFragment.tabIndex;
            EventTracker.trackValue(fragment.requireActivity(), tag);
        }

        return Unit.INSTANCE;
    }
}
