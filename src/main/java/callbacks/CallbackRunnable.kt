/*
 * On Android 10 and later this sets or clears the Play services delegate and records in
 * preferences that the step ran. On older versions it does neither. The finally block completes
 * the task in every case, so waiters are released even on an early return or an exception.
 */
package callbacks

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.text.TextEncoder
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Kind 3: hands (or takes back) the app's notifications to Google Play services as their delegate,
 * notes that this was set up, and then completes [completion].
 */
class CallbackRunnable(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Void?>,
    private val kind: Int,
) : Runnable {

    override fun run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This return still runs the finally block, so the task completes without the
                // preference being written.
                val manager = context.getSystemService(NotificationManager::class.java) ?: return
                if (enabled) {
                    manager.notificationDelegate = GMS_PACKAGE
                } else if (GMS_PACKAGE == manager.notificationDelegate) {
                    manager.notificationDelegate = null
                }
                TextEncoder.getPreferences(context).edit()
                    .putBoolean(PREF_INITIALIZED, true)
                    .apply()
            }
        } finally {
            // trySetResult does not throw when the task is already complete.
            completion.trySetResult(null)
        }
    }

    private companion object {
        const val GMS_PACKAGE = "com.google.android.gms"
        const val PREF_INITIALIZED = "proxy_notification_initialized"
    }
}
