/*
 * Drives GeneralSettingsActivity under Robolectric. One test picks a volume and a weight unit
 * through the two list dialogs the unit row opens, then checks UserPrefs, WaterFormat and the
 * row's texts. The other test follows the privacy row to MyPolicyActivity. pickInLatestDialog
 * clicks an item of the newest AlertDialog and idles the looper before and after, so the dialog is
 * showing and its follow-up has run.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.UserPrefs
import utils.WaterFormat

/** Settings: the volume unit chosen on the general settings screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class GeneralSettingsActivityTest {

    @Test
    fun unitPickedInGeneralSettingsIsStoredShownAndUsedForAmounts() {
        val activity = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        val unitRow = activity.findViewById<View>(R.id.general_unit)
        unitRow.performClick()
        pickInLatestDialog(2) // volume: US oz
        pickInLatestDialog(0) // weight: kg

        // Index 2 is the third entry of the volume list picked above.
        assertEquals(2, UserPrefs.unitIndex())
        val ounce = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.unit_oz)
        assertEquals(ounce, WaterFormat.unitLabel())
        // The row's texts serve as the failure message; the unit must appear with a US prefix
        // before the ounce label.
        assertTrue(texts(unitRow).toString(), texts(unitRow).any { it.startsWith("US $ounce") })
    }

    @Test
    fun privacyRowOpensThePolicyScreen() {
        val activity = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.general_general_privacy).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MyPolicyActivity::class.java.name, started.component?.className)
        val policy = Robolectric.buildActivity(MyPolicyActivity::class.java, started).setup().get()
        // The policy screen must stay open once built from the started intent.
        assertFalse(policy.isFinishing)
    }

    private fun pickInLatestDialog(position: Int) {
        ShadowLooper.idleMainLooper()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // performItemClick with a null view still calls the list's item listener with the position
        // and its adapter id.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Unlike StartTest's visibleTexts, this collects every TextView's text, whether hidden or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
