/*
 * Binds each row of card_today_recent_item2 by launching a coroutine on the main dispatcher in the
 * given scope, which runs bindRecentItem. The coroutine's Job is kept in the row view's tag, so
 * rebinding a recycled view first cancels the earlier load and a slower earlier lookup cannot
 * overwrite the newer item.
 */
package app.ui3

import androidx.lifecycle.LifecycleCoroutineScope
import app.billing.ProviderFunction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

class RecentDrinksQuickAdapter(lifecycleOwner: LifecycleCoroutineScope) : BaseQuickAdapter<RecentType, BaseViewHolder>(R.layout.card_today_recent_item2, null as ArrayList<RecentType>?) {

    /**
     * The scope controls how long row-binding coroutines can live.
     */
    private val lifecycleOwner: LifecycleCoroutineScope = lifecycleOwner
    @JvmField
    val lazyValue = lazy(ProviderFunction(20))

    var callback: DrinkItemActions? = null

    override fun convert(holder: BaseViewHolder, item: RecentType) {
        val type = item
        val dispatcher = Dispatchers.Main
        // A recycled row drops the lookup of the drink it showed before.
        (holder.itemView.tag as? Job)?.cancel()
        // Launched on Main so the view updates in bindRecentItem run on the UI thread.
        holder.itemView.tag = lifecycleOwner.launch(dispatcher) { bindRecentItem(holder, type, this@RecentDrinksQuickAdapter) }
    }
}
