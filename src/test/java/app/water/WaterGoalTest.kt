package app.water

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weight.WeightPrefs

/** The daily goal the guide's last page works out (WaterHelper.calculateWaterGoal): age and bounds. */
@RunWith(RobolectricTestRunner::class)
class WaterGoalTest {
    /** The age is saved in the background, as the guide saves it; waits until it reads back. */
    private fun setAge(age: Int) {
        AppPreferences.unitSize = age
        settle { AppPreferences.unitSize == age }
    }

    private fun settle(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(10) }
    }

    @Test
    fun goalFollowsAgeAndStaysWithinBounds() {
        AppPreferences.unitType = 0 // male
        WeightPrefs.recordWeight(132.3) // lb, about 60 kg

        // (60 kg * 31.5 + 705 + 400 for the default drinks) * 0.65, * 1.1 under 18, * 0.9 over 65
        setAge(30)
        assertEquals(1947L, WaterHelper.calculateWaterGoal())
        setAge(16)
        assertEquals(2142L, WaterHelper.calculateWaterGoal())
        setAge(70)
        assertEquals(1752L, WaterHelper.calculateWaterGoal())

        // 400 lb is capped at 6000 ml before the 0.65
        setAge(30)
        WeightPrefs.recordWeight(400.0)
        assertEquals(3900L, WaterHelper.calculateWaterGoal())

        // No gender chosen: only the 400 for the drinks, raised to the floor of 600 ml
        AppPreferences.unitType = -1
        assertEquals(390L, WaterHelper.calculateWaterGoal())
    }
}
