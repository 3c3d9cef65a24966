/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: the integer mode
 * picked at construction says what type the held target is and which action to run on it. Most
 * branches cast the target, then close something, toggle a stored setting, or call back into the
 * target. Three onboarding overlays share one pattern: log an event, run their optional callback,
 * then hide. The target and the mode must match, or the cast throws ClassCastException when the
 * view is clicked.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.pudding.Pudding as ChocoController
import app.core.EventTracker
import app.dialog.DrinkSheetDialog
import analytics.EventLogger
import app.reminder.GuideFragment
import app.ui3.ReminderTimeAdapter
import app.util.AppUtils
import app.water.AppPreferences
import com.inmobi.media.A2_2
import com.inmobi.media.e9_2
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupEdit
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingEdit
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView

/**
 * The target is typed Any and is cast per branch, so the constructor cannot check that it fits the
 * mode.
 */
class ClickHandler(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                A2_2.a(target as A2_2, view)
            }
            1 -> {
                e9_2.a(target as e9_2, view)
            }
            2 -> {
                val activity = target as FeedbackActivity
                // The selection flips first, so the value read below is the state after the click.
                view.isSelected = !view.isSelected
                // The chip's position in the group is the index into reasonStates, so the list
                // needs one entry per chip; a view that is not a child gives -1 and the write
                // below throws.
                val index = activity.binding.chipGroup.indexOfChild(view)
                val viewModel = activity.viewModel
                val selected = view.isSelected
                // Store the new selection state of the clicked option
                viewModel.reasonStates.value = viewModel.reasonStates.value.toMutableList().also { it[index] = selected }
                // Refresh runs after the new list is assigned, so it reads the updated selections.
                viewModel.refresh()
            }
            3 -> {
                val activity = target as InsightDetailActivity
                activity.finishWithAd()
            }
            4 -> {
                val adapter = target as ReminderTimeAdapter
                val listener = adapter.clickListener
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.owner.showTimeDialog(null)
                }
            }
            5 -> {
                EventLogger.log(AppUtils.decodeString("", ""))
                val edit = target as BeginnerMaskWaterSettingCupEdit
                // The callback is optional and runs before the overlay hides; the same order holds
                // in the next two branches.
                edit.callback?.invoke()
                edit.hide()
            }
            6 -> {
                EventLogger.log(AppUtils.decodeString("", ""))
                val cupView = target as BeginnerMaskWaterSettingCupView
                cupView.callback?.invoke()
                cupView.hide()
            }
            7 -> {
                EventLogger.log(AppUtils.decodeString("", ""))
                val edit = target as BeginnerTipWaterSettingEdit
                edit.callback?.invoke()
                edit.hide()
            }
            8 -> {
                val dialog = target as DrinkSheetDialog
                dialog.cancel()
            }
            9 -> {
                val fragment = target as GuideFragment
                // Toggle the setting shown on the current page
                val currentItem = fragment.binding.viewPager.getCurrentItem()
                // Page 0 toggles darkMode, page 1 vibrate and page 2 soundEnabled; any other page
                // toggles nothing.
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        if (currentItem == 2) {
                            val pref = AppPreferences
                            pref.soundEnabled = !pref.soundEnabled
                        }
                    } else {
                        val pref = AppPreferences
                        pref.vibrate = !pref.vibrate
                    }
                } else {
                    val pref = AppPreferences
                    pref.darkMode = !pref.darkMode
                }
                // selectPage gets the same index on every page, including pages where nothing was
                // toggled.
                fragment.selectPage(currentItem)
            }
            10 -> {
                ReminderTimeView.handleRowClick(target as ReminderTimeView)
            }
            11 -> {
                val switchCompat = target as SwitchCompat
                val ctx = switchCompat.getContext()
                // A CompoundButton toggles before its click listeners run, so isChecked already
                // holds the new state and picks which of the two values is stored.
                EventTracker.storeValue(
                    ctx,
                    if (switchCompat.isChecked) AppUtils.decodeString("", "") else AppUtils.decodeString("", "")
                )
            }
            12 -> {
                val dialog = target as android.app.Dialog
                dialog.cancel()
            }
            13 -> {
                val fragment = target as com.facebook.login.DeviceAuthDialog
                fragment.dismiss()
            }
            else -> {
                // Any mode not listed above lands here, negative numbers included, so the target
                // must then be a ChocoController.
                val chocolateBar = target as ChocoController
                chocolateBar.choco.dismiss(false)
            }
        }
    }
}
