/*
 * Moves the pending drink entries kept in WaterStore into the record database, updates today's
 * totals and returns the amount that fell on today. run reads and clears the pending list, adds
 * each entry to recents, builds a WaterRecord for it and inserts all of them in one call. It then
 * either adds today's sum through WaterTracking.addWater or runs DailyStatsUpdater on the IO
 * dispatcher. invoke starts run with the given continuation, so this class can be passed as a
 * coroutine block.
 */
package app.water

import app.util.AppUtils as StringCodec
import com.android.waterplan.utils.dayStartTimeByDayStart
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

class RecordSyncCoroutine(@JvmField val kind: Int, completion: kotlin.coroutines.Continuation<*>?) : Function2<Any?, Any?, Any?> {
    /** The block the Java coroutines hand to withContext (they pass kind 2): runs [run] into [completion]. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (Companion::run).startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Long>)

    companion object {
    suspend fun run(): Long {
        val records = WaterStore.getRecords()
        var totalSyncedAmount = 0L
        var isTodayRecord = false

        AppLogger.logger.logWarn(StringCodec.decode("", "") + records.size + StringCodec.decode("", ""))

        // The stored list is emptied before the loop, and the loop works from the copy already
        // read above.
        WaterStore.setRecords(emptyList())
        val list = java.util.ArrayList<WaterRecord>()
        for (record in records) {
            RecentDrinks.addRecent(
                RecentType(
                    WaterStore.getSelectedUnit(),
                    record.amount,
                    WaterStore.getSelectedType()
                )
            )
            list.add(
                WaterStore.createRecord(record.amount, record.time)
            )
            // Both times are reduced to their day start, so an entry at 09:00 today and a current
            // time of 18:00 compare equal and the entry's amount joins the total; an entry from
            // yesterday sets the flag instead.
            if (dayStartTimeByDayStart(record.time) == dayStartTimeByDayStart(
                    System.currentTimeMillis())
            ) {
                totalSyncedAmount += record.amount
            } else {
                isTodayRecord = true
            }
        }
        (WaterTracking.dailyStatsLazy.value as WaterRecordDao).insertAll(list)
        // One entry from another day is enough to take this branch: with 200 today and 300
        // yesterday, DailyStatsUpdater rebuilds the stats, addWater is not called, and 200 is
        // still returned.
        if (isTodayRecord) {
            withContext(
                Dispatchers.IO, DailyStatsUpdater(2, null) as suspend CoroutineScope.() -> Any?
            )
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> { WaterTracking.addWater(totalSyncedAmount, it) }
        }

        return totalSyncedAmount
    }
}
}
