/*
 * Handles a time picker change for one of two reminders: mode 0 is breakfast-after and any other
 * mode is before-sleep. It records the time Pair and the enabled flag on
 * ReminderSettingsFragment2, writes them to ReminderStore as ':'-joined text and a switch flag,
 * then calls scheduleReminders.
 */
package app.reminder;

import com.android.waterplan.data.ReminderStore;

import app.text.TextAppender;
import app.util.AppUtils;
import app.wave.TimeChangeListener;

public final class SleepTimeListener implements TimeChangeListener {
    public final ReminderSettingsFragment2 owner;
    /**
     * Chooses the reminder; only 0 is special, and every other value gives before-sleep.
     */
    public final int mode;

    public SleepTimeListener(ReminderSettingsFragment2 reminderSettingsFragment2, int i) {
        this.mode = i;
        this.owner = reminderSettingsFragment2;
    }

    @Override // app.wave.TimeChangeListener
    public final void onTimeChanged(kotlin.Pair timeValue, boolean z) {
        switch (this.mode) {
            case 0:
                AppUtils.decrypt("", "");
                ReminderSettingsFragment2 reminderSettingsFragment2 = this.owner;
                reminderSettingsFragment2.breakfastAfterTime = timeValue;
                reminderSettingsFragment2.breakfastAfterEnabled = z;
                ReminderStore reminderStore = ReminderStore.INSTANCE;
                StringBuilder sb = new StringBuilder();
                // The stored text is the first value with a ':' separator from TextAppender,
                // followed by the second value as an int.
                TextAppender.appendWithSeparator((Number) timeValue.getFirst(), sb, ':');
                sb.append(((Number) timeValue.getSecond()).intValue());
                reminderStore.setBreakfastAfter(sb.toString());
                // The switch written here is the field just set from z, so the store and the
                // fragment agree.
                reminderStore.setBreakfastAfterSw(reminderSettingsFragment2.breakfastAfterEnabled);
                ReminderSettingsFragment2.scheduleReminders();
                return;
            default:
                AppUtils.decrypt("", "");
                ReminderSettingsFragment2 reminderSettingsFragment22 = this.owner;
                reminderSettingsFragment22.beforeSleepTime = timeValue;
                reminderSettingsFragment22.beforeSleepEnabled = z;
                ReminderStore reminderStore2 = ReminderStore.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                TextAppender.appendWithSeparator((Number) timeValue.getFirst(), sb2, ':');
                sb2.append(((Number) timeValue.getSecond()).intValue());
                reminderStore2.setBeforeSleep(sb2.toString());
                reminderStore2.setBeforeSleepSw(reminderSettingsFragment22.beforeSleepEnabled);
                // Called after both writes, so scheduling uses the saved before-sleep values.
                ReminderSettingsFragment2.scheduleReminders();
                return;
        }
    }
}
