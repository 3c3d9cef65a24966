/*
 * Applies PluginActivity.ready through SystemBars.setLightBars on the first RESUMED; the flag
 * makes later resumes skip it, and repeatOnLifecycle keeps the coroutine suspended until
 * destruction.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
internal class WhenActivityResumedCoroutine(
    private val activity: PluginActivity
) {
    suspend fun run() {
        // Applied only the first time the activity reaches RESUMED
        var readyApplied = false
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!readyApplied) {
                app.core.SystemBars.setLightBars(activity.ready, activity)
                readyApplied = true
            }
        }
    }
}
