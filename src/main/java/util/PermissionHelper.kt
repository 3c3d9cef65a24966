package util

import android.app.Activity
import app.launch.NotificationPermissionHelper
import logging.AppLogger

/** Asks the user for the app's runtime permissions. */
class PermissionHelper private constructor() {

    /**
     * Asks for the [types] not granted yet. True when a prompt was shown, false when everything
     * asked for was already allowed.
     */
    fun request(activity: Activity, types: Array<PermissionType>): Boolean {
        var prompted = false
        for (type in types) {
            when (type) {
                PermissionType.NOTIFICATION -> {
                    if (!NotificationPermissionHelper.areNotificationsEnabled(activity)) {
                        NotificationPermissionHelper.checkAndRequest(activity)
                        prompted = true
                    }
                }
            }
        }
        return prompted
    }

    companion object {
        @JvmField
        val instance = PermissionHelper()

        @JvmStatic
        fun log(message: String) {
            AppLogger.info(message)
        }
    }
}
