/*
 * Waits 300 ms, then records analytics through EventTracker, but only if the fragment is still
 * added and resumed. It always sends a screen event, sends an open event when Play services are
 * available and the user is signed out, and sends a third event when getShowRestoreItem() is true.
 * The label field turns this into a state machine with one suspension point at the delay.
 */
package app.account.settings;

import app.core.EventTracker;
import app.login.LoginHelper;
import app.util.AppUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class DelayedPermissionCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsFragment owner;
    public int label;

    public DelayedPermissionCheck(SettingsFragment settingsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DelayedPermissionCheck(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedPermissionCheck) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // Label becomes 1 before delay, so a suspended resume goes straight to the checks
                // below.
                this.label = 1;
                if (kotlinx.coroutines.DelayKt.delay(300L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // If the job is cancelled during the delay, the resume carries a failure that
                // throwOnFailure rethrows, so no events are sent.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        // Both conditions are needed: isAdded is still true while the fragment is paused, and
        // requiring RESUMED drops events for a screen that is attached but no longer in front.
        if (owner.isAdded() && owner.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
            boolean trackingEnabled = EventTracker.enabled;
            EventTracker.trackScreen(owner.requireContext(), AppUtils.decodeString("", ""));
            // Zero is ConnectionResult.SUCCESS, the same test BuildSettingsListJob uses to decide
            // whether to show the account row.
            if ((GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(owner.requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) && !LoginHelper.isLoggedIn()) {
                EventTracker.trackOpen(owner.requireContext(), AppUtils.decodeString("", ""));
            }
            if ((owner.getShowRestoreItem())) {
                EventTracker.trackEvent(owner.requireContext(), AppUtils.decodeString("", ""));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
