/*
 * Cells are plain TextViews made in code, each a seventh of the list's width tall so that rows
 * come out square. Binding reads each item from the untyped data list: items that are not a
 * CalendarDay become blank cells, and the others show their day number, dimmed when outside the
 * month, with the goal mark winning over the drink mark.
 */
package calendar

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.util.Calendar

/**
 * The day cells of the drinking record calendar (seven a row). [data] holds [CalendarDay]s; a day
 * with water logged is marked by a ring, one that reached the goal by a filled circle.
 */
class CalendarDaysAdapter : RecyclerView.Adapter<CalendarDaysAdapter.DayHolder>() {

    /**
     * Any entry that is not a CalendarDay, such as a padding slot, is drawn as an empty cell.
     */
    @JvmField
    var data: List<*> = emptyList<CalendarDay>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        // For example, a 700 px wide parent gives 100 px cells. Before layout the width is 0, so
        // the height falls back to wrap content.
        val size = parent.width / 7
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
        }
        return DayHolder(view)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = data[position] as? CalendarDay
        val text = holder.text
        // Holders are recycled, so the text and background left by an earlier day must be cleared.
        if (day == null) {
            text.text = ""
            text.background = null
            return
        }
        val calendar = Calendar.getInstance().apply { timeInMillis = day.time }
        text.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        text.alpha = if (day.inMonth) 1f else 0.3f
        val accent = ContextCompat.getColor(text.context, R.color.main)
        text.typeface = if (day.goalReached) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // goalReached is tested first, so a day that was drunk on and also met the goal gets the
        // filled circle, not the ring.
        text.background = when {
            day.goalReached -> GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(accent)
            }
            day.drank -> GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The ring is 1.5 dp wide, so a density of 2 gives a 3 px stroke.
                setStroke((text.resources.displayMetrics.density * 1.5f).toInt(), accent)
            }
            else -> null
        }
    }

    override fun getItemCount(): Int = data.size

    class DayHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
