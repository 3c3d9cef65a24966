package app.runnable

import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

/**
 * Runs on the full screen reminder after a while without a touch ([kind] 6): the screen dims
 * and the overlay comes back, until the next touch lifts both.
 */
class DelayedTask(private val activity: FullNotificationActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        FullNotificationActivity.setScreenBrightness(activity, IDLE_BRIGHTNESS)
        activity.binding.overlay.visibility = View.VISIBLE
    }

    private companion object {
        const val IDLE_BRIGHTNESS = 0.1f
    }
}
