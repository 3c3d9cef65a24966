package adapters

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brirora.waterreminder.watertrackerapp.drinkwater.data.Achievement

/**
 * The badges, one row per badge type: the type's title, then its badges side by side (icon and
 * title), the ones not reached yet dimmed.
 */
class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.GroupHolder>() {

    private val groups = ArrayList<Pair<String, List<Achievement>>>()

    fun setData(data: List<Pair<String, List<Achievement>>>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val context = parent.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = dp(context, 16)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val title = TextView(context).apply { textSize = 16f }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val scroller = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(row)
        }
        column.addView(title)
        column.addView(scroller)
        return GroupHolder(column, title, row)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val (type, badges) = groups[position]
        holder.title.text = type
        holder.row.removeAllViews()
        val context = holder.itemView.context
        for (badge in badges) {
            holder.row.addView(badgeView(context, badge))
        }
    }

    private fun badgeView(context: Context, badge: Achievement): View {
        val size = dp(context, 64)
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = dp(context, 8)
            setPadding(padding, padding, padding, padding)
            alpha = if (badge.reach) 1f else 0.35f
        }
        val icon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            val resId = context.resources.getIdentifier(badge.icon, "drawable", context.packageName)
            if (resId != 0) setImageResource(resId)
        }
        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            maxWidth = size * 3 / 2
            text = badge.title
        }
        cell.addView(icon)
        cell.addView(title)
        return cell
    }

    private fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    class GroupHolder(itemView: View, val title: TextView, val row: LinearLayout) : RecyclerView.ViewHolder(itemView)
}
