package app.dialogs

import android.content.Context
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

/** Opens the feedback screen, telling it where the user came from. */
object FeedbackLauncher {
    @JvmStatic
    fun launch(source: String, context: Context) {
        FeedbackActivity.start(source, context)
    }
}
