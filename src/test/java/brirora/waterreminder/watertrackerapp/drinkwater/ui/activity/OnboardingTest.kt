/*
 * Walks the first-run flow through Robolectric activities and checks what it stores. The main test
 * chains the screens by taking each Intent the previous screen started and building the next
 * activity from it, so the language list, the guide pages, the done screen and a later
 * SplashActivity run in order against the shared AppPreferences, ReminderStore and LanguageUtils
 * state. The two picker tests open the guide straight on its ReminderTimeFragment page and set its
 * hour, minute and period pickers directly. Between steps idle() lets posted work on the main
 * looper and on other threads run.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.app.Application
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.widget.picker.NumberPickerView
import app.reminder.ReminderTimeFragment
import app.reminder.UserGuideFragment
import app.water.AppPreferences
import language.LanguageItem
import language.Languages
import locale.LanguageUtils
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import com.android.waterplan.data.ReminderStore
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** The onboarding as a new user walks it: language, the guide pages, the done screen, then the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class OnboardingTest {
    /**
     * Its shadow records each Intent the screens start, and each nextStartedActivity call takes
     * the next recorded one off that queue.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Opens the guide on its sleep-time page. */
    private fun openSleepPage(): ReminderTimeFragment {
        // Makes StatFs on the data directory report 1,000,000 blocks, 500,000 of them free and
        // available, when the screens read it.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
        idle()
        // Finds the page by its type rather than a fixed index; if there is none the index is -1
        // and the lookup below throws.
        val page = guide.pageFragments.indexOfFirst { it is ReminderTimeFragment }
        // Passing false switches without the smooth scroll, so the page is current after the next
        // idle.
        guide.binding.pager.setCurrentItem(page, false)
        idle()
        return guide.pageFragments[page] as ReminderTimeFragment
    }

    /**
     * Ten rounds of moving the main looper's clock on by 500 ms and sleeping 10 ms: 5 s of looper
     * time in all, for delayed posts and other threads.
     */
    private fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    @Test
    fun walkingTheGuideStoresLanguageAndDailyGoalAndTheNextStartSkipsIt() {
        AppPreferences.newUserGuideDone = false // the stores outlive a test in this JVM
        // The offered languages come from an asset that BaseApplication reads only in the app's own process.
        if (Languages.pendingLanguages.isEmpty()) Languages.pendingLanguages.addAll(Languages.supportedLanguages)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val language = Robolectric.buildActivity(GuideLanguageActivity::class.java).setup().get()
        idle()
        val languages = language.binding.recyclerView
        // Scrolls first so the RecyclerView binds position 2; findViewHolderForAdapterPosition
        // gives null for an unbound position, which the !! turns into a failure.
        languages.scrollToPosition(2)
        idle()
        languages.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The expected language is whatever the adapter holds at position 2, not a fixed one; it
        // is checked against LanguageUtils after the guide.
        val picked = language.adapter().getItem(2) as LanguageItem
        language.binding.nextButton.performClick()
        // The guide is built from this same Intent, so it gets whatever extras the language screen
        // put in it.
        val toGuide = shadowOf(app).nextStartedActivity
        assertEquals(NewUserGuideActivity::class.java.name, toGuide.component?.className)

        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java, toGuide).setup().get()
        idle()
        var clicks = 0
        // Presses next until currentStep reaches the page count; clicks caps the loop at 20
        // presses, so a page that never advances ends in failing asserts rather than an endless
        // loop.
        while (guide.currentStep < guide.pages.size && clicks++ < 20) {
            if (guide.currentStep == NewUserGuideActivity.stepOne) {
                // The gender page: female, pregnant. The weight page keeps its start, 60 kg.
                val gender = guide.pageFragments[guide.currentStep] as UserGuideFragment
                gender.binding.i.performClick()
                gender.binding.b.performClick()
            }
            guide.binding.nextButton.performClick()
            idle()
        }
        assertEquals(3, AppPreferences.unitType)
        // (60 kg * 28.5 + 895 pregnant + 400 for the default drinks) * 0.65
        assertEquals(1953, AppPreferences.pageSize)

        val toDone = shadowOf(app).nextStartedActivity
        assertEquals(NewUserGuideDoneActivity::class.java.name, toDone.component?.className)
        val done = Robolectric.buildActivity(NewUserGuideDoneActivity::class.java, toDone).setup().get()
        idle()
        // The same goal reaches ReminderStore as a Long once the done screen has started: 3005 ×
        // 0.65 = 1953.25, which gives 1953.
        assertEquals(1953L, ReminderStore.drinkTargetCapacity)
        // Only printed, not asserted: the test output shows the goal text and unit of the done
        // screen.
        println("done screen shows ${done.binding.textPageSize.text} ${done.binding.textPageSizeUnit.text}")
        // getLocalizedLanguage gives a position in pendingLanguages, so the picked item is matched
        // by its index in that list.
        assertEquals(Languages.pendingLanguages.indexOf(picked), LanguageUtils.getLocalizedLanguage(app))

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Drains every recorded start (the sequence ends at the first null) and keeps the last one
        // aimed at the app's own package, passing over starts of other packages; last throws if
        // there is none.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.packageName == app.packageName }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun minutesScrolledPastTheHourMoveTheHourTheSameWay() {
        val time = openSleepPage()
        val hours = time.binding.hourPicker
        val minutes = time.binding.minutePicker
        // A settled scroll of the minutes from index old to index new (00, 05, ... 55).
        val scroll = { old: Int, new: Int -> minutes.value = new; NumberPickerView.a(minutes, old, new, null) }
        // Starting at hour 7 lets both wraps show: forward into 8 and back to 7.
        hours.value = 7
        scroll(10, 11) // 07:50 -> 07:55
        assertEquals(7, hours.value)
        scroll(11, 0) // 07:55 -> 08:00
        assertEquals(8, hours.value)
        scroll(0, 11) // 08:00 -> 07:55
        assertEquals(7, hours.value)
    }

    @Test
    fun inTheTwelveHourFormatTheSleepHourAndTheAmPmPickerStayInStep() {
        AppPreferences.instance.reminderHour = 2 // the 12-hour format of the general settings
        try {
            val time = openSleepPage()
            time.binding.hourPicker.value = 10
            time.binding.periodPicker.value = 1
            NumberPickerView.a(time.binding.periodPicker, 0, 1, null) // AM -> PM
            // The shown hour stays 10 while the saved 24-hour value is 22, that is 10 + 12, read
            // from hours24Values at the picker's index.
            assertEquals("10", time.binding.hourPicker.contentByCurrValue)
            assertEquals("22", time.hours24Values[time.binding.hourPicker.value]) // the hour that is saved
            time.binding.hourPicker.value = 0
            time.binding.periodPicker.value = 0
            time.binding.minutePicker.value = 11
            NumberPickerView.a(time.binding.minutePicker, 0, 11, null) // 12:00 AM -> 11:55 PM
            // Hour index 0 is the 12 of 12:00 AM, so wrapping the minutes back from 00 to 55 lands
            // on the previous evening: saved hour 23, period PM (1).
            assertEquals("23", time.hours24Values[time.binding.hourPicker.value])
            assertEquals(1, time.binding.periodPicker.value)
        } finally {
            // Restores reminderHour to 1 even when an assert fails, since AppPreferences keeps its
            // values across tests in this JVM.
            AppPreferences.instance.reminderHour = 1
        }
    }
}
