package app.sync.userdata

import android.content.Context
import app.prefs.AppContextHolder

/**
 * A user-data sync job. It is made by reflection with no arguments, so it works on the
 * application context; [doWork] returns a [SyncResult].
 */
abstract class SyncWorker {
    val context: Context
        get() = AppContextHolder.appContext

    abstract suspend fun doWork(forceReplace: Boolean): Any
}
