package app.account.settings

import android.app.Activity
import app.core.EventTracker
import app.dialog.PickerCallback
import app.handler.MixedTaskHandler
import app.events.EventChannel
import app.util.AppUtils
import app.water.AppPreferences
import widget.TextWidget

/**
 * A class that implements the [PickerCallback]
 * interface to handle the selection of an item from a picker dialog.
 *
 * @param txtView The [TextWidget] view to display the selected item.
 * @param parentFragment The parent fragment containing the views to be updated.
 * @param activity The activity used for event tracking.
 * @param type The type of the item selected. 0 for the water goal, any other value for the reminder hour.
 */
internal class SelectionListener(
    private val txtView: TextWidget,
    private val parentFragment: MixedTaskHandler,
    private val activity: Activity,
    private val type: Int
) :
    PickerCallback {
    /**
     * Called when an item is selected from the picker.
     *
     * @param position The position of the selected item.
     * @param value The value of the selected item.
     */
    override fun onItemSelected(position: Int, value: String) {
        when (type) {
            0 -> {
                AppPreferences.instance.waterGoal = position
                txtView.text = value
                parentFragment.containerView.notifyChanged()
                EventChannel.getInstance().post(AppUtils.decodeString("", ""))
                val event = when (position) {
                    0 -> AppUtils.decodeString("", "")

                    else -> AppUtils.decodeString("", "")
                }
                EventTracker.storeValue(activity, event)
            }

            else -> {
                AppPreferences.instance.reminderHour = position
                txtView.text = value
                parentFragment.containerView.notifyChanged()
                EventChannel.getInstance().post(AppUtils.decodeString("", ""))
                when (position) {
                    0 -> EventTracker.storeValue(
                        activity,
                        AppUtils.decodeString("", "")
                    )

                    1 -> EventTracker.storeValue(
                        activity,
                        AppUtils.decodeString("", "")
                    )

                    2 -> EventTracker.storeValue(
                        activity,
                        AppUtils.decodeString("", "")
                    )
                }
            }
        }
    }

    override fun onTimeSelected(hour: Int, minute: Int, leftContent: String, rightContent: String) {}
}
