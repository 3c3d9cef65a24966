package tips

import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingCup

/**
 * Clicks on the cup tip ([BeginnerTipWaterSettingCup]); [kind] names the clicked part:
 * 0 = the dim area outside the tip (leaves the guide), 1 = the tip text (kept, nothing happens),
 * 2 = the pointing hand (runs the guide's action).
 */
class TipClickListener(private val tip: BeginnerTipWaterSettingCup, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                tip.otherDismissListener?.invoke()
                tip.hide()
            }
            2 -> {
                tip.actionClickListener?.invoke()
                tip.hide()
            }
        }
    }
}
