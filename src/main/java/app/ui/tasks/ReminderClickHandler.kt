/*
 * One function object serves several click callbacks on the reminder screen: kind picks the action
 * and value carries the clicked view or state. Kinds 1 to 3 select a tab, 4 opens a time popup
 * below an icon, and 5 toggles the weekend reminder and reschedules. Kind 0 asks the foreground
 * notification service to update, and any other kind opens the permission guide dialog. Each
 * branch casts value to the type it expects, so an instance built with the wrong kind throws
 * ClassCastException on its first call.
 */
package app.ui.tasks

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import analytics.EventLogger
import app.billing.ProviderFunction
import app.core.EventTracker
import app.dialog.PermissionGuideDialog
import app.helpers.AppHelpers
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.reminder.ForegroundNotificationService
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout

/**
 * kind is fixed at construction, so each callback site needs its own instance.
 */
class ReminderClickHandler(val activity: ReminderActivity2, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; the boolean itself is not used.
                value as Boolean

                ForegroundNotificationService.requestUpdate(activity)
            }

            1 -> {
                val layout = value as DJRoundLinearLayout
                // Kinds 1, 2 and 3 map to tabs 0, 1 and 2.
                activity.selectTab(0)
            }

            2 -> {
                val layout = value as DJRoundLinearLayout
                activity.selectTab(1)
            }

            3 -> {
                val layout = value as DJRoundLinearLayout
                activity.selectTab(2)
            }

            4 -> {
                val imageView = value as AppCompatImageView
                val popupView =
                    LayoutInflater.from(activity).inflate(R.layout.pop_time, null)
                // -2 is WRAP_CONTENT for both width and height, and the last argument makes the
                // popup focusable.
                val popupWindow = PopupWindow(popupView, -2, -2, true)
                popupWindow.setOutsideTouchable(true)

                // Measuring with zero specs (UNSPECIFIED) yields measuredWidth before the popup is
                // shown, and the offset below needs that width.
                popupView.measure(0, 0)

                // When isTargetLanguage is true, the popup is shifted left by its width minus
                // dp150; otherwise it is shifted left by dp150. Example: a width of 400px and
                // dp150 of 300px give -100 in the first case and -300 in the second.
                val offsetX = if (AppHelpers.isTargetLanguage(activity)) {
                    -popupView.measuredWidth +
                            activity.resources.getDimensionPixelSize(R.dimen.dp150)
                } else {
                    -activity.resources.getDimensionPixelSize(R.dimen.dp150)
                }

                popupWindow.showAsDropDown(imageView, offsetX, 0)
            }

            5 -> {
                val layout = value as DJRoundLinearLayout

                // The flag is flipped and stored in ReminderStore before the switch, the section
                // and the reschedule are updated, so all of them run after the new value is saved.
                activity.weekendSwitchOn = !activity.weekendSwitchOn
                ReminderStore.switch4Weekend = activity.weekendSwitchOn

                activity.binding.weekendSwitch.isChecked = activity.weekendSwitchOn

                activity.binding.weekendSection.visibility =
                    if (activity.weekendSwitchOn) {  View.VISIBLE} else{View.GONE}

                DrinkModelCenter.getInstance(activity)
                    .reminderManager.scheduleDrinkReminder()

                EventLogger.getInstance().log(
                    AppUtils.decodeString("", "")
                )

                // The stored event depends on the new weekend state, not the old one.
                EventTracker.storeValue(
                    activity,
                    AppUtils.decodeString(
                        if (activity.weekendSwitchOn) "" else "",
                        if (activity.weekendSwitchOn) "" else ""
                    )
                )
            }

            else -> {
                val textView = value as AppCompatTextView
                // Any kind not matched above lands here; the text view is only cast and is not
                // used.
                PermissionGuideDialog(activity, ProviderFunction(11)).show()

                EventTracker.storeValue(
                    activity,
                    AppUtils.decodeString("", "")
                )
            }
        }
    }
}
