/*
 * Turns a dialog dismissal into a true result on a CompletableDeferred, unless the shared gate is
 * already set or the deferred has finished.
 */
package app.ui

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

class ConditionalDismissListener(
    val gate: Ref.BooleanRef,
    val sink: CompletableDeferred<Boolean>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        if (gate.element) return
        if (sink.isActive) {
            sink.complete(true)
        }
    }
}
