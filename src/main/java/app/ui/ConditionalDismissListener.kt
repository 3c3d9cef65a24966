package app.ui

import android.content.DialogInterface
import app.async.DismissCallback
import kotlin.jvm.internal.t_2

class ConditionalDismissListener(
    val gate: t_2,
    val sink: DismissCallback
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        if (gate.a) return
        if (sink.isActive()) {
            sink.complete(true)
        }
    }
}
