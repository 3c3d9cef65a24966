/*
 * Repeatedly runs an OverlayTask built for hostActivity while the lifecycle of activity is at
 * least STARTED.
 */
package app.ui.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class ActivityDestroyedTask(
    val activity: MainActivity,
    val hostActivity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val lifecycle = this.activity.lifecycle
        val task = OverlayTask(this.hostActivity)
        // repeatOnLifecycle cancels the task when the lifecycle drops below STARTED and restarts
        // it on the next start. It suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, task)
    }
}
