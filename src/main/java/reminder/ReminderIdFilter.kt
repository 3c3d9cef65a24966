/*
 * Hands every stored reminder whose id matches to ReminderScheduler.replaceReminder; with no
 * match, nothing happens.
 */
package reminder

import android.content.Context

class ReminderIdFilter(
    private val reminderId: Int,
    private val appContext: Context,
) {

    suspend fun replaceMatching() {

        val reminders = ReminderStore2.instance.currentReminders()
        for (reminder in reminders.filter { it.id == reminderId }) {
            ReminderScheduler.instance.replaceReminder(appContext, reminder)
        }
    }
}
