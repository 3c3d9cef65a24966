/*
 * Switches the main activity to tab index 2, then opens the detail screen for the insight carried
 * as a serializable extra in the intent.
 */
package app.ui.tasks

import android.content.Intent
import strings.StringDecoder.decodeString
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class OpenInsightCoroutine(
    private val activity: MainActivity,
    private val intent: Intent
) {
    suspend fun run() {
        activity.selectTab(2)
        val serializableExtra = intent.getSerializableExtra(decodeString("", ""))
        // Throws if the extra is absent or is not an InsightBean, before any detail screen opens.
        val bean = serializableExtra as InsightBean
        InsightDetailActivity.openInsightDetail(activity, bean)
    }
}
