/*
 * Holds process-wide notification permission state and checks the current state before prompting.
 * checkAndRequest goes straight to onFallback when notifications are already enabled. Otherwise it
 * shows a PromptDialog whose answer opens settings below API 33, launches the runtime request on
 * API 33 and up, or runs onFallback. The launchers and onFallback are plain mutable fields that
 * must be assigned before use; while they are null, the safe calls do nothing.
 */
package app.launch

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import app.dialog.PromptDialog
import app.util.AppUtils
import logging.AppLogger
import androidx.core.app.NotificationManagerCompat

object NotificationPermissionHelper {

    val permissionName: String =
        AppUtils.decodeString("", "")

    var onFallback: (() -> Unit)? = null
    var permissionLauncher: ActivityResultLauncher<String>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null

    var lastRequestTime: Long = 0L

    fun checkAndRequest(activity: Activity) {
        if (areNotificationsEnabled(activity)) {
            onFallback?.invoke()
            return
        }
        val dialog = PromptDialog(activity) { shouldOpenSettings ->
            if (shouldOpenSettings) {
                if (Build.VERSION.SDK_INT < 33) {
                    openNotificationSettings()
                } else {
                    // The timestamp is recorded just before the launch, the same as in case 0 of
                    // DialogActionHandler.
                    lastRequestTime = System.currentTimeMillis()
                    permissionLauncher?.launch(permissionName)
                }
            } else {
                onFallback?.invoke()
            }
        }
        dialog.show()
    }

    fun openNotificationSettings() {
        AppLogger.instance.info(AppUtils.decodeString("", ""))
        try {
            val intent = Intent(AppUtils.decodeString("", "")).apply {
                putExtra(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
            }
            // A launch failure is caught below, logged, and turned into an onFallback call, so the
            // flow still continues.
            settingsLauncher?.launch(intent)
        } catch (e: Exception) {
            AppLogger.instance.error(
                e,
                AppUtils.decodeString("", "")
            )
            onFallback?.invoke()
        }
    }

    fun areNotificationsEnabled(activity: Activity): Boolean {
        val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        AppLogger.instance.info(
            AppUtils.decodeString("", "") + enabled
        )
        return enabled
    }
}
