package app.ui.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MyPolicyActivity

/**
 * Calls `c_2.w(true, activity)` only the first time [MyPolicyActivity] reaches
 * RESUMED while [run] is active.
 */
object PolicyLifecycleJob {
    suspend fun run(activity: MyPolicyActivity) {
        var done = false
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!done) {
                app.core.SystemBars.setLightBars(true, activity)
                done = true
            }
        }
    }
}
