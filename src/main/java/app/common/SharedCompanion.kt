package app.common

import android.content.Context
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository

/** The companion through which the cups database is reached. */
class SharedCompanion {
    fun getDatabase(context: Context): CupsRepository = CupsRepository.getInstance(context)
}
