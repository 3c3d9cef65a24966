package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [horizontalDp] on each side of an item and [verticalDp] above and below it. */
class SpaceItemDecoration(
    private val horizontalDp: Int,
    private val verticalDp: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val horizontal = (horizontalDp * density / 2).toInt()
        val vertical = (verticalDp * density / 2).toInt()
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
