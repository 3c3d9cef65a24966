package app.ui.tasks

import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity

/**
 * Deletes the entries of the app's data directory, then continues on the main thread.
 * Unless [run] is asked to delete everything, one entry is handed to
 * [ManageAccountActivity] instead of being deleted.
 */
object ClearLocalFilesJob {

    suspend fun run(activity: ManageAccountActivity, deleteAll: Boolean) {
        try {
            // Parent of filesDir is the app's data directory.
            val root = activity.filesDir?.parentFile
            root?.listFiles()?.forEach { entry ->
                if (!deleteAll && entry.name == AppUtils.decodeString("", "")) {
                    ManageAccountActivity.deleteStaleFiles(activity, entry)
                } else {
                    entry.deleteRecursively()
                }
            }
        } catch (e: Throwable) {
            // Failures are ignored; the main-thread step still runs.
        }

        withContext(Dispatchers.Main) { activity.onLocalFilesCleared() }
    }

    /** [run] as a block to hand to a dispatcher (the account screen runs it on the IO one). */
    @JvmStatic
    fun block(activity: ManageAccountActivity, deleteAll: Boolean): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { run(activity, deleteAll) }
}
