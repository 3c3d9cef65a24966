package app.ui.tip

import android.view.View
import ui.dialog.WaterIntervalDialog

/**
 * Lays the highlight [target] of the tip dialog over the [anchor] it points at: same place on
 * screen and same size. Runs again after each layout change while the dialog is shown.
 */
class GuideLayoutCallback(
    private val dialog: WaterIntervalDialog,
    private val target: View,
    private val anchor: View,
) : Runnable {
    override fun run() {
        if (!dialog.isShowing) return
        val anchorPos = IntArray(2)
        anchor.getLocationOnScreen(anchorPos)
        val targetPos = IntArray(2)
        target.getLocationOnScreen(targetPos)
        val params = target.layoutParams
        if (params != null && (params.width != anchor.width || params.height != anchor.height)) {
            params.width = anchor.width
            params.height = anchor.height
            target.layoutParams = params
        }
        target.translationX += (anchorPos[0] - targetPos[0]).toFloat()
        target.translationY += (anchorPos[1] - targetPos[1]).toFloat()
    }
}
