/*
 * An AppCompatTextView that owns a RoundDelegate built from its XML attributes and refreshes it
 * after every layout pass.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import round.RoundDelegate
import round.RoundDelegateHolder

class DJRoundTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0), RoundDelegateHolder {

    override val roundDelegate = RoundDelegate(this, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Placed after super.onLayout so the delegate works with the final size and position.
        roundDelegate.refresh()
    }
}
