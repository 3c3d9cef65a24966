/*
 * Handles checked changes for several switches: kind decides what target is and what the change
 * does. Kind 0 turns the main reminder on or off on ReminderActivity2, storing the state and
 * rescheduling. Kind 1 mirrors the state onto a dialog switch, 2 starts an IO coroutine for a
 * reminder card, and 3 shows or hides a time row's extras and notifies its listener. Any other
 * kind adds or removes a reminder type's name in a JSON array kept in DebugPrefs.textValue. target
 * is cast per kind, so a mismatched kind throws.
 */
package app.ui.tasks

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.account.settings.AchievedStopCoroutine
import app.account.settings.ReminderCardView
import app.reminder.ReminderType as DrinkOption
import app.ads4.JsonArrayParser
import analytics.EventLogger
import app.binding2.DialogBinding
import app.core.EventTracker
import app.debug.DebugPrefs
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView

class ReminderToggleListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Both arguments depend on the new checked state, so the tracked screen differs
                // between turning on and turning off.
                val screenName = AppUtils.decodeString(
                    if (isChecked) "" else "",
                    if (isChecked) "" else ""
                )

                val activity = target as ReminderActivity2

                EventTracker.trackScreen(activity, screenName)

                // The activity field and ReminderStore are set before updateSwitchState and the
                // reschedule run.
                activity.switchOn = isChecked

                ReminderStore.switch = isChecked

                activity.updateSwitchState()

                val manager = DrinkModelCenter.getInstance(activity)
                manager.reminderManager.scheduleDrinkReminder()

                EventLogger.getInstance().log(AppUtils.decodeString("", ""))

                // The permission state is refreshed last, after the reminder has been rescheduled.
                activity.refreshPermissionState()
            }

            1 -> {
                // setChecked notifies listeners only when the value actually changes, so mirroring
                // a state that already matches stops here.
                val binding = target as DialogBinding
                ((binding.switchView) as SwitchCompat).isChecked = isChecked
            }

            2 -> {
                val card = target as ReminderCardView

                // The work runs on Dispatchers.IO inside the card's lifecycleScope and is
                // cancelled together with that scope.
                CoroutineLauncher.launch(
                    card.lifecycleScope,
                    Dispatchers.IO,
                    AchievedStopCoroutine(isChecked, card, null),
                    2
                )
            }

            3 -> {
                val view = target as ReminderTimeView
                val binding = view.binding

                // The divider and the label always follow the checked state together.
                binding.divider.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

                val labelView = binding.label as TextView
                labelView.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

                // The new state is stored on the view before its listener is called.
                view.reminderEnabled = isChecked

                // The listener is not notified while the view updates itself.
                if (!view.suppressCallback) {
                    val callback = view.listener
                    if (callback != null) {
                        // With no time set, the listener receives (0, 0).
                        val safeTime = view.time ?: Pair(0, 0)
                        callback.onReminderChanged(safeTime, isChecked)
                    }
                }
            }

            else -> {
                val option = target as DrinkOption

                // ArrayList copies the parsed entries, so the edits below change only this copy
                // until it is written back.
                val newList = ArrayList(JsonArrayParser.parse(DebugPrefs.textValue))

                // The list changes only when needed, so a name is never added twice and removing a
                // missing name does nothing. Example: with ["A"] stored, checking A leaves ["A"]
                // and unchecking it gives [].
                if (!isChecked && newList.contains(option.name)) {
                    newList.remove(option.name)
                } else if (isChecked && !newList.contains(option.name)) {
                    newList.add(option.name)
                }

                // The whole array is rebuilt in list order and replaces the stored text, so
                // nothing else in that text is kept.
                val jsonArray = org.json.JSONArray()
                for (item in newList) {
                    jsonArray.put(item)
                }

                DebugPrefs.textValue =
                    jsonArray.toString()
            }
        }
    }
}
