package app.drink.home

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.water.AppPreferences
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** The home screen shows today's total against the daily goal. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class DrinkHomeFragmentTest {

    @Test
    fun homeShowsTodaysProgressTowardsTheGoal() {
        WaterStore.setGoal(2000, true)
        WaterStore.setIntake(500)
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean("is_new_user", false).commit()
        AppPreferences.newUserGuideDone = true
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().fragments[0] as DrinkHomeFragment
        repeat(20) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }

        assertEquals(25, home.binding.waterView.percentage)
        assertEquals("25%", home.binding.waterLevelLabel.text.toString())
    }
}
