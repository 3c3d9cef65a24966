/*
 * Builds DrinkingRecordActivity under Robolectric and checks its calendar: the weekday header, and
 * which month arrows show. start registers free storage on the data directory and builds the
 * activity. It then alternates short real sleeps with simulated looper time, so work done off the
 * main thread can post its results. The paging test stores StreakTracker dates and builds a fresh
 * screen to see the arrows change.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.water.StreakTracker
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** The drinking record screen and its calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class DrinkingRecordActivityTest {

    @Test
    fun recordScreenStartsWithTheCalendarsWeekdayHeader() {
        val activity = start()
        val header = activity.findViewById<RecyclerView>(R.id.recycler_view_days_of_week)!!
        // Reads tv_title from each laid-out header cell in child order; the list must equal
        // days_of_week element for element.
        val names = (0 until header.childCount).map { header.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
        assertEquals(activity.resources.getStringArray(R.array.days_of_week).toList(), names)
    }

    @Test
    fun calendarPagesOnlyBetweenTheMonthsWithDrinks() {
        // No drinking days: this month only, no arrows.
        var activity = start()
        // The order is previous, then next, as arrows returns them.
        assertEquals(listOf(View.GONE, View.GONE), arrows(activity))

        // A drink two months ago: the calendar (on this month) can page back but not forward.
        val twoMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.timeInMillis
        // runBlocking waits until both dates are stored before the screen is built again.
        runBlocking {
            StreakTracker.addDate(twoMonthsAgo)
            StreakTracker.addDate(System.currentTimeMillis())
        }
        activity = start()
        // With a drink two months back and none after this month, only the previous arrow shows.
        assertEquals(listOf(View.VISIBLE, View.GONE), arrows(activity))
    }

    private fun arrows(activity: DrinkingRecordActivity) =
        listOf(R.id.prev_month_button, R.id.next_month_button).map { activity.findViewById<View>(it)!!.visibility }

    private fun start(): DrinkingRecordActivity {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val activity = Robolectric.buildActivity(DrinkingRecordActivity::class.java).setup().get()
        // Ten rounds of a 20 ms real sleep plus 500 ms of looper time, five simulated seconds in
        // all.
        repeat(10) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        return activity
    }
}
