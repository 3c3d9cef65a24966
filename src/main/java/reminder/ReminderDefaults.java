/*
 * Builds one shared, mutable ReminderData at class load: empty texts, enabled false, repeatMode 0.
 */
package reminder;

public abstract class ReminderDefaults {
    public final static ReminderData defaultReminder;

    static {
        ReminderData reminderData = new ReminderData();
        reminderData.title = "";
        reminderData.message = "";
        reminderData.tag = "";

        defaultReminder = reminderData;
    }
}
