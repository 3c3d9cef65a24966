/*
 * Mutable holder for three texts, an enabled flag and an integer mode.
 */
package reminder;

public final class ReminderData {
    public String title;
    public String message;
    public String tag;
    public boolean enabled;
    public int repeatMode;
}
