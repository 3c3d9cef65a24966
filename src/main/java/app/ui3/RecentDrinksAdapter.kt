/*
 * Shows recent drink entries as rows whose text is "+" followed by the formatted capacity.
 * onCreateViewHolder inflates the card layout, finds the icon and content views and wraps them in
 * a CardBinding; if either view is absent it throws with that view's resource name.
 * onBindViewHolder fills the text and attaches a RecentItemClickListener, which checks
 * clickEnabled and calls listener only when the row is tapped. The same items list is exposed
 * through dataList, so whoever fills it must refresh the adapter afterwards.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding
import app.core.WaterUtils
import app.drink.home.RecentItemClickHandler
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType
import java.util.ArrayList

class RecentDrinksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<RecentType> = ArrayList()
    var listener: RecentItemClickHandler? = null
    var clickEnabled: Boolean = false

    // The list the home screen's state fills.
    val dataList: ArrayList<RecentType>
        get() = items

    // Set once the home screen has given the list its colours.
    @JvmField
    var expanded: Boolean = false

    override fun getItemCount(): Int = items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reminderHolder = holder as ReminderViewHolder
        // getOrNull means a position past the list's end leaves the row as it was instead of
        // throwing.
        val type = items!!.getOrNull(position)

        type?.let {
            val binding = reminderHolder.binding
            val contentView = binding.content
            val plusStr = "+"
            val formatted = WaterUtils.formatWithUnit(it.capacity, true)
            // For example, if formatWithUnit returns "250 ml", the row reads "+250 ml".
            val text = plusStr + formatted
            (contentView as TextView).text = text

            // The position is captured now, so after items move without a rebind the click reports
            // the old position.
            val clickListener = RecentItemClickListener(reminderHolder.callbacks, it, binding, position)
            (binding.root as ConstraintLayout).setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutRes = R.layout.card_today_recent_item
        val root = inflater.inflate(layoutRes, parent, false)

        // id of the first required view that is missing, for the error message
        val iconId = R.id.icon
        // Reassigned before each lookup, so on failure it names the first view that could not be
        // found.
        var missingId = iconId
        val icon = app.util2.AppUtils.findDescendantById(iconId, root) as ImageView?
        if (icon != null) {
            val contentId = R.id.content
            missingId = contentId
            val content = app.util2.AppUtils.findDescendantById(contentId, root) as TextView?
            if (content != null) {
                val binding = CardBinding(3, content, root as ConstraintLayout)
                return ReminderViewHolder(this, binding)
            }
        }

        val missingName = root.resources.getResourceName(missingId)
        // The message ends with the full resource name of the missing view.
        throw NullPointerException(app.util.AppUtils.decodeString("", "") + missingName)
    }
}
