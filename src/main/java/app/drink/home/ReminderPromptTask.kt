package app.drink.home

import androidx.activity.ComponentActivity
import app.water.AppPreferences
import com.android.waterplan.utils.ReminderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the reminder prompt once: when it has not been seen yet and the next-reminder lookup
 * reports a reminder, the flag is stored and the prompt is shown on the main thread.
 */
class ReminderPromptTask(private val activity: ComponentActivity) {
    /**
     * @return true if the prompt was shown.
     */
    suspend fun run(): Boolean {
        if (AppPreferences.reminderPromptSeen) return false
        val reminderSet = !ReminderUtils.nextReminder().soundEnabled
        return if (reminderSet) {
            AppPreferences.reminderPromptSeen = true
            withContext(Dispatchers.Main) { ShowReminderPromptTask(activity).run() }
            true
        } else false
    }
}
