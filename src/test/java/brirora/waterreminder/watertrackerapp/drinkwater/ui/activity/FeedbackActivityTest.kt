package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Intent
import androidx.core.content.FileProvider
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The feedback screen: what the user types goes out in a mail, and the screen closes once it is handed over. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class FeedbackActivityTest {
    /** FileProvider keeps its roots in a static cache: drop those of an earlier test's data dir. */
    @Before
    fun forgetEarlierFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun sendBuildsTheMailWithTheTypedTextAndClosesAfterIt() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = screen.get()
        val typed = "The reminder does not ring at night"
        activity.binding.etFeedback.setText(typed)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the send button ignores taps that come too soon
        activity.binding.btnSubmit.performClick()

        var mail: Intent? = null
        repeat(100) {
            if (mail == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
                // The app's start may also mail a crash report: the typed text tells ours apart.
                mail = generateSequence { shadowOf(activity).nextStartedActivity }
                    .firstOrNull { it.getStringExtra(Intent.EXTRA_TEXT)?.startsWith(typed) == true }
            }
        }
        assertNotNull(mail)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail!!.action)
        screen.pause().stop() // the mail app comes to the front
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tooShortTextClosesTheScreenWithoutMail() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.etFeedback.setText("bad")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.binding.btnSubmit.performClick()
        repeat(20) {
            if (!activity.isFinishing) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
        }
        assertTrue(activity.isFinishing)
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .none { it.getStringExtra(Intent.EXTRA_TEXT)?.startsWith("bad") == true })
    }
}
