package guide

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Shows the guide mask of the water setting screen once the cup control is laid out: the mask
 * takes the cup's place on the screen (its top at the cup's top within [content]).
 */
class MaskLayoutListener(
    private val cupView: View,
    private val maskView: View,
    private val content: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        cupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val cupLocation = IntArray(2)
        val contentLocation = IntArray(2)
        cupView.getLocationInWindow(cupLocation)
        content.getLocationInWindow(contentLocation)
        val child = (maskView as? ViewGroup)?.getChildAt(0)
        if (child != null) {
            child.translationY = (cupLocation[1] - contentLocation[1]).toFloat()
        }
        maskView.visibility = View.VISIBLE
        maskView.requestFocus()
    }
}
