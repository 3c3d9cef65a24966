/*
 * Robolectric tests for rows of the settings tab. Each test starts the main screen as a known
 * user, then clicks or finds a row by its id. It then works the sheet the row opens: wheel pickers
 * are moved by a synthetic tap and a confirm view is clicked. The saved value is then read back
 * from WaterStore or AppConfig. After each step the main looper is advanced in slices with short
 * sleeps, so work posted by views and background threads can finish.
 */
package app.account.settings

import brirora.waterreminder.watertrackerapp.drinkwater.settingsRow
import brirora.waterreminder.watertrackerapp.drinkwater.openMainAsKnownUser
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import app.config.AppConfig
import app.dialog.ValuePickerDialog
import app.dialog.WeightDialog
import app.core.DrinkUnit
import app.water.AppPreferences
import app.water.WaterHelper
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings tab: the rows whose sheets save through the screen's action handler. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class SettingsFragmentTest {

    @Test
    fun goalSheetContinueSavesTheGoalForTheNewMode() {
        // A known starting goal makes the later not-equal check meaningful.
        WaterStore.setGoal(2000, true)
        // The cast fails the test if the row opened a different sheet.
        val dialog = openRow(2131362747) as WeightDialog
        val mode = dialog.mode
        // The first NumberPickerView found in the sheet's tree gets the tap, which must raise mode
        // by exactly one.
        tapBelowCentre(views(dialog.binding.root as View).filterIsInstance<NumberPickerView>().first())
        assertEquals(mode + 1, dialog.mode)
        (dialog.binding.idView as TextView).performClick() // Continue
        idle()

        // The goal must both change from 2000 and equal what calculateWaterGoal gives after the
        // mode change.
        assertNotEquals(2000L, WaterStore.getGoal())
        assertEquals(WaterHelper.calculateWaterGoal(), WaterStore.getGoal())
    }

    @Test
    fun firstReminderRowStoresThePickedOption() {
        val dialog = openRow(R.id.tv_title_time_first) as ValuePickerDialog
        // The index is read before the tap, so the expected value does not depend on the starting
        // option.
        val index = AppConfig.timeFirstIndex()
        tapBelowCentre(dialog.binding.divider as NumberPickerView)
        dialog.binding.titleView.performClick() // confirm
        idle()

        assertEquals(index + 1, AppConfig.timeFirstIndex())
    }

    @Test
    fun lastRowsScrollIntoViewAndRateUsAsksWhetherTheUserLikesTheApp() {
        val rateUs = findRow(2131362754)
        // The row is recognised by a TextView that shows the rate-us string.
        assertTrue(views(rateUs).any { it is TextView && it.text == rateUs.context.getString(R.string.settings_rate_us) })

        // Passing true for immediate asks the parents to scroll without animating.
        rateUs.requestRectangleOnScreen(Rect(0, 0, rateUs.width, rateUs.height), true)
        val visible = Rect()
        // The row counts as fully shown only when its visible rectangle is as tall as the row
        // itself.
        assertTrue(rateUs.getGlobalVisibleRect(visible) && visible.height() == rateUs.height)
        rateUs.performClick()
        idle()

        val appName = rateUs.context.getString(R.string.app_title)
        // The latest dialog must contain a text that mentions the app's name.
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is TextView && appName in it.text })
    }

    @Test
    fun profileCardShowsAMillilitreTotalOfALitreOrMoreInLitres() {
        AppPreferences.selectedTab = DrinkUnit.ML.value
        // With the ml unit selected, the card shows the 1500 given here as 1.5 with the unit L.
        WaterStore.setLastSyncTime(1500)
        val card = findRow(2131362763) as WaterSummaryView

        assertEquals("1.5", card.findViewById<TextView>(R.id.vInfoTitle)!!.text.toString())
        assertEquals("L", card.findViewById<TextView>(R.id.vInfoSubtitle)!!.text.toString())
    }

    /** Starts the main screen as a known user, opens the settings tab and taps the row [id]; returns the sheet it opens. */
    private fun openRow(id: Int): Any? {
        // Idling after the click lets the sheet be shown before the latest dialog is read.
        findRow(id).performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /** Starts the main screen as a known user, opens the settings tab and finds the row [id]. */
    private fun findRow(id: Int): View = settingsRow(openMainAsKnownUser(), id)!!

    /** A tap below a wheel picker's centre moves it on by one item. */
    private fun tapBelowCentre(picker: NumberPickerView) {
        // A y equal to the picker's height puts the tap at the bottom edge, well below the centre.
        val y = picker.height.toFloat()
        // DOWN at 0 ms and UP at 10 ms at the same point make a tap rather than a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, y, 0))
        idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Ten rounds of 200 ms of looper time give about 2 s of posted work. The 20 ms sleeps let
     * other threads post back.
     */
    private fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
