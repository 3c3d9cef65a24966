package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;

import app.auth.AuthSession;
import app.ui.tabs.AppHelper;
import app.util3.AppUtils;

public final class ManageAccountCoroutine extends W8.j_2 implements d9.p_2 {
    public final ManageAccountActivity activity;
    public final boolean clearCache;
    public int stateIndex;

    public ManageAccountCoroutine(ManageAccountActivity activity, boolean z, U8.f_2 completion) {
        super(2, completion);
        this.clearCache = z;
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ManageAccountCoroutine(activity, clearCache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ManageAccountCoroutine coroutine = (ManageAccountCoroutine) create((o9.A_2) scope, (U8.f_2) continuation);
        return coroutine.invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = stateIndex;
        P8.p_2 unit = P8.p_2.a;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            ca.b_2.z(obj);
        } else {
            ca.b_2.z(obj);
            AppHelper helper = ManageAccountActivity.fileUtil;
            ManageAccountActivity fullscreenActivity = activity;
            fullscreenActivity.dismissDialog();
            if (clearCache) {
                try {
                    AuthSession.clear(fullscreenActivity);
                } catch (Throwable unused) {
                }
            }
            stateIndex = 1;
            v9.d_2 coroutineContext = o9.K_2.b;
            ClearLocalFilesJob timeError = new ClearLocalFilesJob(fullscreenActivity, clearCache, null);
            Object outcome = o9.C_2.C(coroutineContext, timeError, this);
            if (outcome == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return unit;
    }
}
