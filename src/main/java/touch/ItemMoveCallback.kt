/*
 * Lets the user reorder the cups by vertical drag only: each drag step moves the item inside the
 * adapter, and when the drag ends, every cup in the adapter is inserted again through the cups DAO
 * on a new thread. Long-press drag and swipe are both off, so something else must start a drag.
 */
package touch

import adapter.CupsAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository

/**
 * Lets the user drag the cups of [adapter] up and down (from their handles); when a drag ends the
 * new order is stored.
 */
class ItemMoveCallback(private val adapter: CupsAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the move was applied, so it goes on tracking
        // from the target's position.
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // toList takes a copy, so the thread writes the order as it was when the drag ended.
        val cups = adapter.cups.toList()
        Thread {
            val dao = CupsRepository.getInstance(AppContextHolder.appContext).cupsDao()
            for (cup in cups) dao.insertCup(cup)
        }.start()
    }
}
