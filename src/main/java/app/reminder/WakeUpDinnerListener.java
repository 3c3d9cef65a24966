/*
 * Applies a picker change to the after-wake-up reminder (mode 0) or the dinner-before reminder
 * (any other mode). It keeps the chosen time Pair and the on/off flag on
 * ReminderSettingsFragment2, saves them to ReminderStore, then calls
 * ReminderSettingsFragment2.scheduleReminders.
 */
package app.reminder;

import com.android.waterplan.data.ReminderStore;

import app.text.TextAppender;
import app.util.AppUtils;
import app.wave.TimeChangeListener;

public final class WakeUpDinnerListener implements TimeChangeListener {
    public final ReminderSettingsFragment2 owner;
    public final int mode;

    public WakeUpDinnerListener(ReminderSettingsFragment2 reminderSettingsFragment2, int i) {
        this.mode = i;
        this.owner = reminderSettingsFragment2;
    }

    @Override // app.wave.TimeChangeListener
    public final void onTimeChanged(kotlin.Pair timeValue, boolean z) {
        // Each branch keeps the same order: fragment fields, then store time text, then store
        // switch, then rescheduling.
        switch (this.mode) {
            case 0:
                AppUtils.decrypt("", "");
                ReminderSettingsFragment2 reminderSettingsFragment2 = this.owner;
                reminderSettingsFragment2.afterWakeUpTime = timeValue;
                reminderSettingsFragment2.afterWakeUpEnabled = z;
                ReminderStore reminderStore = ReminderStore.INSTANCE;
                StringBuilder sb = new StringBuilder();
                // Builds the stored time text from the first value, ':' through TextAppender, and
                // the second value truncated to an int.
                TextAppender.appendWithSeparator((Number) timeValue.getFirst(), sb, ':');
                sb.append(((Number) timeValue.getSecond()).intValue());
                reminderStore.setAfterWakeUp(sb.toString());
                // The store's switch value is the z just copied into afterWakeUpEnabled.
                reminderStore.setAfterWakeUpSw(reminderSettingsFragment2.afterWakeUpEnabled);
                ReminderSettingsFragment2.scheduleReminders();
                return;
            default:
                AppUtils.decrypt("", "");
                ReminderSettingsFragment2 reminderSettingsFragment22 = this.owner;
                reminderSettingsFragment22.dinnerBeforeTime = timeValue;
                reminderSettingsFragment22.dinnerBeforeEnabled = z;
                ReminderStore reminderStore2 = ReminderStore.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                TextAppender.appendWithSeparator((Number) timeValue.getFirst(), sb2, ':');
                sb2.append(((Number) timeValue.getSecond()).intValue());
                reminderStore2.setDinnerBefore(sb2.toString());
                reminderStore2.setDinnerBeforeSw(reminderSettingsFragment22.dinnerBeforeEnabled);
                // Rescheduling follows the two dinner-before writes, so it sees the newly stored
                // values.
                ReminderSettingsFragment2.scheduleReminders();
                return;
        }
    }
}
