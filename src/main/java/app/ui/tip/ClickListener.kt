package app.ui.tip

import android.view.View
import ui.dialog.WaterIntervalDialog

/**
 * The two buttons of the first home tip dialog: "maybe later" (kind 0) closes it, "try now"
 * (kind 1) closes it and runs the tip's listener.
 */
class ClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = owner as WaterIntervalDialog
        dialog.dismiss()
        if (kind == 1) {
            (dialog.listenerCallback as? Function0<*>)?.invoke()
        }
    }
}
