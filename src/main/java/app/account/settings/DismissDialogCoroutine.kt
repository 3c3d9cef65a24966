package app.account.settings

import app.core.WaterUtils
import ui.dialog.WaterIntervalDialog
import app.handler.MixedTaskHandler
import app.events.EventChannel
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R
import widget.TextWidget

/**
 * Shows the selected water interval in the reminder interval row, notifies the container
 * of the change and closes the dialog.
 *
 * @param mFragment The parent fragment, which is expected to be an instance of MixedTaskHandler.
 * @param position The selected interval value.
 * @param dialog The reference to the dialog being closed.
 */
internal fun dismissDialogCoroutine(
    mFragment: MixedTaskHandler,
    position: Long,
    dialog: WaterIntervalDialog
) {
    with(mFragment) {
        (containerView.findView(R.id.txt_reminder_interval) as TextWidget).text =
            WaterUtils.instance.formatWithUnit(position, true)
        containerView.notifyChanged()
        EventChannel.getInstance().post(AppUtils.decodeString("", ""))

    }
    dialog.dismiss()
}
