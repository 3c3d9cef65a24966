package layout

import android.view.View
import kotlin.jvm.internal.Ref

// Re-runs [callback] after a layout change of [anchor] or [target], once per change burst: a
// run still waiting in [pending] is replaced by the new one.
class LayoutChangeListener(
    private val anchor: View,
    private val target: View,
    private val pending: Ref.ObjectRef<Any?>,
    private val callback: Runnable,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        (pending.element as? Runnable)?.let { anchor.removeCallbacks(it) }
        pending.element = callback
        anchor.post(callback)
    }
}
