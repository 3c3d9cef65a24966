package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.settings.SettingsFragment
import app.dialog.AmountPickerDialog
import app.reminder.ReminderSettingsFragment
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView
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
import org.robolectric.shadows.ShadowStatFs

/** The main screen's tabs and the home bell, as a known user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class MainTabsTest {

    @Test
    fun secondTabListsTheInsightTopicsAndAnInsightOpensItsDetail() {
        val main = openMain()
        main.binding.bottomNavigation.getTabAt(2)!!.view.performClick()
        idle()

        assertTrue(main.findViewById<TextView>(R.id.tv_aged).text.isNotBlank())
        val insights = main.findViewById<RecyclerView>(R.id.rv_)
        insights.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(InsightDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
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
        val main = openMain()
        main.findViewById<View>(R.id.iv_reminder).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ReminderActivity2::class.java.name, started.component?.className)
        val reminder = Robolectric.buildActivity(ReminderActivity2::class.java, started).setup().get()
        idle()
        assertTrue(reminder.findViewById<ReminderTimeView>(R.id.feedback_loading_view_3).isShown)

        reminder.binding.tab1Container.performClick() // the interval mode
        idle()
        val panel = reminder.supportFragmentManager.fragments.first { it.javaClass == ReminderSettingsFragment::class.java }
            as ReminderSettingsFragment
        assertEquals(panel.formatIntervalText(), panel.binding.c.text.toString())
        assertTrue(panel.binding.c.isShown)
        panel.binding.d.performClick() // the interval row
        assertTrue(ShadowDialog.getLatestDialog() is AmountPickerDialog)
    }

    private fun openMain(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean("is_new_user", false).commit()
        AppPreferences.newUserGuideDone = true
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun idle() = repeat(20) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }
}
