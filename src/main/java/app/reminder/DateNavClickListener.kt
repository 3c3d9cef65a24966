/*
 * Each click picks a target time by action and passes it to showDay. showDay stores that time as
 * the fragment's selectedDay, reloads the records from that day's start to its end and updates the
 * header.
 */
package app.reminder

import android.app.DatePickerDialog
import android.view.View
import com.android.waterplan.utils.dayEndTimeByDayStart
import com.android.waterplan.utils.dayStartTimeByDayStart
import java.util.Calendar

/**
 * The day buttons of [HistoryDayFragment]: action 0 goes to the day of the nearest earlier
 * record, 1 to the day of the next later record (or the next day), not past today, and any
 * other action lets the user pick a day.
 */
class DateNavClickListener(private val fragment: HistoryDayFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // A detached fragment has no context for the picker and no screen to load into, so the
        // click is dropped.
        if (!fragment.isAdded) return
        val todayStart = dayStartTimeByDayStart(System.currentTimeMillis())
        when (action) {
            0 -> {
                // With no earlier record, the click does nothing.
                val earlier = fragment.earliestRecord ?: return
                showDay(earlier.BackupLong3)
            }

            1 -> {
                // Without a later record, rangeEnd + 1 is the first millisecond after the shown
                // range. That is the next day when the range ends on a day's last millisecond.
                val next = fragment.latestRecord?.BackupLong3 ?: (fragment.rangeEnd + 1)
                // Comparing day starts lets any time of today through, while any time tomorrow is
                // refused.
                if (dayStartTimeByDayStart(next) > todayStart) return
                showDay(next)
            }

            else -> {
                val calendar = Calendar.getInstance().apply { timeInMillis = fragment.selectedDay }
                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    { _, year, month, day ->
                        val picked = Calendar.getInstance().apply {
                            // Starting from the selected time and changing only the date keeps its
                            // time of day.
                            timeInMillis = fragment.selectedDay
                            set(year, month, day)
                        }
                        showDay(picked.timeInMillis)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Caps the picker at the current moment, so no future day can be chosen.
                dialog.datePicker.maxDate = System.currentTimeMillis()
                dialog.show()
            }
        }
    }

    private fun showDay(timeMillis: Long) {
        fragment.selectedDay = timeMillis
        val dayStart = dayStartTimeByDayStart(timeMillis)
        fragment.loadRecords(dayStart, dayEndTimeByDayStart(timeMillis))
        fragment.updateHeader(dayStart)
    }
}
