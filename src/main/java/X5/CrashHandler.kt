/*
 * Catches uncaught exceptions and writes a crash report from package version info, a timestamp and
 * the stack traces, then hands the exception to the handler installed earlier. On the IO
 * dispatcher, collectDeviceInfo fills an ordered map, and writeCrashReport formats that map with
 * the traces and returns the job from Feedback.sendCrashReport. Joining that job means the report
 * is written before the earlier handler runs.
 */
package X5

import android.content.pm.PackageManager
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import brirora.waterreminder.watertrackerapp.drinkwater.App
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler(val app: App) : Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction, before this instance is installed, so the chain ends at the
     * previous handler. Null when none was set, and then nothing runs after the report is
     * written.
     */
    val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The report coroutine is awaited; the previous handler is called once it has finished.
        try {
            runBlocking(Dispatchers.IO) {
                val infos = LinkedHashMap<String, String>()
                collectDeviceInfo(this@CrashHandler, infos)
                writeCrashReport(this@CrashHandler, e, infos).join()
            }
        } finally {
            defaultHandler?.uncaughtException(t, e)
        }
    }

    companion object {

        /**
         * Clears the map first so that it holds only this crash's entries; if the package lookup
         * fails, the map stays empty and the report carries only the stack traces.
         */
        fun collectDeviceInfo(crashHandler: CrashHandler, infos: LinkedHashMap<String, String>) {
            val context = crashHandler.app
            val pm = context.packageManager
            infos.clear()
            try {
                val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                val versionName = pi.versionName ?: "null"
                val versionCode = pi.versionCode.toString()
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
                infos["crashTime"] = Feedback.getTimestamp()
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("CrashManager", e.message ?: "")
            }
        }

        /**
         * Log the crash report
         */
        fun writeCrashReport(crashHandler: CrashHandler, ex: Throwable, devInfoMap: LinkedHashMap<String, String>): Job {
            val sb = StringBuffer()
            sb.append("------------------crash----------------------\r\n")
            for ((key, value) in devInfoMap) {
                sb.append(key + "=" + value + "\r\n")
            }
            val writer = StringWriter()
            val pw = PrintWriter(writer)
            ex.printStackTrace(pw)
            // printStackTrace already prints the Caused by chain, so each cause appears again in
            // full after the main trace.
            var cause: Throwable? = ex.cause
            while (cause != null) {
                cause.printStackTrace(pw)
                cause = cause.cause
            }
            pw.close()
            sb.append(writer.toString())
            sb.append("\r\n-------------------end-----------------------\r\n")
            // Flag 4 sets only autopost, so the report is appended to the temp log and no crash_
            // file is written for it.
            return Feedback.sendCrashReport(crashHandler.app, sb.toString(), 4)
        }
    }

}
