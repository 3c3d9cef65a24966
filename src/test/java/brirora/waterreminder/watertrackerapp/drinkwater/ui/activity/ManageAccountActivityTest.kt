/*
 * Drives the account screen in Robolectric: it builds the activity, moves the main looper on past
 * the tap guard, taps the logout row, then reads every text of the MessageDialog that appears in
 * view-tree order and checks that tapping its Cancel view closes it.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.MessageDialog
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The account screen asks before logging out, with buttons that say what they do. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class ManageAccountActivityTest {
    @Test
    fun logOutAsksWithCancelAndOk() {
        val activity = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES) // the tap guard ignores taps too soon after the last one, earlier tests included

        activity.findViewById<View>(R.id.manage_account2_row_2).performClick()

        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        val texts = texts(dialog.window!!.decorView)
        // The filter drops TextViews with no text, so only the visible labels are compared, and in
        // the depth-first order that texts walks them.
        assertEquals(listOf("Log out?", "Cancel", "OK"), texts.filter { it.isNotEmpty() })
        dialog.findViewById<View>(R.id.shared_text_1)!!.performClick() // Cancel
        assertFalse(dialog.isShowing)
    }

    /**
     * Collects texts depth-first: a TextView (buttons included) gives its own text, a ViewGroup
     * gives its children's texts in child order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
