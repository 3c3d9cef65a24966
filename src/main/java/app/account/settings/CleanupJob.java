package app.account.settings;

import app.binding.ActivityStateChecker;
import app.util.AppUtils;
import app.water.DailyStatsUpdater;

public final class CleanupJob extends W8.j_2 implements d9.p_2 {
    public int label;
    public final SettingsFragment owner;

    public CleanupJob(SettingsFragment settingsFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 continuation) {
        return new CleanupJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupJob) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ca.b_2.z(obj);
                this.label = 1;
                if (o9.C_2.C(o9.K_2.b, new DailyStatsUpdater(2, null), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ca.b_2.z(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        BasePicker companion = SettingsFragment.Companion;
        final SettingsFragment settingsFragment = this.owner;
        ActionItem actionItem = settingsFragment.getActionItem();
        if (actionItem != null) {
            settingsFragment.updateActionItem(actionItem);
        }
        IntConfigBase reminderItem = (IntConfigBase) settingsFragment.getContainer().a(2131362756);
        if (reminderItem != null && settingsFragment.w() && (IntConfigBase) settingsFragment.getContainer().a(2131362756) != null) {
            settingsFragment.getContainer().c(2131362756, reminderItem);
        }
        P8.k_2 lazyState = ActivityStateChecker.lazyState;
        ActivityStateChecker.check(settingsFragment.f0());
        return P8.p_2.a;
    }
}
