/*
 * Handles clicks on the two buttons of a NumberPickerDialog, choosing the action by kind. Kind 0
 * saves the dialog's current value as WaterStore.dayStart, shows it as the settings container's
 * trailing text, refreshes the handler's container view, logs and stores an event, and then
 * dismisses. Any other kind only dismisses.
 */
package app.dialog

import analytics.EventLogger
import android.app.Activity
import android.widget.TextView
import app.config.AppConfig
import app.core.EventTracker
import strings.StringDecoder
import app.water.WaterStore
import widget.SettingsContainer
import app.handler.MixedTaskHandler

class DialogButtonHandler(
    val dialog: NumberPickerDialog,
    val kind: Int
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        when (kind) {
            0 -> {
                val settingItem = dialog.settings
                val currentValue = dialog.value

                WaterStore.dayStart = currentValue

                // These casts throw ClassCastException if the settings item's owner objects are
                // not of these types.
                val container = settingItem.lifecycleOwner as SettingsContainer
                container.trailingText = currentValue

                val listener = settingItem.activity as MixedTaskHandler
                listener.containerView.notifyChanged()

                AppConfig.config
                EventLogger.getInstance()
                    .log(StringDecoder.decode("", ""))

                val activity = settingItem.handler as Activity
                EventTracker.storeValue(activity, StringDecoder.decode("", ""))

                dialog.dismiss()
            }

            else -> dialog.dismiss()
        }
    }
}
