/*
 * Serves as the click callback for several home views: one class holds every action and an integer
 * id chooses the branch, while the click argument is ignored. Each branch works through
 * DrinkHomeFragment, usually recording a tracking event and then opening a screen or dialog. Ids
 * 0, 3 and 5 all end in openReminders. Any id outside 0 to 5 opens the drinking record screen.
 */
package app.drink.home

import android.content.Intent
import app.core.EventTracker
import app.dialog.SoundSettingsActivity as SoundSettingsDialog
import ui.dialog.WaterIntervalDialog
import strings.StringDecoder as Strings
import app.util.AppUtils
import androidx.lifecycle.lifecycleScope
import coroutines.launch
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity

class HomeClickHandler(
    private val host: DrinkHomeFragment,
    private val id: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(param: Any?) {
        when (id) {
            0 -> {
                host.openReminders()
                EventTracker.trackClick(
                    host.requireActivity(),
                    Strings.decode("", "")
                )
            }

            1 -> {
                // Runs on the view lifecycle scope, so it is cancelled if the view is destroyed.
                // The interval dialog also uses this branch as its back-press callback.
                host.viewLifecycleOwner.lifecycleScope.launch(block = DelayedReminderUpdate(host))
            }

            2 -> {
                EventTracker.trackClick(
                    host.requireActivity(),
                    Strings.decode("", "")
                )
                SoundSettingsDialog(host.requireActivity()).show()
            }

            3 -> {
                EventTracker.trackActivity(
                    Strings.decode("", ""),
                    host.requireActivity()
                )
                host.openReminders()
            }

            4 -> {
                EventTracker.trackActivity(
                    Strings.decode("", ""),
                    host.requireActivity()
                )
                WaterIntervalDialog(host.requireActivity()).apply {
                    // A new handler with id 1 means that pressing back in the dialog runs the
                    // delayed reminder update.
                    onBackPressedCallback = HomeClickHandler(this@HomeClickHandler.host, 1)
                    show()
                }
            }

            5 -> {
                host.openReminders()
            }

            else -> {
                EventTracker.trackActivity(
                    Strings.decode("", ""),
                    host.requireActivity()
                )
                // Started from the activity context, so the intent needs no new-task flag.
                host.requireActivity()
                    .let { context ->
                        val intent = Intent(context, DrinkingRecordActivity::class.java)
                        context.startActivity(intent)
                    }
            }
        }
    }
}
