package app.ui.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

/**
 * Ends the main screen's start sequence (run off the main thread): notes whether any of its
 * prompts was shown ([nothingShown] false) in the app's log.
 */
class StartupFinishTask(
    completion: Continuation<*>?,
    private val activity: MainActivity,
    private val nothingShown: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.info(activity.javaClass.simpleName + " start prompts shown: " + !nothingShown)
    }
}
