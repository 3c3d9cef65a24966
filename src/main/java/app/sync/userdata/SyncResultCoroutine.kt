/*
 * Runs the worker's sync on the IO dispatcher, then, while the scope is still active, logs an
 * analytics event and notifies the listener. A code 1 result logs the login type with the app
 * version code and calls onSuccess; a code 2 result logs the message and calls onError.
 */
package app.sync.userdata

import android.content.Context
import androidx.core.lg.LoginType
import app.account.settings.SyncResultListener
import app.auth.SyncPrefs
import androidx.core.lg.sync.SyncException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Sync the data to the cloud
 *
 * @receiver CoroutineScope
 * @param context Context
 * @param listener SyncResultListener
 * @param worker SyncWorker
 */
suspend fun CoroutineScope.syncResult(
    context: Context,
    listener: SyncResultListener,
    worker: SyncWorker
) {

    val result = withContext(Dispatchers.IO) {
        //sync
        worker.doWork(true)

    } as SyncResult

    if (isActive) {
        when (result.code) {
            1 -> {
                // request success
                // report the login type and the data size
                val sb = StringBuilder()

                var loginType = LoginType.GOOGLE
                try {
                    // A stored name that matches no LoginType constant makes valueOf throw, and
                    // GOOGLE stays in place.
                    loginType = LoginType.valueOf(SyncPrefs.preferences().getString("login_platform_type",
                        "GOOGLE") ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val size = app.core.AppVersion.code(context)

                sb.append(loginType)
                    .append("->$size")
                app.core.AnalyticsEvents.log(
                    app.prefs.AppContextHolder.appContext,
                    "account_sync_success",
                    sb.toString()
                )

                listener.onSuccess()
            }
            2 -> {
                //request fail
                val message = result.message.toString()

                app.core.AnalyticsEvents.log(
                    app.prefs.AppContextHolder.appContext,
                    "account_sync_fail",
                    message
                )

                listener.onError(SyncException(result.message))
            }
        }
    }
}
