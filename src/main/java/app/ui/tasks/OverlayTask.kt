package app.ui.tasks

import kotlinx.coroutines.CoroutineScope
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

/** Each time the main screen starts, shows its pending overlays (tips, drink guide) once laid out. */
class OverlayTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.window.decorView.post(OverlayRunnable(activity, 1))
    }
}
