/*
 * Waits 300 ms after launch and then, only if the HistoryPagerFragment is still resumed, records
 * an analytics event chosen by the selected tab. It is a Kotlin suspend-lambda state machine.
 * State 0 starts the delay and may suspend, and the resumed call enters with state 1 and goes on
 * to the tab check. A selected tab other than 0, 1 or 2 records nothing.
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

public final class DelayedPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Resume point of the state machine: 0 before the delay, 1 once the delay has been started.
     * Any other value makes invokeSuspend throw IllegalStateException.
     */
    public int state;
    public final HistoryPagerFragment host;

    public DelayedPermissionCheck(HistoryPagerFragment host, Continuation completion)
    {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion)
    {
        return new DelayedPermissionCheck(this.host, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        DelayedPermissionCheck checker = (DelayedPermissionCheck) create((CoroutineScope) p1,
                (Continuation) p2);
        // This returns the invokeSuspend result, so the caller sees COROUTINE_SUSPENDED while the
        // delay is pending.
        return checker.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        HistoryPagerFragment host;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentState = this.state;

        if (currentState != 0)
        {
            if (currentState == 1)
            {
                ResultKt.throwOnFailure(result);
            }
            else
            {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
        }
        else
        {
            ResultKt.throwOnFailure(result);
            // The state is set before delay so that when the dispatcher resumes this continuation,
            // invokeSuspend goes straight past the delay.
            this.state = 1;

            Object delayResult = DelayKt.delay(300L, this);
            // If delay finished without suspending, execution falls through to the lifecycle check
            // in the same call.
            if (delayResult == suspended)
            {
                return suspended;
            }
        }

        host = this.host;

        // Checking RESUMED after the delay means a screen left within those 300 ms logs nothing.
        // It also ensures requireActivity has an activity to return.
        if (host.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
        {
            int selectedTab = host.getSelectedTab();

            if (selectedTab != 0)
            {
                if (selectedTab != 1)
                {
                    if (selectedTab == 2)
                    {
                        EventTracker.trackActivityLegacy(AppUtils.decodeString("", ""),
                                host.requireActivity());
                    }
                }
                else
                {
                    EventTracker.trackActivityLegacy(AppUtils.decodeString("", ""),
                            host.requireActivity());
                }
            }
            else
            {
                String tag = AppUtils.decodeString("", "");
                EventTracker.trackActivityLegacy(tag, host.requireActivity());
            }
        }

        return Unit.INSTANCE;
    }
}
