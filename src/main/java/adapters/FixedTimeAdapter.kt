package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brirora.waterreminder.watertrackerapp.drinkwater.data.FixedTime

/** The reminder times a smart skip leaves out, one chip each. */
class FixedTimeAdapter : RecyclerView.Adapter<FixedTimeAdapter.TimeHolder>() {

    var items: List<FixedTime> = emptyList()
        private set

    fun setItems(list: List<FixedTime>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeHolder {
        val padding = (parent.resources.displayMetrics.density * 6).toInt()
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        return TimeHolder(view)
    }

    override fun onBindViewHolder(holder: TimeHolder, position: Int) {
        holder.text.text = items[position].time
    }

    override fun getItemCount(): Int = items.size

    class TimeHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
