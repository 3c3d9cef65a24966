package app.callbacks2

import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity

/**
 * Shows on the edit cup screen ([kind] 5) what the number of stored cups allows: with [count]
 * at one, the last cup cannot be deleted and its delete area goes away.
 */
class ActivityRunnable(private val count: Int, private val activity: EditCupActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        if (count <= 1) {
            activity.binding.layoutHint.visibility = View.GONE
        }
    }
}
