/*
 * Holds a ReminderFragment reference that the time adapter's listener fields are set to.
 */
package app.reminder;

public final class FragmentRef {
    public final ReminderFragment owner;

    public FragmentRef(ReminderFragment reminderFragment) {
        this.owner = reminderFragment;
    }
}
