/*
 * Forwards a tap on a recent-drink row to the adapter's listener. It reads clickEnabled and
 * listener when the tap happens, not when the row is bound.
 */
package app.ui3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.CardBinding
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

class RecentItemClickListener(
    private val adapter: RecentDrinksAdapter,
    private val type: RecentType,
    private val binding: CardBinding,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When clicks are disabled, the tap is ignored.
        if (adapter.clickEnabled) {
            adapter.listener?.showRecentDetail(type, binding.root as ConstraintLayout, position)
        }
    }
}
