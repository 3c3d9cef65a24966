package guide

import android.view.ViewGroup
import app.guide.GuideState
import ui.tip.SecondaryPopupView

/** The home guide's drink tip was dismissed: take it off the screen and forget it. */
class GuideDismissListener(
    private val kind: Int,
    private val guide: GuideState,
    private val popup: SecondaryPopupView
) : () -> Unit {
    override fun invoke() {
        (popup.parent as? ViewGroup)?.removeView(popup)
        if (guide.popupView === popup) guide.popupView = null
    }
}
