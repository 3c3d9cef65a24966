/*
 * Robolectric tests for the home tab. Each test seeds goal, intake or cup size, starts
 * MainActivity as a known user and takes its first fragment. It then clicks home views or emits a
 * view-model event. Checks cover the percentage shown, WaterStore values, and rows of the
 * WaterRecord table read through the repository's open helper. Between steps the main looper is
 * advanced in slices with short sleeps, so coroutine and database work can post back. One test
 * runs WaterSettingActivity from the intent the home screen started and hands its result back to
 * MainActivity.
 */
package app.drink.home

import brirora.waterreminder.watertrackerapp.drinkwater.openMainAsKnownUser
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.lifecycle.lifecycleScope
import app.dialog.ReminderSettingsDialog
import app.reminder3.DrinkHistory
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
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
import settings.WaterSettings
import ui.dialog.WaterIntervalDialog

/** The home screen shows today's total against the daily goal, and logs a drink of the chosen cup. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class DrinkHomeFragmentTest {

    @Test
    fun homeShowsTodaysProgressTowardsTheGoal() {
        WaterStore.setGoal(2000, true)
        // 500 of 2000 ml is the 25% checked below.
        WaterStore.setIntake(500)

        val home = openHomeAsKnownUser()
        // Twenty rounds of 500 ms of looper time each let the progress view finish updating.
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
        // With a 500 ml cup, one drink takes intake from 500 to 1000 ml, which is 50%.
        WaterSettings.saveCupSize(500)
        val home = openHomeAsKnownUser()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val db = WaterRecordRepository.getInstance(home.requireContext()).openHelper.readableDatabase
        // Rows are counted before the click, so the check needs exactly one new row whatever is
        // already stored.
        val rowsBefore = db.query("SELECT `id` FROM `WaterRecord`").use { it.count }

        home.binding.clDrink.performClick()
        repeat(40) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }

        assertOneNewRow(db, rowsBefore, 500L)
        assertEquals(1000L, WaterStore.getIntake())
        assertEquals("50%", home.binding.waterLevelLabel.text.toString())
    }

    @Test
    fun amountTypedInTheWaterSettingIsTheDrinkLogged() {
        val home = openHomeAsKnownUser()
        val main = home.requireActivity()
        val db = WaterRecordRepository.getInstance(main).openHelper.readableDatabase
        val rowsBefore = db.query("SELECT `id` FROM `WaterRecord`").use { it.count }
        home.binding.viewWaterSetting.performClick()
        // The intent the home screen started is reused, so the settings screen gets the same
        // extras.
        val request = shadowOf(main).nextStartedActivity
        val setting = Robolectric.buildActivity(WaterSettingActivity::class.java, request).setup().visible().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        setting.binding.etAmount.requestFocus()
        setting.binding.etAmount.setText("")
        "300".forEach { setting.binding.etAmount.append(it.toString()) }
        setting.binding.btnDone.performClick()
        repeat(10) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        // The settings screen's result code and intent are handed to MainActivity as the reply to
        // the original request.
        shadowOf(main).receiveResult(request, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        repeat(40) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }

        // The 300 typed above must be the newest row's amount.
        assertOneNewRow(db, rowsBefore, 300L)
    }

    @Test
    fun waterSettingsCupOpensTheCupSheet() {
        val home = openHomeAsKnownUser()
        home.binding.viewWaterSetting.performClick()
        val request = shadowOf(home.requireActivity()).nextStartedActivity
        val setting = Robolectric.buildActivity(WaterSettingActivity::class.java, request).setup().get()

        setting.binding.ivCup.performClick()
        repeat(10) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }

        val sheet = ShadowDialog.getLatestDialog()
        // The sheet must be of the expected type and still showing.
        assertTrue(sheet is ReminderSettingsDialog && sheet.isShowing)
    }

    @Test
    fun goalCardSetsTheDailyGoal() {
        WaterStore.setGoal(2000, true)
        val home = openHomeAsKnownUser()

        home.binding.clInterval.performClick()
        // The cast fails the test if the card opened a different dialog.
        val dialog = ShadowDialog.getLatestDialog() as WaterIntervalDialog
        dialog.binding.goalInput.setText("2500")
        dialog.binding.updateButton.performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        // The 2500 typed into the dialog must become the stored goal.
        assertEquals(2500L, WaterStore.getGoal())
    }

    @Test
    fun completeHistoryEventWithNoPermissionToAskIsHandledOnTheMainThread() {
        val home = openHomeAsKnownUser()
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Exceptions that reach this thread's handler are collected, so the test can list them
        // instead of ending.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            // As the view model tells the home screen after a drink checked at once: no reading asks for a permission.
            home.lifecycleScope.launch { home.viewModel.events.emit(DrinkHistory(0, 0, 0, true, emptyList())) }
            repeat(20) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            }
        } finally {
            // Restoring the handler in finally keeps it for later tests, even when idling throws.
            thread.uncaughtExceptionHandler = previous
        }
        // Comparing with an empty list prints any collected exceptions on failure.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** Starts MainActivity as a user who finished the onboarding; its first tab is home. */
    private fun openHomeAsKnownUser(): DrinkHomeFragment = openMainAsKnownUser().fragments[0] as DrinkHomeFragment

    /** The records table holds one row more than [rowsBefore], the newest of [amount] ml. */
    private fun assertOneNewRow(db: SupportSQLiteDatabase, rowsBefore: Int, amount: Long) =
        db.query("SELECT `amount` FROM `WaterRecord` ORDER BY `id` DESC").use { rows ->
            assertEquals(rowsBefore + 1, rows.count)
            // The query sorts by id descending, so the first row is the newest.
            rows.moveToFirst()
            assertEquals(amount, rows.getLong(0))
        }
}
