package app.common

import android.app.Activity
import android.widget.Toast
import app.core.WaterUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** The bounds of the daily goal and the toasts that tell the user about them. */
object WaterConstants {
    /** The smallest and the largest daily goal, in ml. */
    const val MIN_GOAL = 600L
    const val MAX_GOAL = 6000L

    /** Asks for a goal within the bounds, shown when the input is no number. */
    fun showDefaultToast(activity: Activity) {
        showToast(
            activity,
            activity.getString(
                R.string.settings_endpoint_auth_invalid,
                WaterUtils.formatWithUnit(MIN_GOAL, false),
                WaterUtils.formatWithUnit(MAX_GOAL, false)
            )
        )
    }

    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
