/*
 * Binds one day's WaterRecord list into RecyclerView rows. setItems replaces the whole list and
 * redraws it, and each bind looks up the icon and name by resource name, formats the time and
 * amount, and works out the record's share of total. Edit and delete clicks go to a
 * RecordClickListener carrying the fragment, the bound record and 0 or 1. total is read only when
 * a row is bound, so a new total shows only after the rows are bound again.
 */
package app.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.WaterUtils
import app.reminder.HistoryDayFragment
import app.reminder.RecordClickListener
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import java.util.Date

/**
 * The drinks of the day shown by [HistoryDayFragment]: icon, name, time, amount and share of the
 * day's total; the edit and delete buttons of a row act on its record.
 */
class RecordAdapter(private val fragment: HistoryDayFragment) :
    RecyclerView.Adapter<RecordAdapter.RecordHolder>() {

    private val items = ArrayList<WaterRecord>()

    /** The water of the whole day, for the share of each record; 0 while unknown. */
    var total: Long = 0

    /**
     * Only WaterRecord elements are kept; nulls and other types are dropped without error, and the
     * redraw is always a full one.
     */
    fun setItems(records: List<*>) {
        items.clear()
        records.forEach { if (it is WaterRecord) items.add(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_history_record, parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = items[position]
        val context = holder.itemView.context
        val resources = context.resources

        // getIdentifier gives 0 when no drawable has that name; the image is then cleared so a
        // recycled row does not keep the previous record's icon.
        val iconId = resources.getIdentifier(record.icon, "drawable", context.packageName)
        if (iconId != 0) holder.icon.setImageResource(iconId) else holder.icon.setImageDrawable(null)

        // A blank name skips the lookup; a name that matches a string resource is shown
        // translated, any other name is shown as it is.
        val nameId = if (record.name.isBlank()) 0 else resources.getIdentifier(record.name, "string", context.packageName)
        holder.name.text = if (nameId != 0) resources.getString(nameId) else record.name

        // The value is read as epoch milliseconds and shown as a time of day in the device's 12 or
        // 24 hour format.
        holder.time.text = DateFormat.getTimeFormat(context).format(Date(record.BackupLong3))
        holder.amount.text = WaterUtils.formatWithUnit(record.amount, true)
        // Long integer division truncates: water 250 of total 2000 gives 25000 / 2000 = 12, shown
        // as "12%". A total of 0 or less shows nothing instead of dividing.
        holder.percent.text = if (total > 0) "${record.water * 100 / total}%" else ""

        // The listener captures this bind's record, so a recycled row always acts on the record it
        // currently shows.
        holder.edit.setOnClickListener(RecordClickListener(fragment, record, 0))
        holder.delete.setOnClickListener(RecordClickListener(fragment, record, 1))
    }

    class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! fails at holder creation if the row layout lacks that id.
         */
        val icon: ImageView = view.findViewById(R.id.iv_record_icon)!!
        val name: TextView = view.findViewById(R.id.tv_record_name)!!
        val time: TextView = view.findViewById(R.id.tv_record_time)!!
        val amount: TextView = view.findViewById(R.id.tv_record_amount)!!
        val percent: TextView = view.findViewById(R.id.tv_record_percent)!!
        val edit: View = view.findViewById(R.id.iv_record_edit)!!
        val delete: View = view.findViewById(R.id.iv_record_delete)!!
    }
}
