package app.reminder

import android.view.View
import util.AppUtils
import com.android.waterplan.utils.dayEndTimeByDayStart
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.android.waterplan.utils.offsetByDayStart
import java.util.Calendar

/**
 * Click listener for the month navigation of [MonthStatsFragment].
 *
 * Action 0 loads the month before the current one, any other action the month after it.
 * When the fragment holds a matching record, that record's month is loaded instead.
 */
class MonthNavListener(private val owner: MonthStatsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (!owner.isAdded) return

                val month = owner.referenceTime

                val binding = Calendar.getInstance()

                binding.timeInMillis = AppUtils.getStartOfMonth(month)

                binding.add(Calendar.MONTH, -1)

                binding.set(Calendar.HOUR_OF_DAY, 0)

                binding.set(Calendar.MINUTE, 0)

                binding.set(Calendar.SECOND, 0)

                binding.set(Calendar.MILLISECOND, 0)

                var start = offsetByDayStart(binding.timeInMillis)

                val end = Calendar.getInstance()

                end.timeInMillis = AppUtils.getEndOfMonth(owner.referenceTime)

                end.add(Calendar.MONTH, -1)

                end.set(Calendar.HOUR_OF_DAY, 23)

                end.set(Calendar.MINUTE, 59)

                end.set(Calendar.SECOND, 59)

                end.set(Calendar.MILLISECOND, 999)

                var endMillis = offsetByDayStart(AppUtils.getEndOfMonth(end.timeInMillis))

                // Move the anchor by the day count of the month before the current one.
                val current = owner.referenceTime

                val today = System.currentTimeMillis()

                val back = Calendar.getInstance()

                back.timeInMillis = current

                back.set(Calendar.YEAR, back.get(Calendar.YEAR))

                back.set(Calendar.MONTH, back.get(Calendar.MONTH) - 1)

                val value = back.getActualMaximum(Calendar.DAY_OF_MONTH)

                owner.referenceTime = AppUtils.shiftDays(value, current)

                // With a first record, load that record's month and anchor to its day.
                owner.firstRecord?.let {
                    start = offsetByDayStart(AppUtils.getStartOfMonth(dayStartTimeByDayStart(it.BackupLong3)))

                    endMillis = offsetByDayStart(AppUtils.getEndOfMonth(dayEndTimeByDayStart(owner.firstRecord!!.BackupLong3)))

                    owner.referenceTime = dayStartTimeByDayStart(owner.firstRecord!!.BackupLong3)
                }

                owner.loadRange(start, endMillis)
            }
            else -> {
                if (!owner.isAdded) return

                // Move the anchor forward by the day count of the month after the current one.
                val current = owner.referenceTime


                val today = System.currentTimeMillis()

                val calendar = Calendar.getInstance()

                calendar.timeInMillis = today

                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))

                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)

                val value = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                val calendar2 = Calendar.getInstance()

                calendar2.timeInMillis = current

                calendar2.add(Calendar.DAY_OF_WEEK, value)

                owner.referenceTime = offsetByDayStart(calendar2.timeInMillis)

                val start: Long


                val end: Long

                val last = owner.lastRecord
                if (last != null) {
                    // Load the last record's month and anchor to its day.
                    start = offsetByDayStart(AppUtils.getStartOfMonth(dayStartTimeByDayStart(last.BackupLong3)))

                    end = offsetByDayStart(AppUtils.getEndOfMonth(dayEndTimeByDayStart(owner.lastRecord!!.BackupLong3)))

                    owner.referenceTime = dayStartTimeByDayStart(owner.lastRecord!!.BackupLong3)
                } else {
                    // Anchor to the current time when there is no last record.
                    owner.referenceTime = System.currentTimeMillis()

                    start = offsetByDayStart(AppUtils.getStartOfMonth(owner.referenceTime))

                    end = offsetByDayStart(AppUtils.getEndOfMonth(owner.referenceTime))
                }
                owner.loadRange(start, end)
            }
        }
    }

}
