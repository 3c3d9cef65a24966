/*
 * Closes its OptionDialog when invoked. Kind 0 expects a TextView argument and every other kind a
 * RelativeLayout, so an argument of the wrong type throws ClassCastException.
 */
package app.dialog

import android.widget.RelativeLayout
import android.widget.TextView

class DismissAction2(
    private val dialog: OptionDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                val v = view as TextView
                dialog.dismiss()
            }

            else -> {
                val v2 = view as RelativeLayout
                dialog.dismiss()
            }
        }
    }
}
