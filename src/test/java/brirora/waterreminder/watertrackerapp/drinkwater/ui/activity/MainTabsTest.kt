/*
 * Opens MainActivity as a known user and drives its bottom tabs and the home bell under
 * Robolectric. After each step, idle gives background threads real sleep and the main looper
 * simulated time. openIntervalPanel goes from the bell to ReminderActivity2, clears the static
 * click guard, switches to interval mode and returns the ReminderSettingsFragment the reminder
 * tests use. AppPreferences values outlive a test, so the twelve-hour test restores the value it
 * changed.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import brirora.waterreminder.watertrackerapp.drinkwater.openMainAsKnownUser
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.settings.SettingsFragment
import app.ads.AdsInitializer
import app.dialog.AmountPickerDialog
import app.dialog.TimePickerDialog
import app.water.AppPreferences
import app.reminder.ReminderSettingsFragment
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView
import com.android.waterplan.data.ReminderStore
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The main screen's tabs and the home bell, as a known user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class MainTabsTest {

    @Test
    fun secondTabListsTheInsightTopicsAndAnInsightOpensItsDetail() {
        val main = openMain()
        main.binding.bottomNavigation.getTabAt(2)!!.view.performClick()
        idle()

        // The insights tab must show text in tv_aged once the looper has run.
        assertTrue(main.findViewById<TextView>(R.id.tv_aged).text.isNotBlank())
        val insights = main.findViewById<RecyclerView>(R.id.rv_)
        // The first row must be laid out, or findViewHolderForAdapterPosition returns null and the
        // test stops here.
        insights.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(InsightDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun insightRowsBoundAgainKeepOneSpacing() {
        val main = openMain()
        main.binding.bottomNavigation.getTabAt(2)!!.view.performClick()
        idle()
        // Walks up from the inner rv_ list to its first RecyclerView ancestor, the topics list
        // whose rows hold it.
        val topics = generateSequence(main.findViewById<RecyclerView>(R.id.rv_).parent) { it.parent }.first { it is RecyclerView } as RecyclerView
        topics.adapter!!.notifyDataSetChanged() // the rows are bound again, as when scrolled back into view
        idle()

        // Binding the rows again must not add a second decoration to the inner list.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rv_).itemDecorationCount)
    }

    @Test
    fun settingsTabListsItsRowsAndTheFeedbackRowOpensFeedback() {
        val main = openMain()
        main.binding.bottomNavigation.getTabAt(3)!!.view.performClick()
        idle()

        val rows = (main.fragments[3] as SettingsFragment).getContainer()
        rows.findViewById<View>(R.id.shared_prefs_item)!!.performClick() // the feedback row
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun homeBellOpensTheReminderSettingsWithMealTimesAndTheIntervalPanel() {
        val panel = openIntervalPanel()
        assertEquals(panel.formatIntervalText(), panel.binding.c.text.toString())
        assertTrue(panel.binding.c.isShown)
        panel.binding.d.performClick() // the interval row
        assertTrue(ShadowDialog.getLatestDialog() is AmountPickerDialog)
    }

    @Test
    fun intervalPanelsStopTimeOpensTheStopPickerAndStoresThePickedStop() {
        val panel = openIntervalPanel()
        // Kept so the final check proves that picking a stop leaves the start time unchanged.
        val start = ReminderStore.reminderStart
        panel.binding.g.performClick() // the text that shows the stop time
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(panel.getString(R.string.reminder_stop_time_text), picker.binding.titleView.text.toString())
        picker.binding.hourPicker.value = 21
        picker.binding.minutePicker.value = 30
        picker.binding.confirmButton.performClick()
        // The stop is stored as hours and minutes joined by a colon, taken from the two pickers.
        assertEquals("21:30", ReminderStore.reminderStop)
        assertEquals(start, ReminderStore.reminderStart)
    }

    @Test
    fun inTheTwelveHourFormatTheStopPickerStoresTheAfternoonHour() {
        AppPreferences.instance.reminderHour = 2 // the 12-hour format of the general settings
        // finally puts back value 1 even when an assertion fails, so later tests see the usual
        // format.
        try {
            val panel = openIntervalPanel()
            panel.binding.g.performClick()
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.binding.hourPicker.value = 21
            picker.binding.minutePicker.value = 30
            // Hour 21 shows as 09 in the twelve-hour picker, yet the stored stop below stays
            // 21:30.
            assertEquals("09", picker.binding.hourPicker.contentByCurrValue)
            picker.binding.confirmButton.performClick()
            assertEquals("21:30", ReminderStore.reminderStop)
        } finally {
            AppPreferences.instance.reminderHour = 1
        }
    }

    /** From home's bell to the reminder settings (meal times first), then to its interval mode, whose panel this returns. */
    private fun openIntervalPanel(): ReminderSettingsFragment {
        val main = openMain()
        main.findViewById<View>(R.id.iv_reminder).performClick()
        val started = shadowOf(main).nextStartedActivity
        // The bell must start ReminderActivity2, which is then built from that same intent.
        assertEquals(ReminderActivity2::class.java.name, started.component?.className)
        val reminder = Robolectric.buildActivity(ReminderActivity2::class.java, started).setup().get()
        idle()
        // A shown ReminderTimeView means the screen opened in meal-times mode before the switch.
        assertTrue(reminder.findViewById<ReminderTimeView>(R.id.feedback_loading_view_3).isShown)
        // The tabs' double-click guard keeps an earlier test's last click, made at this same clock time.
        AdsInitializer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        reminder.binding.tab1Container.performClick() // the interval mode
        idle()
        // Matches the exact class, so a subclass would not be taken; first throws if no such
        // fragment is attached.
        return reminder.supportFragmentManager.fragments.first { it.javaClass == ReminderSettingsFragment::class.java }
            as ReminderSettingsFragment
    }

    private fun openMain(): MainActivity = openMainAsKnownUser().also { idle() }

    /**
     * Each of 20 rounds sleeps 20 ms for other threads and moves the looper 500 ms, ten simulated
     * seconds in all.
     */
    private fun idle() = repeat(20) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }
}
