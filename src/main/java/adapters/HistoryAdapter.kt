package adapters

import android.text.format.DateFormat
import androidx.fragment.app.Fragment
import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.utils.CapacityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Date

/**
 * The drink records of a history page: the drink's icon and name, when it was drunk and how much
 * water it gave. [host] is the page that shows the list (null where none needs to be known).
 */
class HistoryAdapter(val host: Fragment? = null) :
    BaseQuickAdapter<WaterRecord, BaseViewHolder>(R.layout.item_history_record) {

    override fun convert(holder: BaseViewHolder, item: WaterRecord) {
        val context = AppContextHolder.appContext
        val iconRes = context.resources.getIdentifier(item.icon, "drawable", context.packageName)
        if (iconRes != 0) holder.setImageResource(R.id.iv_record_icon, iconRes) else holder.setImageDrawable(R.id.iv_record_icon, null)
        val nameRes = context.resources.getIdentifier(item.name, "string", context.packageName)
        holder.setText(R.id.tv_record_name, if (nameRes != 0) context.getString(nameRes) else item.name)
        holder.setText(R.id.tv_record_time, DateFormat.getTimeFormat(context).format(Date(item.BackupLong3)))
        holder.setText(R.id.tv_record_amount, CapacityUtils.formatCapacity(item.water, true))
    }
}
