/*
 * Keeps dialogs in first-in, first-out order and remembers the showing one; each shown dialog's
 * dismiss listener brings up the next, skipping dialogs whose activity is finishing or destroyed.
 */
package app.queue

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import java.util.ArrayDeque

/** Shows dialogs one at a time: a dialog enqueued while another is showing waits until it closes. */
object DialogQueue {
    private val pending = ArrayDeque<Dialog>()
    private var current: Dialog? = null

    @JvmStatic
    fun enqueue(dialog: Dialog) {
        pending.addLast(dialog)
        // A null or dismissed current dialog means nothing is on screen, so showing starts at
        // once.
        if (current?.isShowing != true) showNext()
    }

    @JvmStatic
    fun show(dialog: Dialog) = enqueue(dialog)

    private fun showNext() {
        current = null
        while (pending.isNotEmpty()) {
            val next = pending.removeFirst()
            val activity = (next.context as? Activity) ?: ((next.context as? ContextWrapper)?.baseContext as? Activity)
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) continue
            current = next
            // This replaces any dismiss listener already set on the dialog.
            next.setOnDismissListener { showNext() }
            next.show()
            return
        }
    }
}
