/*
 * Runs the callback it was given and then dismisses the MessageDialog; both id values take the
 * same path.
 */
package app.dialog

import android.widget.TextView

class DialogClickHandler(
    val callback: () -> Unit,
    val dialog: MessageDialog,
    val id: Int
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        if (id == 0) {
            callback()
            dialog.dismiss()
        } else {
            callback()
            dialog.dismiss()
        }
    }
}
