package dialogs

import android.app.Dialog
import android.content.Context
import app.io.ValueListener

/** A dialog in which the user picks a number; [listener] is told the chosen value. */
open class ValueDialog(context: Context) : Dialog(context) {
    var listener: ValueListener? = null

    fun choose(value: Double) {
        listener?.onValueChosen(this, value)
    }
}
