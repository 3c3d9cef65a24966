package app.reminder;

import app.core.EventTracker;
import app.util.AppUtils;
import app.water.AppPreferences;
import base.BaseFragment;

public final class PermissionCheckCoroutine extends W8.j_2 implements d9.p_2 {
    public final GuideFragment owner;

    public PermissionCheckCoroutine(GuideFragment guideFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = guideFragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new PermissionCheckCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionCheckCoroutine coroutine = (PermissionCheckCoroutine) create((o9.A_2) obj, (U8.f_2) obj2);
        P8.p_2 unit = P8.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        AppPreferences appPreferences = AppPreferences.instance;
        boolean darkMode = appPreferences.getDarkMode();
        BaseFragment guideFragment = this.owner;
        if (darkMode) {
            boolean enabled = EventTracker.enabled;
            k9.k_2[] delegatedProperties = GuideFragment.delegatedProperties;
            EventTracker.trackIfEnabled(guideFragment.requireHostContext(), AppUtils.decrypt("", ""));
        }
        if (appPreferences.getVibrate()) {
            boolean enabled = EventTracker.enabled;
            k9.k_2[] delegatedProperties = GuideFragment.delegatedProperties;
            EventTracker.trackIfEnabled(guideFragment.requireHostContext(), AppUtils.decrypt("", ""));
        }
        if (appPreferences.getSoundEnabled()) {
            boolean enabled = EventTracker.enabled;
            k9.k_2[] delegatedProperties = GuideFragment.delegatedProperties;
            EventTracker.trackIfEnabled(guideFragment.requireHostContext(), AppUtils.decrypt("", ""));
        }
        return P8.p_2.a;
    }
}
