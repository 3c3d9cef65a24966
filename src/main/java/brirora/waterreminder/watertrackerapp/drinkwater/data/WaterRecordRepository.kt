package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.util.AppUtils
import app.water.WaterRecordDao

/** The Room database that holds the water records; one instance per process. */
abstract class WaterRecordRepository : RoomDatabase() {

    abstract fun waterRecordDao(): WaterRecordDao

    /** Every stored record, oldest first (off the main thread). */
    fun getRecords(): List<WaterRecord> = waterRecordDao().getRecordsBetween(0L, Long.MAX_VALUE, false)

    /** The records DAO; the screens' lazy values ask for it under this name (as of [CupsRepository]). */
    fun getAll(): WaterRecordDao = waterRecordDao()

    companion object {
        @Volatile
        @JvmField
        var l: WaterRecordRepository? = null

        @JvmStatic
        fun getInstance(context: Context): WaterRecordRepository {
            l?.let { return it }
            return synchronized(WaterRecordRepository::class.java) {
                l ?: Room.databaseBuilder(
                    context.applicationContext,
                    WaterRecordRepository::class.java,
                    AppUtils.decodeString("", "").ifEmpty { WaterRecordRepository::class.java.name }
                ).build().also { l = it }
            }
        }
    }
}
