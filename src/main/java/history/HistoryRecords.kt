package history

import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository

/** The drink records of a history page's range, summed per day. */
internal class HistoryRecords(start: Long, end: Long, days: Int) {
    /** The water drunk on each day of the range, ml. */
    val dailyTotals = ArrayList<Long>()

    /** A record before the range and one after it; null where there is none. */
    val previous: WaterRecord?
    val next: WaterRecord?

    init {
        val dao = WaterRecordRepository.getInstance(AppContextHolder.appContext).waterRecordDao()
        repeat(days) { dailyTotals.add(0L) }
        for (record in dao.getRecordsBetween(start, end, false)) {
            val day = ((record.BackupLong3 - start) / DAY_MILLIS).toInt()
            if (day in 0 until days) dailyTotals[day] = dailyTotals[day] + record.water
        }
        previous = if (start > 0) dao.getRecordsBetween(0L, start - 1, false).firstOrNull() else null
        next = if (end < Long.MAX_VALUE) dao.getRecordsBetween(end + 1, Long.MAX_VALUE, false).firstOrNull() else null
    }

    companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
