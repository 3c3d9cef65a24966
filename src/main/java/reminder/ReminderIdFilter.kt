package reminder

import android.content.Context
import com.bumptech.glide.d_2

class ReminderIdFilter(
    private val reminderId: Int,
    private val appContext: Context,
) {

    suspend fun replaceMatching() {

        val reminders = d_2.y(ReminderStore2.instance.currentReminders())
        // Every reminder with this id is replaced. If none match, nothing happens.
        for (reminder in reminders.filter { it.id == reminderId }) {
            ReminderScheduler.instance.replaceReminder(appContext, reminder)
        }
    }
}
