package handler

import android.app.Activity
import app.config.AppConfig
import app.dialog.PickerCallback
import app.handler.MixedTaskHandler
import setting.SettingsRow
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * A picker's answer for the settings screen, for the row [kind] names: 7 the quick-add volume,
 * which is stored and shown in its row.
 */
class HandlerCallbacks(
    private val kind: Int,
    private val handler: MixedTaskHandler,
    private val activity: Activity
) : PickerCallback {

    override fun onItemSelected(quantity: Int, value: String) {
        if (activity.isFinishing) return
        when (kind) {
            7 -> {
                AppConfig.quickAddSelection = quantity
                val row = handler.containerView.getRowDescriptor(R.id.tv_title_water_quick_add) as SettingsRow? ?: return
                row.trailingText = handler.quickAddVolumeText()
                handler.containerView.bindRow(row.id, row)
            }
        }
    }

    // The quick-add picker offers volumes only, never a time.
    override fun onTimeSelected(hour: Int, minute: Int, hourLabel: String, minuteLabel: String) {}
}
