/*
 * Reports the user's current settings as tracking events: for each of dark mode, vibrate and sound
 * that is on in AppPreferences, it sends one EventTracker event using the guide fragment's host
 * context. The three checks are independent, so a run sends between zero and three events, and the
 * body never suspends.
 */
package app.reminder;

import app.core.EventTracker;
import app.util.AppUtils;
import app.water.AppPreferences;
import base.BaseFragment;

public final class PermissionCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GuideFragment owner;

    public PermissionCheckCoroutine(GuideFragment guideFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = guideFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PermissionCheckCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit regardless of its result.
        PermissionCheckCoroutine coroutine = (PermissionCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any preference is read.
        kotlin.ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.instance;
        // Values come from the shared preferences instance when the body runs, so the events
        // reflect the settings at that moment.
        boolean darkMode = appPreferences.getDarkMode();
        BaseFragment guideFragment = this.owner;
        if (darkMode) {
            boolean enabled = EventTracker.enabled;
            EventTracker.trackIfEnabled(guideFragment.requireHostContext(), AppUtils.decrypt("", ""));
        }
        // This is not an else branch: vibrate is checked even when dark mode has already sent an
        // event, and the same holds for sound below.
        if (appPreferences.getVibrate()) {
            boolean enabled = EventTracker.enabled;
            EventTracker.trackIfEnabled(guideFragment.requireHostContext(), AppUtils.decrypt("", ""));
        }
        if (appPreferences.getSoundEnabled()) {
            boolean enabled = EventTracker.enabled;
            EventTracker.trackIfEnabled(guideFragment.requireHostContext(), AppUtils.decrypt("", ""));
        }
        return kotlin.Unit.INSTANCE;
    }
}
