/*
 * Requests notification access and reports the outcome through the single onResult callback.
 * registerLaunchers must run first on a BaseActivity to create both launchers; until then,
 * requestPermission and openNotificationSettings do nothing through their safe calls.
 * requestPermission reports true at once when notifications are already on. Otherwise it uses the
 * runtime request on API 33 and up, or the settings screen below that. A denied request may fall
 * through to settings, whose return is judged by checking again whether notifications are enabled.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.util.AppUtils
import base.BaseActivity
import logging.AppLogger
import androidx.core.app.NotificationManagerCompat

object PostNotificationPermission {

    val permissionName: String =
        AppUtils.decodeString("", "")

    var onResult: ((Boolean) -> Unit)? = null

    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<String>? = null

    var lastRequestTime: Long = 0L

    fun registerLaunchers(activity: BaseActivity) {
        settingsLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val enabled = areNotificationsEnabled(activity)
            if (enabled) {
                onResult?.invoke(true)
            }else{
                onResult?.invoke(false)
            }
        }
        permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                onResult?.invoke(true)
            } else {
                // Settings open when the denial comes 1 to 300 ms after lastRequestTime, or when
                // shouldShowRequestPermissionRationale is false. For example, a denial 120 ms
                // after launch opens settings, while one 5 s later with a rationale still
                // available reports false. An elapsed time of 0 is outside the range.
                val elapsed = System.currentTimeMillis() - lastRequestTime
                if (elapsed in 1..300 || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)) {
                    openNotificationSettings()
                } else {
                    onResult?.invoke(false)
                }
            }
        }
    }

    @JvmStatic
    fun requestPermission(activity: Activity) {
        if (areNotificationsEnabled(activity)) {
            onResult?.invoke(true)
            return
        }


        if (Build.VERSION.SDK_INT >= 33) {
            lastRequestTime = System.currentTimeMillis()
            permissionLauncher?.launch(permissionName)
        } else {
            openNotificationSettings()
        }
    }

    fun openNotificationSettings() {
        AppLogger.instance.info(
            AppUtils.decodeString(
                "",
                ""
            )
        )
        try {
            val intent = Intent(AppUtils.decodeString("", "")).apply {
                putExtra(
                    AppUtils.decodeString(
                        "",
                        ""
                    ),
                    AppUtils.decodeString("", "")
                )
            }
            settingsLauncher?.launch(intent)
        } catch (e: Exception) {
            AppLogger.instance.error(e,   AppUtils.decodeString(
                "",
                ""
            ))
            onResult?.invoke(false)
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        AppLogger.instance.info(
            AppUtils.decodeString(
                "",
                ""
            ) + enabled
        )
        return enabled
    }
}
