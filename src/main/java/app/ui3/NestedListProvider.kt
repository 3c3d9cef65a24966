package app.ui3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.ui.tasks.MultiItemAdapter
import app.wave.SpacingItemDecoration
import app.water.InsightData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import p3.c_2
import brirora.waterreminder.watertrackerapp.drinkwater.R

class NestedListProvider(layoutResId: Int, data: MutableList<Number>?)
    : c_2<Number, BaseViewHolder>(layoutResId, data) {

    override fun a(helper: BaseViewHolder, item: Number) {
        val intValue = item.toInt()
        helper.setText(R.id.tv_aged, b().getResources().getString(intValue))

        val rvItems = helper.getView<RecyclerView>(R.id.rv_)

        rvItems.setLayoutManager(
            LinearLayoutManager(
                b(), LinearLayoutManager.HORIZONTAL, false
            )
        )
        rvItems.g(SpacingItemDecoration(b(),
            15,
            0
        )
        )

        val nestedAdapter = MultiItemAdapter(
            2131558578, 1, null)
        nestedAdapter.e =
            CallbackDispatcher(
                4,
                this, helper
            )
        rvItems.setAdapter(nestedAdapter)

        val insightItems =
            InsightData.loadInsights(false)[helper.getLayoutPosition()].toMutableList()

        nestedAdapter.e(insightItems)
        nestedAdapter.notifyDataSetChanged()
    }
}
