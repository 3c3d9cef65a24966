package logs

import android.content.Context
import java.io.File

/** Where the app keeps the log files it writes and shares. */
object LogFiles {
    /** The log directory (in the app's external files when there are any, else in its own files), made when missing. */
    @JvmStatic
    fun logDirectory(context: Context): String {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(base, "logs")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
