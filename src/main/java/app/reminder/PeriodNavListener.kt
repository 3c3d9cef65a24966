/*
 * Handles the previous and next week buttons of HistoryWeekFragment, with direction 0 for previous
 * and any other value for next. Each click works out a new week range and selectedTime from the
 * fragment's state and from the neighbour records that HistoryLoader stored on it. It then passes
 * that range to loadRecords. A failure inside is printed, and the click does nothing more.
 */
package app.reminder

import android.view.View
import util.AppUtils
import app.water.AppPreferences
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.android.waterplan.utils.offsetByDayStart
import java.util.Calendar

class PeriodNavListener(
    private val fragment: HistoryWeekFragment,
    private val direction: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val f = fragment
        when (direction) {
            0 -> {
                val cfg = HistoryWeekFragment.cache
                // A detached fragment is skipped before any of its state is read.
                if (!f.isAdded) return
                try {
                    val lastRecord = f.startTime
                    val prefs = AppPreferences.instance
                    // The step back is waterGoal + 1 weeks, so a waterGoal of 0 moves one week and
                    // 2 moves three; start is then set to 00:00:00.000 and end to 23:59:59.999 of
                    // their days.
                    val weeksBack = prefs.waterGoal + 1
                    val s = Calendar.getInstance()
                    s.timeInMillis = AppUtils.getStartOfWeek(lastRecord)
                    s.add(Calendar.WEEK_OF_YEAR, -weeksBack)
                    s.set(Calendar.HOUR_OF_DAY, 0)
                    s.set(Calendar.MINUTE, 0)
                    s.set(Calendar.SECOND, 0)
                    s.set(Calendar.MILLISECOND, 0)
                    var start = s.timeInMillis

                    val endAnchor = f.endTime
                    val weeksBack2 = prefs.waterGoal + 1
                    val e = Calendar.getInstance()
                    e.timeInMillis = AppUtils.getEndOfWeek(endAnchor)
                    e.add(Calendar.WEEK_OF_YEAR, -weeksBack2)
                    e.set(Calendar.HOUR_OF_DAY, 23)
                    e.set(Calendar.MINUTE, 59)
                    e.set(Calendar.SECOND, 59)
                    e.set(Calendar.MILLISECOND, 999)
                    var end = e.timeInMillis

                    f.selectedTime = offsetByDayStart(AppUtils.shiftDays(1, f.selectedTime))
                    // todayRecord, found by HistoryLoader from the fragment's startTime, overrides
                    // the computed range when present: the range becomes the week around its
                    // BackupLong3, and selectedTime becomes that instant.
                    val anchor = f.todayRecord
                    if (anchor != null) {
                        start = weekStart(dayStartTimeByDayStart(anchor.BackupLong3))
                        end = weekEnd(dayStartTimeByDayStart(anchor.BackupLong3))
                        f.selectedTime = anchor.BackupLong3
                    }
                    f.loadRecords(start, end)
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
            else -> {
                val cfg = HistoryWeekFragment.cache
                if (!f.isAdded) return
                try {
                    val current = f.selectedTime
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = current
                    cal.add(Calendar.DAY_OF_WEEK, 1)
                    f.selectedTime = offsetByDayStart(cal.timeInMillis)

                    // yesterdayRecord, found from the fragment's endTime, chooses the next week;
                    // without it the range falls back to the week containing the current time, and
                    // selectedTime becomes now.
                    val tomorrowAnchor = f.yesterdayRecord
                    var start: Long
                    var end: Long
                    if (tomorrowAnchor != null) {
                        start = weekStart(dayStartTimeByDayStart(tomorrowAnchor.BackupLong3))
                        end = weekEnd(dayStartTimeByDayStart(tomorrowAnchor.BackupLong3))
                        f.selectedTime = tomorrowAnchor.BackupLong3
                    } else {
                        val now = System.currentTimeMillis()
                        f.selectedTime = now
                        start = weekStart(dayStartTimeByDayStart(f.selectedTime))
                        end = weekEnd(dayStartTimeByDayStart(f.selectedTime))
                    }
                    f.loadRecords(start, end)
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
        }
    }
}
