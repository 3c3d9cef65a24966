package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import language.Languages
import locale.LanguageUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Settings: the language picked on the language screen and saved becomes the app's language. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class LanguageSetActivityTest {

    @Test
    fun languagePickedAndSavedIsStoredAsTheAppLanguage() {
        // BaseApplication loads the offered languages only in the app's own process, from an asset
        // (app_languages.properties) that the tree lacks; here they are all offered.
        if (Languages.pendingLanguages.isEmpty()) Languages.pendingLanguages.addAll(Languages.supportedLanguages)
        val activity = Robolectric.buildActivity(LanguageSetActivity::class.java).setup().get()
        val picked = Languages.pendingLanguages.size - 1
        val adapter = activity.adapter
        adapter.onItemClick!!.onItemClick(adapter, activity.binding.recyclerView, picked)

        activity.binding.btnSave.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(picked, LanguageUtils.getLocalizedLanguage(activity))
        assertEquals(Languages.pendingLanguages[picked].locale, Languages.currentLocale)
    }
}
