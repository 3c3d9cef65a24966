/*
 * Runs a MainWindowLayoutCollector for the activity each time its lifecycle reaches STARTED, and
 * suspends until that lifecycle is destroyed.
 */
package app.ui.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class ActivityStartedTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val b = this.activity
        val lifecycle = b.lifecycle
        val state = Lifecycle.State.STARTED
        @Suppress("UNCHECKED_CAST")
        val r0 = MainWindowLayoutCollector(null, b) as suspend CoroutineScope.() -> Unit
        lifecycle.repeatOnLifecycle(state, r0)
    }
}
