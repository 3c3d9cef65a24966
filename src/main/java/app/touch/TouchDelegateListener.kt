package app.touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

// Once the parent is laid out, enlarges the tap area of [target] by 10dp on each side, as the
// home screen does at once when the parent is already laid out. [kind] tells the callers apart.
class TouchDelegateListener(private val target: View, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val extra = (EXTRA_DP * target.resources.displayMetrics.density).toInt()
        val rect = Rect()
        target.getHitRect(rect)
        if (rect.isEmpty) return
        rect.inset(-extra, -extra)
        v.touchDelegate = TouchDelegate(rect, target)
    }

    private companion object {
        const val EXTRA_DP = 10
    }
}
