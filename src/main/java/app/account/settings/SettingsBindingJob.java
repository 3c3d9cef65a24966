package app.account.settings;

import android.view.View;

import app.ads.AdsInitializer;
import androidx.viewbinding.ViewBinding;
import app.billing.ActionCallback;
import app.dialog.ReminderSwitchListener;
import app.ui.tasks.ReminderToggleListener;
import app.util.AppUtils;

public final class SettingsBindingJob extends W8.j_2 implements d9.p_2 {
    public final boolean $angleInteractive;
    public final boolean $armProgress;
    public final ReminderCardView handler;
    public final String $intentKey;
    public final boolean isCustomReminder;
    public final ViewBinding $binding;
    public final boolean isHourlyReminder;

    public SettingsBindingJob(ViewBinding viewBinding, boolean z, boolean z2,
                              String str, boolean z3, boolean z4, ReminderCardView reminderCardView,
                              U8.f_2 continuation) {
        super(2, continuation);
        isCustomReminder = z3;
        $binding = viewBinding;
        $angleInteractive = z;
        $intentKey = str;
        $armProgress = z2;
        isHourlyReminder = z4;
        handler = reminderCardView;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new SettingsBindingJob($binding, $angleInteractive, $armProgress, $intentKey, isCustomReminder, isHourlyReminder, handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsBindingJob settingsBindingJob = (SettingsBindingJob) create((o9.A_2) obj, (U8.f_2) obj2);
        P8.p_2 unit = P8.p_2.a;
        settingsBindingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        $binding.reminderToggle.setChecked($angleInteractive);
        $binding.reminderSwitch.setChecked($armProgress);
        $binding.subtitleText.setText($intentKey);
        if (isCustomReminder) {
            $binding.iconView.setImageResource(2131231330);
        }
        if (isHourlyReminder) {
            View view = $binding.notificationsBadge;
            AppUtils.decodeString("", "");
            view.setVisibility(View.VISIBLE);
        }
        AdsInitializer.setOnClick($binding.contentLayout, new ReminderLayoutAction(this.handler, this.$binding, 0));
        AdsInitializer.setOnClick($binding.helpButton, new ActionCallback(this.handler, 21));
        $binding.reminderSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(1, this.handler, this.$binding));
        AdsInitializer.setOnClick($binding.editButton, new ReminderLayoutAction(this.handler, this.$binding, 1));
        $binding.reminderToggle.setOnCheckedChangeListener(new ReminderToggleListener(this.handler, 2));
        return P8.p_2.a;
    }
}
