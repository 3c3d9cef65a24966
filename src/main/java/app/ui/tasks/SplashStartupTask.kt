package app.ui.tasks

import android.os.Build
import androidx.lifecycle.lifecycleScope
import logging.AppLogger as AppLog
import app.util.AppUtils
import coroutines.launch
import kotlinx.coroutines.delay
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity

/** Waits on the splash screen, longer for one manufacturer, then starts the next step if the activity has focus. */
suspend fun runSplashStartupTask(activity: SplashActivity) {
    val manufacturer = Build.MANUFACTURER
    when (manufacturer.lowercase()) {
        AppUtils.decode("", "") -> delay(2500)
        else -> delay(1000)
    }

    val logger = AppLog.logger
    logger.logWarn(AppUtils.decode("", "") + activity.hasWindowFocus)
    if (activity.hasWindowFocus) {
        logger.logWarn(AppUtils.decode("", ""))
        activity.lifecycleScope.launch(
            block = SplashReadyCoroutine(activity, null)
        )
    }
}
