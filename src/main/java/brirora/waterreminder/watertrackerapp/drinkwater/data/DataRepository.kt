package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.water.FixedTimeDao
import data.AchievementDao

/** The Room database of the achievements and the stored fixed reminder times. */
abstract class DataRepository : RoomDatabase() {

    abstract fun achievementDao(): AchievementDao

    abstract fun fixedTimeDao(): FixedTimeDao

    /** The achievements DAO, the data a feedback report carries. */
    fun getDao(): AchievementDao = achievementDao()

    companion object {
        @Volatile
        private var instance: DataRepository? = null

        @JvmStatic
        fun getInstance(context: Context): DataRepository {
            instance?.let { return it }
            return synchronized(DataRepository::class.java) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    DataRepository::class.java,
                    "data_database"
                ).build().also { instance = it }
            }
        }
    }
}
