/*
 * Builds water history statistics for a fragment over startTime to endTime on a worker thread,
 * then hands the results to the main thread. Mode 0 treats the fragment as a MonthStatsFragment
 * and fills 31 day buckets; any other mode treats it as a HistoryWeekFragment and fills 7. The
 * week path also produces per-name groups sorted by amount and a grand total. Both paths query the
 * DAO twice for the same range, store two neighbour records on the fragment, and then post a
 * runnable to the main looper.
 */
package app.reminder

import android.os.Handler
import android.os.Looper
import app.callbacks2.DispatchRunnable
import app.callbacks2.EventRunnable
import kotlin.jvm.internal.Ref
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository

/**
 * The fragment must be of the type its mode's path casts to, or the cast throws
 * ClassCastException.
 */
class HistoryLoader(
    private val startTime: Long,
    private val endTime: Long,
    private val fragment: BaseWaterFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        val fragment = this.fragment
        when (mode) {
            0 -> {
                val daily = MonthStatsFragment.configKey
                val res = app.prefs.AppContextHolder.appContext
                val dao = WaterRecordRepository.getInstance(res).waterRecordDao()
                val records = dao.getRecordsBetween(startTime, endTime, true)
                val grouped = mutableMapOf<String, WaterRecord>()
                // The DAO's own records are mutated: the first record seen for a name becomes its
                // group with count 1 and amount equal to its water, and later ones add 1 and their
                // water. For example, A 200, A 300 and B 250 give A with count 2 and amount 500,
                // and B with count 1 and amount 250.
                for (record in records) {
                    if (grouped.containsKey(record.name)) {
                        val existing = grouped[record.name]
                        if (existing != null) {
                            existing.count += 1
                            existing.amount += record.water
                            grouped[record.name] = existing
                        }
                    } else {
                        record.count = 1
                        record.amount = record.water
                        grouped[record.name] = record
                    }
                }
                val sorted = mutableListOf<WaterRecord>()
                sorted.addAll(grouped.values.toList())
                try {
                    // RecordComparator(0) puts the largest amount first; a failure while sorting
                    // is printed and does not stop the load.
                    sorted.sortWith(RecordComparator(0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Build a 31-entry list of total water amounts, one per day (rows).
                // For each day in the month, add all rows where backupLong3 lands in that day and sum their water amounts.
                val allRecords = dao.getRecordsBetween(startTime, endTime, true)
                val dailyTotals = Ref.ObjectRef<ArrayList<Long>>()
                dailyTotals.element = ArrayList()
                var remaining = allRecords.toMutableList().iterator()
                val processed = mutableListOf<WaterRecord>()
                var i = 0
                // Each pass adds to bucket i every record whose BackupLong3 falls in the fixed
                // 86,400,000 ms window from startTime + i days, and keeps the rest for later days.
                // With startTime 0, a BackupLong3 of 90,000,000 lands in bucket 1. Records before
                // startTime or after the last bucket are never counted.
                while (i < 31) {
                    dailyTotals.element.add(0L)
                    processed.clear()
                    while (remaining.hasNext()) {
                        val record = remaining.next()
                        val dayStart = startTime + i * 86400000L
                        if (record.BackupLong3 >= dayStart && record.BackupLong3 < dayStart + 86400000L) {
                            dailyTotals.element[i] += record.water
                            remaining.remove()
                            continue
                        }
                        processed.add(record)
                    }
                    if (processed.size != 0) {
                        // A copy is iterated because processed is cleared and refilled on the next
                        // pass; if nothing was left over, the exhausted iterator stays, so every
                        // later bucket remains 0.
                        remaining = processed.toMutableList().iterator()
                    }
                    i += 1
                }
                val monthFrag = fragment as MonthStatsFragment
                // Looked up from the fragment's own startMillis and endMillis; a null firstRecord
                // later makes updateHeader disable the previous button.
                monthFrag.firstRecord = dao.findRecordById(monthFrag.startMillis)
                monthFrag.lastRecord = dao.getRecordById(monthFrag.endMillis)
                val handler = Handler(Looper.getMainLooper())
                // Posting to the main looper runs the result handling on the UI thread after the
                // fields above are set.
                handler.post(DispatchRunnable(17, monthFrag, dailyTotals))
            }
            else -> {
                val daily = HistoryWeekFragment.cache
                val res2 = app.prefs.AppContextHolder.appContext
                val dao2 = WaterRecordRepository.getInstance(res2).waterRecordDao()
                val records = dao2.getRecordsBetween(startTime, endTime, true)
                val totalAmount = Ref.LongRef()
                val grouped = mutableMapOf<String, WaterRecord>()
                for (record in records) {
                    if (grouped.containsKey(record.name)) {
                        val existing = grouped[record.name]
                        if (existing != null) {
                            // Every record adds its water to totalAmount in one branch or the
                            // other, so A 200, A 300 and B 250 give 750.
                            totalAmount.element += record.water
                            existing.count += 1
                            existing.amount += record.water
                            grouped[record.name] = existing
                        }
                    } else {
                        totalAmount.element += record.water
                        record.count = 1
                        record.amount = record.water
                        grouped[record.name] = record
                    }
                }
                val sorted = mutableListOf<WaterRecord>()
                sorted.addAll(grouped.values.toList())
                try {
                    sorted.sortWith(RecordComparator(1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Build a 7-entry list of total water amounts, one per day (rows).
                // For each day in the week, add all rows where backupLong3 lands in that day and sum their water amounts.
                val allRecords = dao2.getRecordsBetween(startTime, endTime, true)
                val dailyTotals = mutableListOf<Long>()
                var remaining = allRecords.toMutableList().iterator()
                val processed = mutableListOf<WaterRecord>()
                var i = 0
                while (i < 7) {
                    dailyTotals.add(0L)
                    processed.clear()
                    while (remaining.hasNext()) {
                        val record = remaining.next()
                        val dayStart = startTime + i * 86400000L
                        if (record.BackupLong3 >= dayStart && record.BackupLong3 < dayStart + 86400000L) {
                            dailyTotals[i] += record.water
                            remaining.remove()
                            continue
                        }
                        processed.add(record)
                    }
                    if (processed.size != 0) {
                        remaining = processed.toMutableList().iterator()
                    }
                    i += 1
                }
                val weekFrag = fragment as HistoryWeekFragment
                // PeriodNavListener uses these neighbours when they are not null: todayRecord for
                // the previous-week button and yesterdayRecord for the next-week button.
                weekFrag.todayRecord = dao2.findRecordById(weekFrag.startTime)
                weekFrag.yesterdayRecord = dao2.getRecordById(weekFrag.endTime)
                val handler2 = Handler(Looper.getMainLooper())
                // The day totals, the sorted groups and the total holder reach the main thread
                // together.
                handler2.post(EventRunnable(weekFrag, dailyTotals, sorted, totalAmount, 4))
            }
        }
    }
}
