package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import brirora.waterreminder.watertrackerapp.drinkwater.openMainAsKnownUser
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.settings.SettingsFragment
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import language.Languages
import locale.LanguageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/**
 * Settings: the language picked on the language screen and saved becomes the app's language; the
 * screen closes and the main screen, started anew, shows it on the settings row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [StartTest.HiddenColorShadow::class, LanguageSetActivityTest.MainProcessShadow::class],
    instrumentedPackages = ["base"]
)
class LanguageSetActivityTest {

    @Test
    fun languageSavedFromTheSettingsRowIsStoredAndShownThere() {
        val main = openMainAsKnownUser()
        settingsLanguageRow(main).performClick()
        val languageScreen = Robolectric.buildActivity(LanguageSetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val picked = 1 // the app starts in English, the first of the offered languages
        ShadowLooper.idleMainLooper()
        languageScreen.binding.recyclerView.findViewHolderForAdapterPosition(picked)!!.itemView.performClick()
        languageScreen.binding.btnSave.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(languageScreen.isFinishing)
        assertEquals(picked, LanguageUtils.getLocalizedLanguage(languageScreen))
        val restart = shadowOf(languageScreen).nextStartedActivity
        val newMain = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val row = settingsLanguageRow(newMain)
        assertTrue(texts(row).toString(), Languages.pendingLanguages[picked].displayName in texts(row))
    }

    /** Opens the settings tab of [main]; returns its language row. */
    private fun settingsLanguageRow(main: MainActivity): View {
        main.binding.bottomNavigation.getTabAt(3)!!.view.performClick()
        // The settings list is built off the main thread and then shown on it.
        repeat(20) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        return (main.fragments[3] as SettingsFragment).getContainer().findView(R.id.tv_title_language_setting)!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * What the device gives: the app runs in its own main process, where BaseApplication loads the
     * offered languages from its asset (Robolectric's process id 0 has no /proc entry to read).
     */
    @Implements(className = "base.BaseApplication\$Companion", isInAndroidSdk = false)
    class MainProcessShadow {
        @Implementation
        fun isMainProcess(): Boolean = true
    }
}
