package app.account.settings

import android.app.Activity
import app.config.AppConfig
import app.dialog.PickerCallback
import app.handler.MixedTaskHandler
import setting.SettingsRow
import weight.WeightPrefs

/**
 * Stores the option picked for a settings row and shows it in the row: [kind] 0 the first-day
 * option (time first), any other the user's gender.
 */
class OptionSelectedCallback(
    private val row: SettingsRow,
    private val handler: MixedTaskHandler,
    private val activity: Activity,
    private val kind: Int
) : PickerCallback {

    override fun onItemSelected(quantity: Int, value: String) {
        if (activity.isFinishing) return
        when (kind) {
            0 -> AppConfig.timeFirstSelection = quantity
            else -> WeightPrefs.gender = quantity
        }
        row.trailingText = value
        handler.containerView.bindRow(row.id, row)
    }

    // These pickers offer options only, never a time.
    override fun onTimeSelected(hour: Int, minute: Int, hourLabel: String, minuteLabel: String) {}
}
