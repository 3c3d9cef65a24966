package app.listeners

import android.content.DialogInterface

/** Runs callback when the dialog it is set on is dismissed. */
class DismissListener(private val callback: () -> Unit, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        callback()
    }
}
