/*
 * Wraps a default uncaught-exception handler and filters crashes before they reach it. Checks run
 * in order and the first match returns. Some throwables are dropped silently and some are reported
 * through ActivityCompanion and swallowed. One message pattern also deletes files in a directory
 * and kills the process. A storage-full failure anywhere in the cause chain is reported and
 * swallowed, and only a throwable matching none of these checks goes on to defaultHandler.
 */
package app.core

import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException
import android.os.Process
import android.system.ErrnoException
import android.system.OsConstants
import app.callback.ActivityCompanion
import app.util.AppUtils
import com.android.waterplan.utils.RomInfoUtils
import app.prefs.AppContextHolder
import java.io.File
import java.io.IOException
import java.util.Locale

class CrashReportHandler(
    @JvmField val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {
    init {
        AppUtils.decodeString("","")
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A throwable whose simple class name equals the decoded name is dropped with no report.
        if (throwable::class.simpleName == AppUtils.decodeString("","")) return

        // This applies only when RomInfoUtils.isSamsung() is true, and either message substring
        // drops the crash; a null message never matches.
        if (RomInfoUtils.isSamsung() && (throwable.message?.contains(AppUtils.decodeString("","")) == true || throwable.message?.contains(AppUtils.decodeString("","")) == true)
        ) return

        val className = throwable.javaClass.name
        val throwableKey = throwable::class.simpleName ?: ""
        // Matches on the fully qualified name or the simple name, and any failure inside report is
        // ignored so that this branch itself does not throw.
        if (className.contains(AppUtils.decodeString("","")) || throwableKey.contains(AppUtils.decodeString("",""))) {
            try {
                ActivityCompanion.getInstance().report(throwable)
            } catch (_: Throwable) {
            }
            return
        }

        val message = throwable.message ?: ""
        if (message.contains(AppUtils.decodeString("","")) || message.contains(AppUtils.decodeString("",""))) {
            // Clear the files in the directory, report and end the process
            try {
                // Deletes only plain files directly inside the directory, leaving subdirectories
                // in place.
                val tempDir = File(AppContextHolder.appContext.filesDir, AppUtils.decodeString("",""))
                if (tempDir.exists()) {
                    tempDir.listFiles()?.forEach {
                        if (it.isFile) it.delete()
                    }
                }
                ActivityCompanion.getInstance().report(throwable)
                // If report throws, the kill is skipped, but the crash is still swallowed by the
                // return.
                Process.killProcess(Process.myPid())
            } catch (_: Throwable) {
            }
            return
        }

        // Walk the cause chain looking for a storage-full failure
        var current: Throwable? = throwable
        // Example: a RuntimeException caused by an SQLiteFullException matches on the second pass,
        // and the outer throwable, not the cause, is the one reported.
        while (current != null) {
            val sqliteDiskMsg = if (current is SQLiteDiskIOException) current.message else null
            val isDiskFull =
                current is SQLiteFullException ||
                        (current is SQLiteDiskIOException && sqliteDiskMsg?.contains(AppUtils.decodeString("",""))==true)

            // Uppercased with Locale.ROOT so that locale case rules, such as dotted and dotless i,
            // do not change the comparison.
            val upper = (current.message ?: "").uppercase(Locale.ROOT)
            val isIoDiskFull =
                current is IOException &&
                        (upper.contains(AppUtils.decodeString("",""))||upper.contains(AppUtils.decodeString("","")))

            // ENOSPC is the POSIX errno for no space left on the device.
            val isErrnoDiskFull =
                current is ErrnoException && current.errno == OsConstants.ENOSPC

            if (isDiskFull || isIoDiskFull || isErrnoDiskFull) {
                try { ActivityCompanion.getInstance().report(throwable) } catch (_: Throwable) {}
                return
            }
            // The loop ends when a throwable has no cause.
            current = current.cause
        }

        // Reached only when no filter above matched.
        defaultHandler.uncaughtException(thread, throwable)
    }
}
