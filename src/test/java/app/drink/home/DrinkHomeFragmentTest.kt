package app.drink.home

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.water.AppPreferences
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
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
import settings.WaterSettings

/** The home screen shows today's total against the daily goal, and logs a drink of the chosen cup. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class DrinkHomeFragmentTest {

    @Test
    fun homeShowsTodaysProgressTowardsTheGoal() {
        WaterStore.setGoal(2000, true)
        WaterStore.setIntake(500)

        val home = openHomeAsKnownUser()
        repeat(20) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }

        assertEquals(25, home.binding.waterView.percentage)
        assertEquals("25%", home.binding.waterLevelLabel.text.toString())
    }

    @Test
    fun drinkButtonStoresTheCupAndAddsItToTodaysTotal() {
        WaterStore.setGoal(2000, true)
        WaterStore.setIntake(500)
        WaterSettings.saveCupSize(500)
        val home = openHomeAsKnownUser()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val db = WaterRecordRepository.getInstance(home.requireContext()).openHelper.readableDatabase
        val rowsBefore = db.query("SELECT `id` FROM `WaterRecord`").use { it.count }

        home.binding.clDrink.performClick()
        repeat(40) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }

        db.query("SELECT `amount` FROM `WaterRecord` ORDER BY `id` DESC").use { rows ->
            assertEquals(rowsBefore + 1, rows.count)
            rows.moveToFirst()
            assertEquals(500L, rows.getLong(0))
        }
        assertEquals(1000L, WaterStore.getIntake())
        assertEquals("50%", home.binding.waterLevelLabel.text.toString())
    }

    /** Starts MainActivity as a user who finished the onboarding; its first tab is home. */
    private fun openHomeAsKnownUser(): DrinkHomeFragment {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean("is_new_user", false).commit()
        AppPreferences.newUserGuideDone = true
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().fragments[0] as DrinkHomeFragment
    }
}
