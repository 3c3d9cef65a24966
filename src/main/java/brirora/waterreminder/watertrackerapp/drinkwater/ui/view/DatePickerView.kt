/*
 * Builds a three-column picker from the picker1, picker2 and picker3 views of view_date_picker:
 * 301 day labels that end at the construction day, then hours, then minutes. When the selection
 * moves onto or off the last day or the last allowed hour, the listeners swap the hour and minute
 * columns between full lists and lists that stop at the current time. After each value change,
 * getTimeInMillis rebuilds the chosen moment and passes it to the OnDateSelectedListener.
 * setTimeValue puts a stored timestamp back into the columns, clamped to the lists it picks.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.picker.NumberPickerView
import dateformat.DateLabels
import fonts.FontLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import app.views.ViewFinder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.R.font as Fonts

class DatePickerView(
    context: Context, attr: AttributeSet
) : FrameLayout(context, attr) {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Day labels, oldest first after the reverse in init; index dates.size - 1 is the construction
     * day.
     */
    private val dates = arrayListOf<String>()
    private val hours = arrayListOf<String>()
    private val minutes = arrayListOf<String>()
    /**
     * Fixed at construction: the date labels, the today limits and the day offsets in
     * getTimeInMillis all count from this instant, so they don't advance while the view lives.
     */
    private val baseTimeMillis = System.currentTimeMillis()

    // Hours and minutes up to the current time, offered when today is selected
    private val startHours = arrayListOf<String>()
    private val startMinutes = arrayListOf<String>()

    private var dateListener: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onDateSelected(time: Long)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_date_picker, this)

        // Offsets 0 to 300 give 301 labels, one per offset passed to ViewFinder.daysBefore with
        // baseTimeMillis.
        for (i in 0..300) {
            dates.add(
                DateLabels.dayLabel(
                    ViewFinder.daysBefore(
                        baseTimeMillis, i
                    )
                )
            )
        }

        // Reversed so offset 0 lands at index 300, matching the offset dates.size - 1 - index in
        // getTimeInMillis.
        Collections.reverse(dates)

        for (i in 0..23) {
            hours.add(String.format(strings.StringDecoder.decode("", ""), i))
        }

        for (i in 0..59) {
            minutes.add(String.format(strings.StringDecoder.decode("", ""), i))
        }

        // The current time is formatted and split; the code reads part 0 as the hour and part 1 as
        // the minute.
        val startTimes = formatDate(baseTimeMillis).split(
            strings.StringDecoder.decode("", "")
        )

        // With fewer than two parts both start lists stay empty; otherwise both are inclusive
        // ranges, e.g. at 14:05 startHours holds 0 to 14 (15 entries) and startMinutes holds 0 to
        // 5.
        if (startTimes.size > 1) {
            startHours.clear()
            for (i in 0..(Integer.parseInt(startTimes[0]))) {
                startHours.add(String.format(strings.StringDecoder.decode("", ""), i))
            }
            startMinutes.clear()
            for (i in 0..(Integer.parseInt(startTimes[1]))) {
                startMinutes.add(String.format(strings.StringDecoder.decode("", ""), i))
            }
        }


        (getCachedView(R.id.picker1) as NumberPickerView).apply {
            // Same font for all three columns: regular weight for unselected rows, bold for the
            // selected one.
            setContentNormalTextTypeface(Typeface.create(FontLoader.getFont(context, Fonts.outfit_regular), Typeface.NORMAL))
            setContentSelectedTextTypeface(Typeface.create(FontLoader.getFont(context, Fonts.outfit_regular), Typeface.BOLD))
        }
        (getCachedView(R.id.picker2) as NumberPickerView).apply {
            setContentNormalTextTypeface(Typeface.create(FontLoader.getFont(context, Fonts.outfit_regular), Typeface.NORMAL))
            setContentSelectedTextTypeface(Typeface.create(FontLoader.getFont(context, Fonts.outfit_regular), Typeface.BOLD))
        }

        (getCachedView(R.id.picker3) as NumberPickerView).apply {
            setContentNormalTextTypeface(Typeface.create(FontLoader.getFont(context, Fonts.outfit_regular), Typeface.NORMAL))
            setContentSelectedTextTypeface(Typeface.create(FontLoader.getFont(context, Fonts.outfit_regular), Typeface.BOLD))
        }

        (getCachedView(R.id.picker1) as NumberPickerView).r(
            dates.toTypedArray()
        )
        (getCachedView(R.id.picker2) as NumberPickerView).r(
            startHours.toTypedArray()
        )
        (getCachedView(R.id.picker3) as NumberPickerView).r(
            startMinutes.toTypedArray()
        )

        (getCachedView(R.id.picker1) as NumberPickerView).setValue(dates.size - 1)
        (getCachedView(R.id.picker2) as NumberPickerView).setValue(startHours.size - 1)
        (getCachedView(R.id.picker3) as NumberPickerView).setValue(startMinutes.size - 1)

        (getCachedView(R.id.picker1) as NumberPickerView).setOnValueChangedListener { picker1, i, i2 ->

            if (i2 == dates.size - 1) {
                // i is the old day index and i2 the new one. On moving onto the last day, the
                // earlier hour index is read before r is called and clamped into startHours, e.g.
                // 20 becomes 14 at 14:05.
                val value2 = (getCachedView(R.id.picker2) as NumberPickerView).value
                (getCachedView(R.id.picker2) as NumberPickerView).r(
                    startHours.toTypedArray()
                )
                (getCachedView(R.id.picker2) as NumberPickerView).setValue(if (value2 > startHours.size - 1) startHours.size - 1 else value2)

                // The minute column depends on the hour just set: the current hour gets
                // startMinutes, earlier hours get all 60, and the old minute index is clamped
                // either way.
                val value3 = (getCachedView(R.id.picker3) as NumberPickerView).value
                if ((getCachedView(R.id.picker2) as NumberPickerView).value >= startHours.size - 1) {
                    (getCachedView(R.id.picker3) as NumberPickerView).r(
                        startMinutes.toTypedArray()
                    )
                    (getCachedView(R.id.picker3) as NumberPickerView).setValue(if (value3 > startMinutes.size - 1) startMinutes.size - 1 else value3)
                } else {
                    (getCachedView(R.id.picker3) as NumberPickerView).r(
                        minutes.toTypedArray()
                    )
                    (getCachedView(R.id.picker3) as NumberPickerView).setValue(if (value3 > minutes.size - 1) minutes.size - 1 else value3)
                }
            } else if (i == dates.size - 1) {
                // Leaving the last day restores the full columns with the same indices, which fit
                // because startHours and startMinutes are never longer than the full lists. Moving
                // between two earlier days changes no column.
                val value2 = (getCachedView(R.id.picker2) as NumberPickerView).value
                val value3 = (getCachedView(R.id.picker3) as NumberPickerView).value
                (getCachedView(R.id.picker2) as NumberPickerView).r(
                    hours.toTypedArray()
                )
                (getCachedView(R.id.picker3) as NumberPickerView).r(
                    minutes.toTypedArray()
                )
                (getCachedView(R.id.picker2) as NumberPickerView).setValue(value2)
                (getCachedView(R.id.picker3) as NumberPickerView).setValue(value3)
            }
            dateListener?.onDateSelected(getTimeInMillis())
        }

        (getCachedView(R.id.picker3) as NumberPickerView).setOnValueChangedListener { picker, i, i2 ->
            dateListener?.onDateSelected(getTimeInMillis())
        }

        // The hour picked: on the last date the minutes end at the current one in its last hour
        (getCachedView(R.id.picker2) as NumberPickerView).setOnValueChangedListener { picker, i, i2 ->
            val value3 = (getCachedView(R.id.picker3) as NumberPickerView).value
            // The displayed-size check tells the today hour column apart from the full one; only
            // its last entry, the current hour, limits minutes.
            if (i2 == (getCachedView(R.id.picker2) as NumberPickerView).displayedValues.size - 1 && (getCachedView(R.id.picker2) as NumberPickerView).displayedValues.size == startHours.size) {
                (getCachedView(R.id.picker3) as NumberPickerView).r(
                    startMinutes.toTypedArray()
                )
                // A minute index past startMinutes, e.g. 40 when that list ends at 5, drops to the
                // last entry.
                if (value3 >= startMinutes.size) {
                    (getCachedView(R.id.picker3) as NumberPickerView).setValue(startMinutes.size - 1)
                } else {
                    (getCachedView(R.id.picker3) as NumberPickerView).setValue(value3)
                }
            } else {
                (getCachedView(R.id.picker3) as NumberPickerView).r(
                    minutes.toTypedArray()
                )
                (getCachedView(R.id.picker3) as NumberPickerView).setValue(value3)
            }
            dateListener?.onDateSelected(getTimeInMillis())
        }
    }

    /**
     * The day index becomes an offset (index 300 → 0, index 299 → 1). That day is formatted,
     * joined with the hour and minute texts from contentByCurrValue and parsed back. parse throws
     * ParseException on text that doesn't fit its pattern, and nothing here catches it.
     */
    private fun getTimeInMillis(): Long {
        val dayFirst = (getCachedView(R.id.picker1) as NumberPickerView).value
        val timeMillis = ViewFinder.daysBefore(
            baseTimeMillis, dates.size - 1 - dayFirst
        )
        val dayCalendar = Calendar.getInstance()
        dayCalendar.timeInMillis = timeMillis
        val day = SimpleDateFormat(
            strings.StringDecoder.decode("", "")
        ).format(timeMillis)
        val hour =
            (getCachedView(R.id.picker2) as NumberPickerView).contentByCurrValue
        val minute =
            (getCachedView(R.id.picker3) as NumberPickerView).contentByCurrValue
        val datePickerFormat = "$day $hour:$minute"
        val calendar = Calendar.getInstance()
        val date = SimpleDateFormat(
            strings.StringDecoder.decode("", "")
        ).parse(datePickerFormat)
        calendar.time = date
        return calendar.timeInMillis
    }

    /**
     * Its output is split by the constructor and setTimeValue, and the first two parts are parsed
     * as hour and minute.
     */
    fun formatDate(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val dateFormat = SimpleDateFormat(strings.StringDecoder.decode("", ""))
        return dateFormat.format(time)
    }

    /**
     * setTimeValue turns this output into a number with toInt and subtracts two of them to count
     * days.
     */
    fun formatDayString(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val dateFormat = SimpleDateFormat(
            strings.StringDecoder.decode("", "")
        )
        return dateFormat.format(time)
    }

    fun setOnDatePickerListener(listener: OnDateSelectedListener) {
        this.dateListener = listener
    }

    /**
     * 0 leaves the pickers as they are, and no listener is notified. Any exception, such as a
     * non-numeric toInt or a split with fewer than two parts, is printed, and the pickers keep
     * whatever was set before it.
     */
    fun setTimeValue(time: Long) {
        if (time != 0L) {
            try {
                // If the two day values are 125 and 123, days is 2 and the day column goes to
                // index dates.size - 1 - 2 = 298.
                val days =
                    formatDayString(System.currentTimeMillis()).toInt() - formatDayString(time).toInt()
                (getCachedView(R.id.picker1) as NumberPickerView).setValue(dates.size - 1 - days)

                val selectTimes = formatDate(time).split(
                    strings.StringDecoder.decode("", "")
                )

                // Earlier days get the full columns. The last day gets startHours, plus
                // startMinutes only if the chosen hour is the current one.
                if (days >= 1) {
                    (getCachedView(R.id.picker2) as NumberPickerView).r(
                        hours.toTypedArray()
                    )
                    (getCachedView(R.id.picker3) as NumberPickerView).r(
                        minutes.toTypedArray()
                    )
                } else {
                    (getCachedView(R.id.picker2) as NumberPickerView).r(
                        startHours.toTypedArray()
                    )

                    val currentTimes = formatDate(baseTimeMillis).split(
                        strings.StringDecoder.decode("", "")
                    )

                    // For 09:30 today at 14:05, 9 differs from 14, so the full minute list is used
                    // and the indices below stay 9 and 30; each index equals its number and is
                    // only clamped to the last displayed entry.
                    if (selectTimes[0].toInt() == currentTimes[0].toInt()) {
                        (getCachedView(R.id.picker3) as NumberPickerView).r(
                            startMinutes.toTypedArray()
                        )
                    } else {
                        (getCachedView(R.id.picker3) as NumberPickerView).r(
                            minutes.toTypedArray()
                        )
                    }
                }

                (getCachedView(R.id.picker2) as NumberPickerView).setValue(
                    if (selectTimes[0].toInt() > (getCachedView(R.id.picker2) as NumberPickerView).displayedValues.size - 1
                    ) {
                        (getCachedView(R.id.picker2) as NumberPickerView).displayedValues.size - 1
                    } else {
                        selectTimes[0].toInt()
                    }
                )

                (getCachedView(R.id.picker3) as NumberPickerView).setValue(
                    if (selectTimes[1].toInt() > (getCachedView(R.id.picker3) as NumberPickerView).displayedValues.size - 1
                    ) {
                        (getCachedView(R.id.picker3) as NumberPickerView).displayedValues.size - 1
                    } else {
                        selectTimes[1].toInt()
                    }
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Looks a child view up once and keeps it by id
    fun getCachedView(viewId: Int): View? {
        // Only non-null results are stored, so an id missing from the layout is searched again on
        // every call and returns null, which the NumberPickerView casts then reject.
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
