/*
 * Robolectric tests for how crash reports and feedback mail are handled. A crash report must be
 * saved as a file in the cache's feedback folder and must not start a send intent. The crash
 * handler must write its log before passing the crash on to the default handler. Feedback sent
 * without logs must carry the text and no attachment. Tests that wait on background work take
 * turns idling the main looper and sleeping the test thread, then read results from the cache
 * folder or from the activities the shadow application recorded as started.
 */
package X5

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import brirora.waterreminder.watertrackerapp.drinkwater.App
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Crash reports: kept for the next feedback, never mailed behind the user's back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class FeedbackTest {
    @Test
    fun crashReportIsKeptForTheNextFeedbackAndNotMailed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dir = File(app.cacheDir, "feedback")
        // This is a lambda, so each call lists the folder again. It keeps only files named crash_…
        // whose whole content is the report text. When the folder does not exist, listFiles gives
        // null, and orEmpty turns that into an empty list.
        val kept = { dir.listFiles().orEmpty().filter { it.name.startsWith("crash_") && it.readText() == "boom" } }

        Feedback.sendCrashReport(app, "boom", 8) // 8: keep the log (as the app does at start)
        // The test polls at most 100 times with a 100 ms sleep each. Once the file appears, the
        // remaining rounds do nothing.
        repeat(100) {
            if (kept().isEmpty()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
        }
        // One more second of main-looper time lets any send that would follow the write get
        // started before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The count must be exactly one, so a second copy of the report also fails the test.
        assertEquals(1, kept().size)
        // nextStartedActivity gives null when its queue is empty, which ends the sequence. The
        // filter keeps only multi-attachment send intents.
        val mails = generateSequence { shadowOf(app).nextStartedActivity }.filter { it.action == Intent.ACTION_SEND_MULTIPLE }
        assertTrue(mails.none())
    }

    @Test
    fun uncaughtCrashIsWrittenBeforeThePreviousHandlerEndsTheProcess() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val tempLog = File(app.cacheDir, "feedback_temp.log")
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var logAtHandOn = ""
        try {
            // The platform's handler ends the process; what is not written by then is lost.
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> logAtHandOn = if (tempLog.exists()) tempLog.readText() else "" }
            CrashHandler(app).uncaughtException(Thread.currentThread(), IllegalStateException("boom at drink"))
        } finally {
            // Restoring in finally keeps the original default handler for later tests, even if the
            // crash handler throws.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // The log text is the failure message, so a failure shows what had been written.
        assertTrue(logAtHandOn, logAtHandOn.contains("IllegalStateException: boom at drink"))
    }

    @Test
    fun feedbackWithoutLogsAttachesNoLog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A log file already exists, so the test checks that passing false leaves it out.
        File(app.cacheDir, "feedback_temp.log").writeText("drank 250 ml at 09:00")

        runBlocking { Feedback.send(app, "The goal is too high", null, false) }

        // first throws if no multi-attachment send was started, which fails the test.
        val mail = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_SEND_MULTIPLE }
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The goal is too high"))
        assertFalse(mail.hasExtra(Intent.EXTRA_STREAM))
    }
}
