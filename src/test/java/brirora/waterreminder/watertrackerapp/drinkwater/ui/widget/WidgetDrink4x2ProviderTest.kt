/*
 * Places the 4x2 widget through Robolectric's AppWidgetManager shadow after storing a goal of 2000
 * and an intake of 500 in WaterStore, then polls the drawn views until the consumed label equals
 * WaterUtils.formatVolume(500).
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.WaterUtils
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The 4x2 home-screen widget shows what was drunk today. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class WidgetDrink4x2ProviderTest {
    @Test
    fun placedWidgetShowsTodaysIntake() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        WaterStore.setGoal(2000, false)
        WaterStore.setIntake(500)

        // Placing the widget runs the provider's onUpdate, which draws it on the IO dispatcher.
        val id = widgets.createWidget(WidgetDrink4x2Provider::class.java, 2131558632)
        // A lambda, so each poll reads the label from the widget's views as they are at that
        // moment.
        val consumed = { widgets.getViewFor(id).findViewById<TextView>(R.id.tvConsumed)!!.text.toString() }
        // Up to 100 rounds of 100 ms looper time plus a 100 ms sleep, about 10 s at most; once the
        // label matches, the remaining rounds do nothing, and the assert below fails if it never
        // matched.
        repeat(100) {
            if (consumed() != WaterUtils.formatVolume(500)) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
        }
        assertEquals(WaterUtils.formatVolume(500), consumed())
    }
}
