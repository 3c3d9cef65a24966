/*
 * Handles a time picker change for a meal reminder: mode 0 updates the breakfast-before reminder
 * and any other mode the dinner-after one. Each call keeps the new time and on/off flag on
 * ReminderSettingsFragment2, persists both to ReminderStore, then calls scheduleReminders.
 */
package app.reminder;

import com.android.waterplan.data.ReminderStore;

import app.text.TextAppender;
import app.util.AppUtils;
import app.wave.TimeChangeListener;

public final class MealTimeListener implements TimeChangeListener {
    public final ReminderSettingsFragment2 owner;
    public final int mode;

    public MealTimeListener(ReminderSettingsFragment2 reminderSettingsFragment2, int i) {
        this.mode = i;
        this.owner = reminderSettingsFragment2;
    }

    @Override // app.wave.TimeChangeListener
    public final void onTimeChanged(kotlin.Pair timeValue, boolean z) {
        switch (this.mode) {
            case 0:
                AppUtils.decrypt("", "");
                ReminderSettingsFragment2 reminderSettingsFragment2 = this.owner;
                // The fragment fields are set first, so the flag written to the store below is the
                // value just taken from z.
                reminderSettingsFragment2.breakfastBeforeTime = timeValue;
                reminderSettingsFragment2.breakfastBeforeEnabled = z;
                ReminderStore reminderStore = ReminderStore.INSTANCE;
                StringBuilder sb = new StringBuilder();
                TextAppender.appendWithSeparator((Number) timeValue.getFirst(), sb, ':');
                // Only the second value goes through intValue, so a fractional Number there is
                // truncated.
                sb.append(((Number) timeValue.getSecond()).intValue());
                reminderStore.setBreakfastBefore(sb.toString());
                reminderStore.setBreakfastBeforeSw(reminderSettingsFragment2.breakfastBeforeEnabled);
                // Scheduling is called only after both store writes, so it works from the saved
                // breakfast values.
                ReminderSettingsFragment2.scheduleReminders();
                return;
            default:
                AppUtils.decrypt("", "");
                ReminderSettingsFragment2 reminderSettingsFragment22 = this.owner;
                reminderSettingsFragment22.dinnerAfterTime = timeValue;
                reminderSettingsFragment22.dinnerAfterEnabled = z;
                ReminderStore reminderStore2 = ReminderStore.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                TextAppender.appendWithSeparator((Number) timeValue.getFirst(), sb2, ':');
                sb2.append(((Number) timeValue.getSecond()).intValue());
                reminderStore2.setDinnerAfter(sb2.toString());
                reminderStore2.setDinnerAfterSw(reminderSettingsFragment22.dinnerAfterEnabled);
                // The same ordering applies here: the dinner-after time and switch are stored
                // before rescheduling.
                ReminderSettingsFragment2.scheduleReminders();
                return;
        }
    }
}
