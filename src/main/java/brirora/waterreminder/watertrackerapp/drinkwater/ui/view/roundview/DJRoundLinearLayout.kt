/*
 * A LinearLayout that owns a RoundDelegate built from its XML attributes and refreshes it after
 * each layout pass.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import round.RoundDelegate
import round.RoundDelegateHolder

class DJRoundLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), RoundDelegateHolder {

    override val roundDelegate = RoundDelegate(this, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Follows super.onLayout so the refresh sees the bounds just assigned.
        roundDelegate.refresh()
    }
}
