/*
 * Shows one row per string resource id, each with its title and a horizontal nested list of
 * insights for that row's position, built fresh on every bind. Clicks in the nested adapter go to
 * a CallbackDispatcher holding this adapter and the row holder.
 */
package app.ui3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.ui.tasks.MultiItemAdapter
import app.wave.SpacingItemDecoration
import app.water.InsightData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import brirora.waterreminder.watertrackerapp.drinkwater.R

class NestedListProvider(layoutResId: Int, data: MutableList<Number>?)
    : BaseQuickAdapter<Number, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Number) {
        val intValue = item.toInt()
        helper.setText(R.id.tv_aged, context.getResources().getString(intValue))

        val rvItems = helper.getView<RecyclerView>(R.id.rv_)

        rvItems.setLayoutManager(
            LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
        )
        // Rows are recycled, so the spacing decoration is added only when none is present; adding
        // it on every bind would stack extra spacing.
        if (rvItems.itemDecorationCount == 0) rvItems.addItemDecoration(SpacingItemDecoration(context,
            15,
            0
        )
        )

        val nestedAdapter = MultiItemAdapter(
            2131558578, 1, null)
        nestedAdapter.setOnItemClickListener(
            CallbackDispatcher(
                4,
                this, helper
            ))
        rvItems.setAdapter(nestedAdapter)

        // loadInsights(false) must have an entry for every row position, otherwise this indexing
        // throws.
        val insightItems =
            InsightData.loadInsights(false)[helper.getLayoutPosition()].toMutableList()

        nestedAdapter.setList(insightItems)
        nestedAdapter.notifyDataSetChanged()
    }

    /** The context the list is shown in. */
    fun context(): android.content.Context = context

    /** Shows [items] as the list's data. */
    fun setItems(items: MutableList<Number>?) = setNewInstance(items)
}
