package app.water

import app.text.StringCodec
import com.android.waterplan.utils.dayStartTimeByDayStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

object RecordSyncCoroutine {
    suspend fun run(): Long {
        val records = WaterStore.getRecords()
        var totalSyncedAmount = 0L
        var isTodayRecord = false

        AppLogger.logger.logWarn(StringCodec.decode("", "") + records.size + StringCodec.decode("", ""))

        WaterStore.setRecords(emptyList())
        val list = java.util.ArrayList<WaterRecord>()
        for (record in records) {
            RecentDrinks.addRecent(
                RecentType(
                    WaterStore.getSelectedUnit(),
                    record.start,
                    WaterStore.getSelectedType()
                )
            )
            list.add(
                WaterStore.createRecord(record.start, record.end)
            )
            if (record.end.dayStartTimeByDayStart() == System.currentTimeMillis()
                    .dayStartTimeByDayStart()
            ) {
                totalSyncedAmount += record.start
            } else {
                isTodayRecord = true
            }
        }
        WaterTracking.dailyStatsLazy.value.insertAll(list)
        if (isTodayRecord) {
            withContext(
                Dispatchers.IO, DailyStatsUpdater()
            )
        } else {
            WaterTracking.addWater(totalSyncedAmount)
        }

        return totalSyncedAmount
    }
}
