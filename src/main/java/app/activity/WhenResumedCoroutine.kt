/*
 * Applies BaseActivity.edgeToEdge through SystemBars.setLightBars once, on the first RESUMED
 * state; the local flag makes repeated resumes skip it until the lifecycle ends.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
internal class WhenResumedCoroutine(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // Applied only the first time the activity reaches RESUMED
        var edgeToEdgeApplied = false
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!edgeToEdgeApplied) {
                app.core.SystemBars.setLightBars(activity.edgeToEdge, activity)
                edgeToEdgeApplied = true
            }
        }
    }
}
