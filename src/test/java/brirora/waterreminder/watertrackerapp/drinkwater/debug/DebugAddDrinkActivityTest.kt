package brirora.waterreminder.watertrackerapp.drinkwater.debug

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The debug screen that adds drinks: its input rules on the add button. */
@RunWith(RobolectricTestRunner::class)
class DebugAddDrinkActivityTest {
    /** The buttons' double-tap guard keeps the time of the last click, across tests too: forget it. */
    @Before
    fun forgetLastClick() = ReflectionHelpers.setStaticField(app.ads.AdsInitializer::class.java, "lastClickTime", 0L)

    @Test
    fun unreadableSizeFallsBackToFiftyAndZeroCountAddsNothing() {
        val activity = Robolectric.buildActivity(DebugAddDrinkActivity::class.java).setup().get()
        activity.binding.edDrinkSize.setText("abc")
        activity.binding.textView.text = "0"
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the double-tap guard of the button
        activity.binding.addDrink.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("50", activity.binding.edDrinkSize.text.toString())
        // a count below one stops with a message before any record is stored
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
