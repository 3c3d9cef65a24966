/*
 * A LinearLayoutManager whose smooth scrolls to a position run through a SpeedScroller; all other
 * layout behaviour is inherited.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.utils

import app.core.SpeedScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class YiLinearLayoutManager(orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(null, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // The scroller takes the RecyclerView's context because this manager was built with a null
        // one.
        val smoothScroller: RecyclerView.SmoothScroller = SpeedScroller(recyclerView.context, 0)
        smoothScroller.targetPosition = position
        // 开始
        startSmoothScroll(smoothScroller)
    }
}
