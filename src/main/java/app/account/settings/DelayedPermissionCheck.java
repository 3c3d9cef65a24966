package app.account.settings;

import app.core.EventTracker;
import app.login.LoginHelper;
import app.util.AppUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class DelayedPermissionCheck extends W8.j_2 implements d9.p_2 {
    public final SettingsFragment owner;
    public int label;

    public DelayedPermissionCheck(SettingsFragment settingsFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new DelayedPermissionCheck(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedPermissionCheck) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ca.b_2.z(obj);
                this.label = 1;
                if (o9.C_2.j(300L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ca.b_2.z(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        if (owner.w() && owner.P.d == androidx.lifecycle.r_2.RESUMED) {
            boolean trackingEnabled = EventTracker.enabled;
            EventTracker.trackScreen(owner.f0(), AppUtils.decodeString("", ""));
            if ((GoogleApiAvailability.d.d(owner.f0(), GoogleApiAvailabilityLight.a) == 0) && !LoginHelper.isLoggedIn()) {
                EventTracker.trackOpen(owner.f0(), AppUtils.decodeString("", ""));
            }
            if ((owner.shouldLogEntry)) {
                EventTracker.trackEvent(owner.f0(), AppUtils.decodeString("", ""));
            }
        }
        return P8.p_2.a;
    }
}
