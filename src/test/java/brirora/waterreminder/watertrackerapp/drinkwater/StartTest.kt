/*
 * Starts the app at SplashActivity under Robolectric and follows each activity it starts inside
 * its own package, printing and collecting the screens reached. startFromLauncher builds one
 * activity, runs the main looper ahead in simulated time, and then builds the next activity from
 * the last in-package intent it started. It stops at six screens or when nothing more is started.
 * The tests set AppPreferences flags first and then check the final screen or the defaults stored
 * on first start. HiddenColorShadow makes an empty colour string parse as 0 instead of reaching
 * the real parser.
 */
package brirora.waterreminder.watertrackerapp.drinkwater

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The program's start, as the launcher starts it: SplashActivity, then each screen it goes on to.
 * Prints every screen reached with the texts it shows (`mvn test -Dtest=StartTest`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class StartTest {
    @Test
    fun newUserLandsOnTheOnboarding() {
        // The stores are objects that outlive a test in this JVM: a new user has no onboarding done.
        AppPreferences.newUserGuideDone = false
        // Holds simple class names in the order reached, so the last one is where the start
        // settled.
        val screens = startFromLauncher()
        assertEquals(GuideLanguageActivity::class.java.simpleName, screens.last())
    }

    @Test
    fun firstStartStoresTheDefaultCupsAndAllBadges() {
        AppPreferences.newUserGuideDone = false
        AppPreferences.crashReportingEnabled = false // the flag that the first start's defaults set
        startFromLauncher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A separate thread fills both counts, and join makes its writes visible here before the
        // next check.
        var cups = 0
        var badges = 0
        // Polls at most 50 times with 100 ms sleeps, about five seconds, and stops querying once
        // any cup is found, because the first start may still be writing them.
        repeat(50) {
            if (cups == 0) {
                thread {
                    cups = CupsRepository.getInstance(app).cupsDao().getAll().size
                    badges = DataRepository.getInstance(app).achievementDao().getAll().size
                }.join()
                Thread.sleep(100)
            }
        }
        assertEquals(11, cups)
        // The badge total is written as six group sizes, 42 in all; if nothing was stored in time,
        // cups stays 0 and fails above.
        assertEquals(3 + 8 + 9 + 10 + 6 + 6, badges)
    }

    @Test
    fun knownUserLandsOnMainActivity() {
        becomeKnownUser()
        val screens = startFromLauncher()
        assertEquals(MainActivity::class.java.simpleName, screens.last())
    }

    /** Launches the launcher activity and follows the screens it starts; prints and returns them. */
    private fun startFromLauncher(): List<String> {
        // Gives StatFs on the data directory 1,000,000 blocks with 500,000 free and available, so
        // free-space checks at start see room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screens = mutableListOf<String>()
        // setup() runs create, start, postCreate and resume and makes the window visible, so
        // isShown can be true for its views.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Caps the walk at six screens, so activities that keep starting others cannot loop
        // forever.
        while (screens.size < 6) {
            // Twenty idles of 500 ms move the main looper ten simulated seconds ahead, which runs
            // delayed posts before the screen is read.
            repeat(20) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
            screens += activity.javaClass.simpleName
            println("screen: ${activity.javaClass.simpleName} shows ${visibleTexts(activity.window.decorView)}")
            // Drains every intent started so far and keeps the last one aimed at this package,
            // skipping other apps and component-less intents. If none remains, the walk ends.
            val next = generateSequence { shadowOf(app).nextStartedActivity }
                .lastOrNull { it.component?.packageName == app.packageName } ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // Building from the intent hands the next activity its extras, as a real start would.
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        return screens
    }

    /**
     * Collects non-blank texts depth-first in child order and prunes any view whose isShown is
     * false, which also covers views with hidden ancestors.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Reads a colour whose hidden text came back empty as no colour (transparent). */
    @Implements(android.graphics.Color::class)
    class HiddenColorShadow {
        companion object {
            @JvmStatic
            @Implementation
            fun parseColor(colorString: String): Int = if (colorString.isEmpty()) 0 else
                Shadow.directlyOn(android.graphics.Color::class.java, "parseColor", ClassParameter.from(String::class.java, colorString))
        }
    }
}
