package brirora.waterreminder.watertrackerapp.drinkwater.debug

import android.widget.Button
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity
import com.android.waterplan.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The debug screens for the full-screen reminder and the tips. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {
    /** The buttons' double-tap guard keeps the time of the last click, across tests too: forget it. */
    @Before
    fun forgetLastClick() = ReflectionHelpers.setStaticField(app.ads.AdsInitializer::class.java, "lastClickTime", 0L)

    @Test
    fun fullReminderPresetOpensTheFullScreenReminder() {
        val activity = Robolectric.buildActivity(DebugFullReminderActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the double-tap guard of the buttons
        activity.findViewById<Button>(R.id.btn15M).performClick()
        assertEquals(FullNotificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun tipsScreenListsEveryTipAndWarning() {
        val activity = Robolectric.buildActivity(DebugTipsActivity::class.java).setup().get()
        assertEquals(17, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
