package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository

/** Hands the history pages the drink records they read. */
object RepositoryProvider {

    /** The records of the app's [WaterRecordRepository]. */
    fun obtain(repository: WaterRecordRepository.Companion): RecordSource =
        RecordSource(repository.getInstance(AppContextHolder.appContext))

    /** The drink records of the app's database, as the day page reads them. */
    class RecordSource(private val repository: WaterRecordRepository) {

        /** The records drunk from [start] to [end]; [flag] as the database takes it. */
        fun getRecordsInRange(start: Long, end: Long, flag: Boolean): List<WaterRecord> =
            repository.waterRecordDao().getRecordsBetween(start, end, flag)

        /** A record drunk before [time], or null when there is none. */
        fun findPreviousRecord(time: Long): WaterRecord? =
            if (time > 0) getRecordsInRange(0L, time - 1, false).firstOrNull() else null

        /** A record drunk after [time], or null when there is none. */
        fun findNextRecord(time: Long): WaterRecord? =
            if (time < Long.MAX_VALUE) getRecordsInRange(time + 1, Long.MAX_VALUE, false).firstOrNull() else null
    }
}
