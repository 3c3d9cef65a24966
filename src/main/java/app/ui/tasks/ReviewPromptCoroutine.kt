/*
 * Counts calls up to a cap and shows at most one guide per run. The widget guide shows once, when
 * sessionCount is 1. The other guide shows when the count reaches 5.
 */
package app.ui.tasks

import app.water.AppPreferences
import coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class ReviewPromptCoroutine(
    private val showPrompt: Boolean,
    private val activity: MainActivity
) {
    suspend fun run() {
        var currentCount = AppPreferences.reminderCount
        // The count stops at 5 and is only moved past it here below, to 6, so each guide can show
        // at most once. Example: a stored 4 becomes 5, and with showPrompt true MainGuideTask runs
        // and 6 is stored.
        if (currentCount < 5) {
            currentCount += 1
            AppPreferences.reminderCount = currentCount
        }
        if (!showPrompt) return
        if (AppPreferences.sessionCount == 1) {
            AppPreferences.sessionCount = 2
            withContext(Dispatchers.Main, MainWidgetGuideTask(null, activity))
            // When the widget guide has just shown, the count is pushed past 5 so MainGuideTask is
            // skipped for good.
            if (currentCount == 5) {
                AppPreferences.reminderCount = currentCount + 1
                currentCount = 6
            }
        }
        if (currentCount == 5) {
            AppPreferences.reminderCount = currentCount + 1
            withContext(Dispatchers.Main, MainGuideTask(null, activity))
        }
    }
}
