package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.common.SharedCompanion
import app.water.CupDao
import app.water.CupsDaoImpl

/** The Room database of the user's cups; one instance per process. */
abstract class CupsRepository : RoomDatabase() {

    abstract fun cupsDao(): CupsDaoImpl

    fun cupDao(): CupDao = cupsDao()

    /** The cups DAO; the screens' lazy values ask for it under this name. */
    fun getAll(): CupsDaoImpl = cupsDao()

    companion object {
        @JvmField
        val companion = SharedCompanion()

        @Volatile
        private var instance: CupsRepository? = null

        @JvmStatic
        fun getInstance(context: Context): CupsRepository {
            instance?.let { return it }
            return synchronized(CupsRepository::class.java) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CupsRepository::class.java,
                    "cups_database"
                ).build().also { instance = it }
            }
        }
    }
}
