/*
 * Applies the EdgeToEdgeActivity's edgeToEdgeEnabled flag through SystemBars.setLightBars the
 * first time the activity reaches RESUMED, and ignores later resumes. launchIn starts this in the
 * activity's lifecycleScope, so the coroutine is cancelled along with the lifecycle.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
internal class WhenFragmentResumedCoroutine(
    private val fragment: EdgeToEdgeActivity,
) {
    suspend fun run() {
        // Applied only the first time the owner reaches RESUMED
        var edgeToEdgeApplied = false
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!edgeToEdgeApplied) {
                app.core.SystemBars.setLightBars(fragment.edgeToEdgeEnabled, fragment)
                edgeToEdgeApplied = true
            }
        }
    }

    companion object {
        /** Starts [run] in the activity's lifecycle scope. */
        @JvmStatic
        fun launchIn(activity: EdgeToEdgeActivity) {
            activity.lifecycleScope.launch { WhenFragmentResumedCoroutine(activity).run() }
        }
    }
}
