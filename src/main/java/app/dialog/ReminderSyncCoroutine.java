package app.dialog;

import app.binding2.FormBinding;
import app.water.AppPreferences;

public final class ReminderSyncCoroutine extends W8.j_2 implements d9.p_2 {
    public int label;
    public final ReminderSettingsDialog owner;
    public final FormBinding settingsModel;

    public ReminderSyncCoroutine(ReminderSettingsDialog reminderSettingsDialog, FormBinding formBinding, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = reminderSettingsDialog;
        this.settingsModel = formBinding;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 continuation) {
        return new ReminderSyncCoroutine(this.owner, this.settingsModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReminderSyncCoroutine) create((o9.A_2) scope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ca.b_2.z(result);
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            appPreferences.getClass();
            k9.k_2 prefProperty = AppPreferences.preferenceProperties[45];
            this.owner.elapsed = ((Number) AppPreferences.lastUpdateTime.getValue(appPreferences, prefProperty)).longValue();
            int maxDrinks = appPreferences.getMaxDrinks();
            v9.e_2 defaultScheduler = o9.K_2.a;
            p9.d_2 mainDispatcher = t9.o.a;
            LoadSettingsCoroutine loadSettingsCoroutine = new LoadSettingsCoroutine(this.owner, maxDrinks, this.settingsModel, null);
            this.label = 1;
            if (o9.C_2.C(mainDispatcher, loadSettingsCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ca.b_2.z(result);
        } else {
            throw new IllegalStateException(X3.a_2.m("", ""));
        }
        return P8.p_2.a;
    }
}
