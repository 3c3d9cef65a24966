/*
 * A debug list that shows all the tip and warning strings in a RecyclerView at once. initViews
 * builds the texts, fills the warnings with amounts read from WaterStore at that moment, and hands
 * them to a MultiItemAdapter using the item_tip layout. It then attaches a vertical
 * LinearLayoutManager and divider lines.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.debug

import app.activity.EdgeToEdgeActivity
import app.ui.tasks.MultiItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.waterplan.R
import app.binding2.ListBinding
import app.binding.BindingInflater
import app.water.WaterStore
import viewbinding.ViewBindingProperty
import app.core.WaterUtils

class DebugTipsActivity : EdgeToEdgeActivity() {

    val binding: ListBinding by ViewBindingProperty({ it: Any -> BindingInflater(1, 4)(it) as ListBinding }, 0)

    override fun getLayoutId(): Int = R.layout.list

    override fun initViews() {
        // Items appear in list order, not resource-number order: tip_05 comes after tip_13.
        // warning_40 and warning_50 show the distance to half the goal, while warning_60 and
        // warning_80 show the distance to the full goal. With goal 2000 and intake 600, those are
        // 400 and 1400. The subtraction is not clamped, so an intake of 1200 passes -200 to
        // formatAmount. Amounts are computed once, when the screen is built, and do not refresh.
        val tipsAdapter = MultiItemAdapter(R.layout.item_tip, 3,
            arrayListOf<Any>(
                getString(R.string.tip_00),
                getString(R.string.tip_01),
                getString(R.string.tip_02),
                getString(R.string.tip_04),
                getString(R.string.tip_06),
                getString(R.string.tip_07),
                getString(R.string.tip_08),
                getString(R.string.tip_09),
                getString(R.string.tip_10),
                getString(R.string.tip_11),
                getString(R.string.tip_12),
                getString(R.string.tip_13),
                getString(R.string.tip_05),
                getString(
                    R.string.warning_40,
                    resources.getString(R.string.keep_going_on),
                    WaterUtils.formatAmount(WaterStore.getGoal() / 2 - WaterStore.getIntake(), false)
                ),
                getString(
                    R.string.warning_50,
                    resources.getString(R.string.come_on),
                    WaterUtils.formatAmount(WaterStore.getGoal() / 2 - WaterStore.getIntake(), false)
                ),
                getString(
                    R.string.warning_60,
                    resources.getString(R.string.you_can_do_it),
                    WaterUtils.formatAmount(WaterStore.getGoal() - WaterStore.getIntake(), false)
                ),
                getString(
                    R.string.warning_80,
                    WaterUtils.formatAmount(WaterStore.getGoal() - WaterStore.getIntake(), false)
                ),
            )
        )

        val layoutManager = LinearLayoutManager(this@DebugTipsActivity)
        binding.recyclerView.layoutManager = layoutManager

        // DividerItemDecoration with VERTICAL draws a line between the rows of this vertical list.
        // Layout manager and decoration are both set before the adapter.
        val itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(this@DebugTipsActivity, LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = tipsAdapter
    }
}
