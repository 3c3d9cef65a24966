package app.reminder2

import brirora.waterreminder.watertrackerapp.drinkwater.App
import com.android.waterplan.DrinkModelCenter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started with the app: sets up the drink reminders (when they are switched on). */
class ReminderStartCoroutine(
    private val app: App,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DrinkModelCenter.getInstance(app).reminderManager.initReminders()
    }
}
