/*
 * Stores four achievements, two of them reached, then opens BadgeActivity and waits for its
 * tvAchieved counter to read 2. The inserts run on a separate thread that is joined before the
 * screen is built. The count is polled because it appears only after the looper runs.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.data.Achievement
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Badges: the badge screen counts the achievements that are reached. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class BadgeActivityTest {

    @Test
    fun badgeScreenShowsHowManyAchievementsAreReached() {
        val dao = DataRepository.getInstance(ApplicationProvider.getApplicationContext()).achievementDao()
        thread {
            // Indexes 0 and 2 are reached, so the expected count is 2; each index gets its own id,
            // title and icon text.
            listOf(true, false, true, false).forEachIndexed { i, reached ->
                dao.insertAchievement(Achievement(null, "badge$i", "title$i", "", "icon$i", "streak", reached))
            }
        }.join()

        val activity = Robolectric.buildActivity(BadgeActivity::class.java).setup().get()
        val achieved = activity.findViewById<TextView>(R.id.tvAchieved)
        // Up to 50 rounds of a 100 ms sleep plus a looper idle; return@repeat only skips the rest
        // of a round once the text reads 2.
        repeat(50) {
            if (achieved.text.toString() == "2") return@repeat
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }

        assertEquals("2", achieved.text.toString())
    }
}
