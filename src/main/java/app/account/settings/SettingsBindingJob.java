/*
 * Coroutine body that fills a reminder card's ViewBinding from values captured at construction,
 * then wires its click and check listeners to the ReminderCardView. It never suspends, and invoke
 * runs it directly on a fresh copy. Checked states are set before the listeners are attached, so
 * these setChecked calls do not fire the listeners attached below.
 */
package app.account.settings;

import android.view.View;

import app.ads.AdsInitializer;
import app.binding2.ViewBinding;
import app.billing.ActionCallback;
import app.dialog.ReminderSwitchListener;
import app.ui.tasks.ReminderToggleListener;
import app.util.AppUtils;

public final class SettingsBindingJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $angleInteractive;
    public final boolean $armProgress;
    public final ReminderCardView handler;
    public final String $intentKey;
    public final boolean isCustomReminder;
    public final ViewBinding $binding;
    public final boolean isHourlyReminder;

    /**
     * Parameter order differs from field order: z goes to $angleInteractive, z2 to $armProgress,
     * str to $intentKey, z3 to isCustomReminder and z4 to isHourlyReminder. create passes them
     * back in that same order.
     */
    public SettingsBindingJob(ViewBinding viewBinding, boolean z, boolean z2,
                              String str, boolean z3, boolean z4, ReminderCardView reminderCardView,
                              kotlin.coroutines.Continuation continuation) {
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingsBindingJob($binding, $angleInteractive, $armProgress, $intentKey, isCustomReminder, isHourlyReminder, handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsBindingJob settingsBindingJob = (SettingsBindingJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        settingsBindingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // $angleInteractive drives reminderToggle, and $armProgress drives reminderSwitch.
        $binding.reminderToggle.setChecked($angleInteractive);
        $binding.reminderSwitch.setChecked($armProgress);
        $binding.subtitleText.setText($intentKey);
        // The icon and badge change only when their flags are true. A false flag leaves them as
        // they already are, rather than resetting them.
        if (isCustomReminder) {
            $binding.iconView.setImageResource(2131231330);
        }
        if (isHourlyReminder) {
            View view = $binding.notificationsBadge;
            AppUtils.decodeString("", "");
            view.setVisibility(View.VISIBLE);
        }
        // contentLayout and editButton both use ReminderLayoutAction, told apart by kind 0 and
        // kind 1. The switch listener also receives the binding, while the toggle listener gets
        // only the handler.
        AdsInitializer.setOnClick($binding.contentLayout, new ReminderLayoutAction(this.handler, this.$binding, 0));
        AdsInitializer.setOnClick($binding.helpButton, new ActionCallback(this.handler, 21));
        $binding.reminderSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(1, this.handler, this.$binding));
        AdsInitializer.setOnClick($binding.editButton, new ReminderLayoutAction(this.handler, this.$binding, 1));
        $binding.reminderToggle.setOnCheckedChangeListener(new ReminderToggleListener(this.handler, 2));
        return kotlin.Unit.INSTANCE;
    }
}
