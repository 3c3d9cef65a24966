package app.account.settings;

import callbacks.ListenerCallback;
import appupdate.AppUpdater;
import app.util.AppUtils;
import app.water.AppPreferences;

public final class CheckSyncJob extends W8.j_2 implements d9.p_2 {
    public int label;
    public final SettingsFragment owner;

    public CheckSyncJob(SettingsFragment settingsFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new CheckSyncJob(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckSyncJob) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ca.b_2.z(obj);
                AppPreferences appPreferences = AppPreferences.instance;
                appPreferences.getClass();
                k9.k_2 prefProperty = AppPreferences.preferenceProperties[73];
                boolean booleanValue = ((Boolean) AppPreferences.showGraphs.getValue(appPreferences, prefProperty)).booleanValue();
                v9.e_2 defaultDispatcher = o9.K_2.a;
                p9.d_2 mainDispatcher = t9.o.a;
                BuildSettingsListJob buildSettingsListJob = new BuildSettingsListJob(this.owner, booleanValue, null);
                this.label = 1;
                if (o9.C_2.C(mainDispatcher, buildSettingsListJob, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ca.b_2.z(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        if (com.bumptech.glide.d_2.s()) {
            AppUpdater.checkForUpdate(new ListenerCallback(this.owner, 19));
        }
        return P8.p_2.a;
    }
}
