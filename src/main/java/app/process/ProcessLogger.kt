package app.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import model.ProcessData

internal object ProcessLogger {

    fun isLoggable(level: Int): Boolean {
        // Info (4) and higher levels are always logged; debug and verbose only when the tag is
        // enabled for that level.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logDebug(message: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logVerbose(message: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String?, throwable: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }
    }

    /**
     * Builds a [ProcessData] for a single process.
     *
     * @param pid          process id
     * @param importance   process importance
     * @param flags        if bit 4 is set, [importance] is replaced by 0
     * @param processName  process name
     * @return [ProcessData] that is not marked as the default process
     */
    @JvmStatic
    fun createProcessInfo(
        pid: Int,
        importance: Int,
        flags: Int,
        processName: String
    ): ProcessData {
        // The mask tests the flag value 4. For example, flags 6 gives 6 and 4 = 4, so importance
        // becomes 0.
        val actualImportance = if ((4 and flags) != 0) 0 else importance

        val builder = ProcessData.Builder()
        builder.processName = processName
        builder.pid = pid
        builder.importance = actualImportance
        builder.isDefaultProcess = false
        return builder.build()
    }

    /**
     * Queries ActivityManager for all processes owned by the current application.
     *
     * @param context application context
     * @return list of [ProcessData] for every process belonging to this UID
     */
    @JvmStatic
    fun getProcessInfoList(context: Context): ArrayList<ProcessData> {
        val myUid = context.applicationInfo.uid
        val defaultProcess = context.applicationInfo.processName

        // If the service is unavailable, the result is an empty list.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val rawProcesses: List<ActivityManager.RunningAppProcessInfo> =
            am?.runningAppProcesses ?: emptyList()

        val result = ArrayList<ProcessData>()

        for (info in rawProcesses.filterNotNull()) {
            // Only processes sharing this app's uid are kept.
            if (info.uid != myUid) continue

            val entry = ProcessData.Builder()
            // A null process name aborts the whole listing.
            entry.processName = info.processName ?: throw NullPointerException("Null processName")
            entry.pid = info.pid
            entry.importance = info.importance
            // Marks the process whose name matches the application's main process name.
            entry.isDefaultProcess = info.processName == defaultProcess

            result.add(entry.build())
        }

        return result
    }
}
