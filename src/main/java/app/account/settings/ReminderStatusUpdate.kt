/*
 * Reads reminder settings and app preferences, builds the reminder status text, and passes
 * everything to SettingsBindingJob on the main dispatcher, which updates the settings binding. run
 * is a suspend function; ReminderCardView calls it from a coroutine on the IO dispatcher, so the
 * reads happen off the main thread.
 */
package app.account.settings

import app.binding2.ViewBinding as SettingsBinding
import app.launch.PostNotificationPermission
import app.water.AppPreferences
import com.android.waterplan.data.ReminderStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.R

class ReminderStatusUpdate(
    private val view: ReminderCardView,
    private val binding: SettingsBinding
) {

    suspend fun run() {

        val switchState = ReminderStore.switch

        val activity = view.activity

        // The status text passes two gates. A switched-off reminder or disabled notifications both
        // give the turned-off text. Otherwise mode 0, 1 and 2 give always on, while charging and
        // while screen on, and any other mode gives an empty string.
        val text = if (!switchState) {

            activity.getString(R.string.status_turned_off)

        } else {

            if (PostNotificationPermission.areNotificationsEnabled(activity)) {

                when (ReminderStore.mode) {

                    0 -> activity.getString(R.string.always_on)

                    1 -> activity.getString(R.string.while_charging)

                    2 -> activity.getString(R.string.while_screen_on)

                    else -> ""
                }

            } else {

                activity.getString(R.string.status_turned_off)
            }
        }

        val stopSwitch = ReminderStore.achievedStopSwitch

        val smartSkip = ReminderStore.smartSkipSwitch

        val confirm = AppPreferences.confirmDelete.toBoolean()

        val onboarded = AppPreferences.hasOnboarded

        // The binding is updated on the main thread
        withContext(
            Dispatchers.Main,
            SettingsBindingJob(
                binding,
                stopSwitch,
                smartSkip,
                text,
                confirm,
                onboarded,
                view,
                null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }
}
