/*
 * One Robolectric test for this screen. It runs the activity through setup and clicks the restore
 * view. It then checks that an ACTION_VIEW intent was started whose data carries the app's package
 * name in the pkg query parameter. Finally, pausing and resuming the activity must make it finish.
 */
package androidx.core.lg.view

import android.content.Intent
import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Finding a backup made with a Facebook account: restore goes to the web sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class FacebookFindDataActivityTest {
    @Test
    fun restoreOpensTheWebSignInAndTheScreenClosesOnReturn() {
        val controller = Robolectric.buildActivity(FacebookFindDataActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // taps that come too soon are ignored
        activity.findViewById<View>(R.id.restoreView)!!.performClick()

        // The test scans started activities for the first view intent. If none was started, the !!
        // fails the test.
        val signIn = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.action == Intent.ACTION_VIEW }!!
        assertEquals(activity.packageName, signIn.data!!.getQueryParameter("pkg"))

        // Pausing and then resuming the activity acts out a trip to the browser and back. The
        // screen must be finishing after that resume.
        controller.pause().resume() // back from the browser
        assertTrue(activity.isFinishing)
    }
}
