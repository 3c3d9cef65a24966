/*
 * Routes clicks from the TimePickerDialog buttons by kind. Kind 0 sends the picked hour and minute
 * strings to the dialog's listener, if one is set, and then closes the dialog. Kind 1 only closes
 * it. Any other kind calls onCancel before closing.
 */
package app.dialog

import android.view.View

class ButtonClickListener(
    private val dialog: TimePickerDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = dialog.listener
                if (listener != null) {
                    val hour = (dialog.hourValues24.value as Array<String>)[dialog.binding.hourPicker.value]
                    val minute = (dialog.minuteValues.value as Array<String>)[dialog.binding.minutePicker.value]
                    listener.onResult(hour, minute)
                }
                dialog.dismiss()
            }

            1 -> dialog.dismiss()
            else -> {
                dialog.listener?.onCancel()
                dialog.dismiss()
            }
        }
    }
}
