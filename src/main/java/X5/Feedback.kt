/*
 * Collects diagnostic text in the app cache and sends user feedback by mail. Reports enter through
 * sendCrashReport, which on a background coroutine writes each report to its own crash_ file under
 * cache/feedback, appends it to feedback_temp.log, or both, and empties that temp log once it
 * passes 5000 KB. When the user sends feedback, the temp log is copied to
 * cache/feedback/feedback.log, and with logs the folder is zipped into feedback.zip. A
 * send-multiple intent then hands the text, device details and any archive to a mail app. The
 * shared fields app, token, feedbackEmail and appVersionSuffix are set from outside, and
 * feedbackEmail must be non-empty before a send.
 */
package X5

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.App
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Feedback {

    var isDebug = false

    /**
     * Set by updateToken when it is given an App; while this is null, ActivityLifecycleLogger
     * sends nothing.
     */
    var app: App? = null

    /**
     * Gives the time of day only, with fixed widths: 9 h 5 min 3 s 7 ms becomes 09:05:03.007.
     */
    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val h = calendar.get(Calendar.HOUR_OF_DAY)
        val m = calendar.get(Calendar.MINUTE)
        val s = calendar.get(Calendar.SECOND)
        val ms = calendar.get(Calendar.MILLISECOND)
        return "${h.pad()}:${m.pad()}:${s.pad()}.${ms.padMillis()}"
    }

    /**
     * Makes sure the temp log exists and recreates it empty once it is larger than 5000 KB; for
     * example, 5,200,000 bytes gives 5078 KB, so the file is emptied.
     */
    fun prepareTempLog(context: Context) {
        val path = context.applicationContext.cacheDir.absolutePath + "/feedback_temp.log"
        val logFile = File(path)
        if (logFile.exists()) {
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(logFile)
                // available() serves as the file size here; the size check is the only reason the
                // stream is opened.
                val bytes = fis.available()
                val kb = bytes / 1024
                if (kb > 5000) {
                    logFile.delete()
                    logFile.createNewFile()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                fis?.close()
            }
        } else {
            logFile.createNewFile()
        }
    }

    private fun Int.pad(): String {
        // Pads to two digits; only the values 0 to 9 gain a leading zero.
        return if (this > 9) this.toString() else "0" + this
    }

    private fun Int.padMillis(): String {
        // Pads to three digits, so 7 gives 007 and 42 gives 042.
        return if (this > 99) this.toString() else (if (this > 9) "0" + this else "00" + this)
    }

    fun getTimestamp(): String {
        val cal = Calendar.getInstance()
        val y = cal.get(Calendar.YEAR)
        // Calendar months count from 0, so January (0) is written as 01.
        val M = cal.get(Calendar.MONTH) + 1
        val d = cal.get(Calendar.DAY_OF_MONTH)
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val m = cal.get(Calendar.MINUTE)
        val s = cal.get(Calendar.SECOND)
        val ms = cal.get(Calendar.MILLISECOND)
        return "$y.${M.pad()}.${d.pad()} ${h.pad()}:${m.pad()}:${s.pad()}.${ms.padMillis()}"
    }

    /**
     * Recreates cache/feedback/feedback.log empty and, when logFile is given, overwrites it with a
     * copy of that file and returns the copy. With a null logFile it returns null and leaves the
     * empty file in place, and any failure also returns null.
     */
    fun createLogFile(context: Context, logFile: File?) : File? {
        var outFile: File? = null
        try {
            val path = context.applicationContext.cacheDir.absolutePath + "/feedback"
            val dirs = File(path)
            if (!dirs.exists()) {
                try {
                    dirs.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val newLogPath = dirs.absolutePath + "/feedback.log"
            val newLogFile = File(newLogPath)
            if (newLogFile.exists()) {
                newLogFile.delete()
            }
            newLogFile.createNewFile()
            outFile = logFile?.copyTo(newLogFile, true)

        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return outFile
    }

    var feedbackEmail: String = ""
    /**
     * Placed directly after the version name in the mail's device line.
     */
    var appVersionSuffix = ""
    private const val feedbackAttachmentName = "feedback.zip"

    /**
     * Builds and starts a send-multiple mail intent. Attachments come from prepareLogAttachments,
     * or with sendLog from a zip of cache/feedback. Throws RuntimeException when feedbackEmail is empty,
     * after attachments are prepared.
     */
    suspend fun sendFeedbackEmail(context: Context, feedback: String, screenshotSource: String?, sendLog: Boolean) {
        val attachments = ArrayList<Uri>()
        // Without logs, only the temp-log copy is refreshed; prepareLogAttachments returns an
        // empty list, so the mail has no attachment.
        if (!sendLog) {
            val uris = withContext(Dispatchers.IO) { prepareLogAttachments(context) }
            attachments.addAll(uris)
        } else {
            withContext(Dispatchers.IO) {
                // The returned list is ignored; the call is made for the copy into cache/feedback,
                // so that feedback.log is zipped together with any crash_ files.
                withContext(Dispatchers.IO) { prepareLogAttachments(context) }
                val path = context.applicationContext.cacheDir.absolutePath + "/feedback"
                val dirs = File(path)
                if (!dirs.exists()) {
                    try {
                        dirs.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val sourceDir = File(dirs.absolutePath)
                val archDir = File(context.applicationContext.cacheDir.absolutePath + "/$feedbackAttachmentName")
                // Attaches the finished archive to the mail
                val onZipped = {
                    attachments.add(FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), archDir))
                }
                try {
                    ZipOutputStream(BufferedOutputStream(FileOutputStream(archDir))).use { zos ->
                        val files = sourceDir.listFiles()
                        // An empty or unlistable folder throws here; the catch below swallows it,
                        // so the mail goes out with no attachment.
                        if (files.isNullOrEmpty()) {
                            throw Exception("sourceDir is empty")
                        } else {
                            for (file in files) {
                                // Files of 0 or 1 byte are skipped, so an empty feedback.log left
                                // by createLogFile is not archived.
                                if (file.length() > 1) {
                                    FileInputStream(file).use { fis ->
                                        BufferedInputStream(fis).use { bis ->
                                            val entry = ZipEntry(file.name)
                                            zos.putNextEntry(entry)
                                            bis.copyTo(zos, 1024)
                                        }
                                    }
                                }
                            }
                            // The archive's URI is added inside use, after every entry has been
                            // written.
                            onZipped()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (feedbackEmail.isEmpty()) {
            throw RuntimeException("Please set your feedback email in application.")
        }

        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        // When the package info is missing, the version part is left empty and only
        // appVersionSuffix follows "App".
        val appVersionName = if (packageInfo != null) "v" + packageInfo.versionName else ""
        val sb = StringBuffer()
        sb.append(feedback)
        sb.append("\n\n")
        sb.append(context.getString(R.string.report_comment))
        sb.append("(App $appVersionName$appVersionSuffix")
        sb.append(", Model ${Build.MODEL}")
        sb.append(", OS v${Build.VERSION.RELEASE}")
        sb.append(", Screen ")
        sb.append("${context.resources.displayMetrics.widthPixels}x${context.resources.displayMetrics.heightPixels}")
        sb.append(", ")
        sb.append("${context.resources.displayMetrics.densityDpi}Dpi")
        sb.append(", ")
        // Only the first configured locale is reported, as language_COUNTRY such as en_US, or as
        // the language alone when no country is set.
        val locale = context.resources.configuration.locales[0]
        val lang = locale.language.lowercase(Locale.getDefault())
        val country = locale.country
        sb.append(if (country.isNotEmpty()) "${lang}_${country}" else lang)
        sb.append(", ")
        // Shows the short, non-daylight name of the default time zone.
        sb.append("${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}")
        if (screenshotSource != null) {
            sb.append(", ")
            sb.append(screenshotSource)
        }
        sb.append(")")
        val text = sb.toString()
        println(text)
        val appName = context.getString(R.string.email_subject)
        // The title resource is a format string, filled with the email_subject text.
        val subject = String.format(context.getString(R.string.td_feedback_email_title), appName)

        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // NEW_TASK lets the intent start from a non-activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.type = "application/octet-stream"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // The URI grant flags are added only when there are attachments, so the mail app can
            // read the FileProvider URIs.
            if (attachments.size > 0) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // Prefers the Gmail app, then the stock email app; if neither has a launch intent, no
            // package is set and the system picks a handler.
            var pack = try {
                context.packageManager.getLaunchIntentForPackage("com.google.android.gm")
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (pack != null) {
                intent.setPackage("com.google.android.gm")
            } else {
                pack = try {
                    context.packageManager.getLaunchIntentForPackage("com.android.email")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                if (pack != null) {
                    intent.setPackage("com.android.email")
                }
            }
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            try {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "application/octet-stream"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Bit 0x4 of autoSendImg sets autopost and bit 0x8 sets sendLog, e.g. 4 gives autopost only
     * and 12 gives both. Returns at once; the work runs on the IO dispatcher, as the job returned.
     */
    fun sendCrashReport(application: Application, crashReport: String?, autoSendImg: Int): Job {
        val autopost = autoSendImg and 0x4 != 0
        val sendLog = autoSendImg and 0x8 != 0
        // GlobalScope binds the job to no lifecycle, so the work outlives the caller; CrashHandler
        // joins the returned job to wait for it.
        return GlobalScope.launch(Dispatchers.IO) {
            sendCrashReportAsync(application, sendLog, autopost, crashReport)
        }
    }

    /** Whether the user's feedback was handed over; the feedback screen closes once it is. */
    var submitted = false

    /** The token that names this installation in feedback, and the flags its crash reports use. */
    var token: String = ""
    var autoSendFlags: Int = 0

    fun updateToken(application: Application, token: String, autoSendImg: Int) {
        // An application that is not an App leaves the stored app unchanged.
        app = application as? App ?: app
        this.token = token
        autoSendFlags = autoSendImg
    }

    /** Sends the user's feedback by mail (see [sendFeedbackEmail]). */
    suspend fun send(context: Context, feedback: String, screenshotSource: String?, sendLog: Boolean) {
        sendFeedbackEmail(context, feedback, screenshotSource, sendLog)
        // This line is reached even when no mail app could be started, since those failures are
        // caught; only an empty feedbackEmail or another thrown error leaves submitted false.
        submitted = true
    }

    /**
     * Copies the temp log into cache/feedback/feedback.log, where a feedback with logs zips it.
     * Gives the attachments of a feedback without logs: none, as the log is all it prepares.
     */
    private fun prepareLogAttachments(context: Context): List<Uri> {
        val tempLog = File(context.applicationContext.cacheDir, "feedback_temp.log")
        createLogFile(context, if (tempLog.exists()) tempLog else null)
        return emptyList()
    }

    /**
     * With [sendLog] keeps the crash report as a log in cache/feedback, where the next feedback
     * with logs picks it up; with [autopost] the report is also appended to the temp log. Nothing
     * is mailed here: the app reports at every start, and only the user sends feedback.
     */
    private suspend fun sendCrashReportAsync(
        application: Application, sendLog: Boolean, autopost: Boolean, crashReport: String?
    ) {
        // Null or empty reports write nothing.
        if (crashReport.isNullOrEmpty()) return
        try {
            if (sendLog) {
                val dir = File(application.cacheDir, "feedback")
                if (!dir.exists()) dir.mkdirs()
                // Each report gets its own file, named by the current time in milliseconds.
                File(dir, "crash_" + System.currentTimeMillis() + ".log").writeText(crashReport)
            }
            if (autopost) {
                // Called before each append so that the temp log exists and is emptied once it is
                // over 5000 KB.
                prepareTempLog(application)
                // appendText adds no separator, so reports run together unless they end with a
                // line break; CrashHandler's reports end with CRLF.
                File(application.cacheDir, "feedback_temp.log").appendText(crashReport)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
