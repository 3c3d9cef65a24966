/*
 * Shows a month-by-month calendar: a header, a seven-column weekday row and a seven-column day
 * grid whose adapter is supplied by the caller. The arrows move currentMonth by one month, and
 * updateHeader then redraws the header, hides an arrow at the min or max month bound and reports
 * the month through onCalendarUpdate. The bounds come from setRecordMonths or the min/max setters.
 * Each Calendar kept here is set to the first of its month at midnight, so comparisons work on
 * whole months.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDaysAdapter
import app.binding2.SettingsBinding
import app.click.setClickAction as onDebounceClick
import app.dialog.OptionsAdapter
import app.views.ViewFinder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.util.Calendar

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    private val binding: SettingsBinding
    private val currentMonth: Calendar
    /**
     * Gets the year and the zero-based Calendar.MONTH value, e.g. March 2024 arrives as (2024, 2).
     */
    var onCalendarUpdate: ((currentYear: Int, currentMonth: Int) -> Unit)? = null
    /**
     * Null means no lower bound, so the previous arrow stays visible; the max bound works the same
     * way.
     */
    private var minSelectableYearMonth: Calendar? = null
    private var maxSelectableYearMonth: Calendar? = null
    private var recordMonths: List<Calendar> = listOf()

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.setting, this, false)
        addView(view)
        // Every bound child view is required
        fun missingView(id: Int) =
            NullPointerException(strings.StringDecoder.decode("", "") + view.resources.getResourceName(id))
        val nextMonthButton =
            ViewFinder.findChildViewById(R.id.next_month_button, view) as AppCompatImageView?
                ?: throw missingView(R.id.next_month_button)
        val prevMonthButton =
            ViewFinder.findChildViewById(R.id.prev_month_button, view) as AppCompatImageView?
                ?: throw missingView(R.id.prev_month_button)
        val days =
            ViewFinder.findChildViewById(R.id.days, view) as RecyclerView?
                ?: throw missingView(R.id.days)
        val recyclerViewDaysOfWeek =
            ViewFinder.findChildViewById(R.id.recycler_view_days_of_week, view) as RecyclerView?
                ?: throw missingView(R.id.recycler_view_days_of_week)
        val monthYear =
            ViewFinder.findChildViewById(R.id.month_year, view) as AppCompatTextView?
                ?: throw missingView(R.id.month_year)
        val root = view as ConstraintLayout
        this.binding = SettingsBinding(root, nextMonthButton, prevMonthButton, days, recyclerViewDaysOfWeek, monthYear)
        currentMonth = Calendar.getInstance().also { resetToMonthStart(it) }
        val daysOfWeekAdapter =
            OptionsAdapter()
        daysOfWeekAdapter.data = emptyList<String>()
        recyclerViewDaysOfWeek.layoutManager = GridLayoutManager(
            recyclerViewDaysOfWeek.context,
            7
        )
        recyclerViewDaysOfWeek.adapter = daysOfWeekAdapter
        // Replaces the empty list set above with the weekday labels, and notifyDataSetChanged
        // redraws the row.
        daysOfWeekAdapter.data =
            context.resources.getStringArray(R.array.days_of_week).toList()
        daysOfWeekAdapter.notifyDataSetChanged()
        prevMonthButton.onDebounceClick {
            // The bounds are not checked here; the arrow's visibility, set by updateHeader, keeps
            // navigation inside them.
            currentMonth.add(Calendar.MONTH, -1)
            resetToMonthStart(currentMonth)
            updateHeader()
        }
        nextMonthButton.onDebounceClick {
            currentMonth.add(Calendar.MONTH, 1)
            resetToMonthStart(currentMonth)
            updateHeader()
        }

        days.layoutManager =
            GridLayoutManager(days.context, 7)
    }

    fun updateHeader() {
        val year = currentMonth.get(Calendar.YEAR)
        val month = currentMonth.get(Calendar.MONTH)
        binding.monthYear.text = app.core.DateTexts.monthYear(currentMonth.timeInMillis)

        // Update visibility of prev arrow
        val prevArrow = binding.prevMonthButton
        // Strict comparison of month starts: with min at January, the arrow shows in March and
        // February but is hidden in January.
        val isAfterMin =
            minSelectableYearMonth?.let { currentMonth.after(it) } ?: true
        prevArrow.isVisible = isAfterMin

        // Update visibility of next arrow
        val nextArrow = binding.nextMonthButton
        val isBeforeMax =
            maxSelectableYearMonth?.let { currentMonth.before(it) } ?: true
        nextArrow.isVisible = isBeforeMax
        // Fires on each header refresh: the first one from setCalendarDaysAdapter and every arrow
        // click.
        onCalendarUpdate?.invoke(year, month)
    }

    fun setCalendarDaysAdapter(adapter: CalendarDaysAdapter) {
        binding.days.adapter = adapter
        updateHeader()
    }

    fun setMinSelectableYearMonth(minSelectableYearMonth: Long) {
        // A mid-month timestamp becomes that month's start, so it compares as the whole month.
        this.minSelectableYearMonth = minSelectableYearMonth.let { millis ->
            Calendar.getInstance().also {
                it.setTimeInMillis(millis)
                resetToMonthStart(it)
            }
        }
    }

    fun setMaxSelectableYearMonth(maxSelectableYearMonth: Long) {
        this.maxSelectableYearMonth = maxSelectableYearMonth.let { millis ->
            Calendar.getInstance().also {
                it.setTimeInMillis(millis)
                resetToMonthStart(it)
            }
        }
    }

    fun setRecordMonths(dayTimestamps: List<Long>) {
        // With no records both bounds become currentMonth itself, so updateHeader hides both
        // arrows and the view stays on the current month.
        if (dayTimestamps.isEmpty()) {
            maxSelectableYearMonth = currentMonth
            minSelectableYearMonth = currentMonth
            return
        }

        // Turns day timestamps into distinct month starts in ascending order, e.g. 3 Jan, 20 Jan
        // and 5 Mar give January and March as the min and max.
        recordMonths = dayTimestamps
            .map { ts ->
                Calendar.getInstance().apply {
                    timeInMillis = ts
                    resetToMonthStart(this)
                }
            }
            .distinctBy { it.timeInMillis }
            .sortedBy { it.timeInMillis }

        minSelectableYearMonth = recordMonths.firstOrNull()
        maxSelectableYearMonth = recordMonths.lastOrNull()
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun resetToMonthStart(calendar: Calendar) {
            calendar.apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
    }
}
