package arrays

import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository

/**
 * Lazy values of the screens: [kind] 1 is the DAO of the user's cups (cup editor),
 * 2 the string ids of the feedback topics the user can tick.
 */
class ResourceArrays(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> CupsRepository.getInstance(AppContextHolder.appContext).cupsDao()
        else -> arrayOf(
            R.string.feedback_option_notifications,
            R.string.feedback_option_reminders,
            R.string.feedback_option_records,
            R.string.feedback_option_widget,
            R.string.feedback_option_ads,
            R.string.feedback_option_other
        )
    }
}
