/*
 * Click callback for ReminderDialog that dismisses it in both modes.
 */
package app.dialog

class DismissOnClickFunction(val dialog: ReminderDialog, val mode: Int) : Function1<Any?, Unit>{
    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
