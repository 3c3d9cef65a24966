/*
 * Opens InsightDetailActivity through openInsightDetail from a plain host activity and checks the
 * title it shows. A second test fires the learn-more ActionCallback and follows its intent to
 * InsightResultActivity. openDetail captures the intent the host started and builds the detail
 * screen from it, so the screen gets the same extras a real start carries.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.app.Application
import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import app.billing.ActionCallback
import app.water.InsightData
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Insights: an insight of the list opens its detail screen with its title. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class InsightDetailActivityTest {

    @Test
    fun insightFromTheListOpensItsDetailScreenWithItsTitle() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // loadInsights returns a list of lists; [1][2] takes the third insight of the second
        // group.
        val insight = InsightData.loadInsights(true)[1][2]

        val activity = openDetail(insight)

        assertEquals(insight.title, activity.binding.tvTitle.text.toString())
        // The title must be the string resource mapped to the insight's id; getValue throws if the
        // id has no entry.
        assertEquals(app.getString(InsightData.titles.getValue(insight.id)), insight.title)
    }

    @Test
    fun learnMoreOnTheDetailScreenOpensTheResultPageOfTheSameInsight() {
        val insight = InsightData.loadInsights(true)[3][0]
        val detail = openDetail(insight)

        // The "learn more" button's action, as the detail list binds it to a view of the screen.
        ActionCallback(detail.binding.tvTitle, 5).invoke(detail.binding.tvTitle)
        // The callback starts its activity from the detail screen, so that screen's queue holds
        // the result intent.
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(InsightResultActivity::class.java.name, started.component?.className)
        val result = Robolectric.buildActivity(InsightResultActivity::class.java, started).setup().get()

        assertEquals(insight.title, result.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    private fun openDetail(insight: InsightBean): InsightDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        InsightDetailActivity.openInsightDetail(host, insight)
        val started = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(InsightDetailActivity::class.java, started).setup().get()
    }
}
