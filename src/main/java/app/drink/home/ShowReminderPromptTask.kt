package app.drink.home

import androidx.activity.ComponentActivity
import app.dialog.ReminderDialog

/** Shows the reminder prompt dialog on [activity] while the screen is still alive. */
class ShowReminderPromptTask(private val activity: ComponentActivity) {
    fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = ReminderDialog(activity) { }
        dialog.showHeadline()
        dialog.showFooter()
        dialog.show()
    }
}
