/*
 * Routes a click on a reminder settings entry by its dialogType. Type 0 builds an amount picker
 * seeded with the fragment's intervalPair and attaches an IntervalPickedListener that carries the
 * fragment and three localized labels. Type 1 asks the fragment for its start-time picker, and any
 * other type asks for the end-time picker.
 */
package app.reminder

import android.view.View
import app.callback.IntervalPickedListener
import app.dialog.AmountPickerDialog

/**
 * 用户引导对话框点击监听器
 */
class GuideDialogClickListener(
    private val fragment: ReminderSettingsFragment,
    private val dialogType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (dialogType) {
            0 -> {
                // 打开间隔时间选择对话框
                val intervalTitle = fragment.requireContext().getString(2131886528)
                // The unit and minute labels are lowercased before they reach the listener, while
                // the title keeps its case.
                val unit = fragment.requireContext().getString(2131886414).lowercase()
                val minute = fragment.requireContext().getString(2131886413).lowercase()
                val amountPickerDialog = AmountPickerDialog(
                    fragment.requireActivity(),
                    fragment.intervalPair.first,
                    fragment.intervalPair.second
                )
                // The listener gets all its fields and is attached before show() is called.
                val listener = IntervalPickedListener()
                listener.fragment = fragment
                listener.title = intervalTitle
                listener.minuteLabel = minute
                listener.unitLabel = unit
                amountPickerDialog.listener = listener
                amountPickerDialog.show()
            }

            // Any dialogType other than 0 or 1, negative values included, falls through to the
            // end-time branch.
            1 -> {
            // 打开开始时间选择对话框
                fragment.showTimePicker(ReminderTimeType.START)
            }

            else -> {
            // 打开结束时间选择对话框
                fragment.showTimePicker(ReminderTimeType.END)
            }
        }
    }
}
