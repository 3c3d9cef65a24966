/*
 * Fetches in-app update information through the Play Core AppUpdateManager and hands it to a
 * listener, and can finish an update that has already been downloaded. The manager is created once
 * from the application context and cached in this object, so the request and completion paths
 * share the same instance. Nothing happens until app is set. After that, a successful request
 * delivers the info to the listener, and failures or cancellations go to UpdateInfoAbortListener.
 */
package appupdate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import brirora.waterreminder.watertrackerapp.drinkwater.App

object AppUpdater {

    @JvmField
    var app: App? = null
    var appUpdateManager: AppUpdateManager? = null
    @JvmField
    val pendingListeners = ArrayList<Any?>()
    @JvmField
    var updateListener: UpdateInfo? = null

    @JvmStatic
    fun checkForUpdate(onSubscribe: UpdateSuccessListener?) {
        // A null app makes the call a no-op, and a null listener is replaced by a fresh
        // UpdateCallback.
        if (app != null) {
            requestUpdateInfo(app!!, onSubscribe ?: UpdateCallback())
        }
    }

    @JvmStatic
    fun completeUpdate() {
        // Any throwable is swallowed, including one from creating the manager, so completing is
        // best-effort and never reaches the caller.
        try {
            val currentApp = app
            if (currentApp != null) {
                val appUpdateManager: AppUpdateManager? = getAppUpdateManager2(currentApp)

                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate()
                }
            }
        } catch (e: Throwable) {
            // failures while completing the update are ignored
        }
    }

    @JvmStatic
    fun log(msg: String) {
    }

    @JvmStatic
    fun requestUpdateInfo(app: App, onSubscribe: UpdateSuccessListener) {
        // An exception while building the request, including the !! when no manager comes back, is
        // answered with onUpdateInfo(null), so the listener still gets a reply.
        try {
            val appUpdateManager: AppUpdateManager? = getAppUpdateManager2(app)
            val task = appUpdateManager!!.appUpdateInfo

            task.addOnSuccessListener { info -> onSubscribe.onUpdateInfo(info) }

            val onFailureListener = UpdateInfoAbortListener(
                onSubscribe
            )

            // A failure or a cancellation after the task has started is routed to
            // UpdateInfoAbortListener with the same listener, not to the catch below.
            task.addOnFailureListener(onFailureListener)

            val onCanceledListener = UpdateInfoAbortListener(onSubscribe)

            task.addOnCanceledListener(onCanceledListener)

            task.addOnCompleteListener { log("update info request done") }
        } catch (e: Throwable) {
            onSubscribe.onUpdateInfo(null)
        }
    }

    @JvmStatic
    fun getAppUpdateManager2(context: Context): AppUpdateManager? {
        // The manager is created on the first call only, from the application context when there
        // is one, and later calls return the cached instance whatever context they pass.
        if (appUpdateManager == null) {
            val applicationContext = context.applicationContext
            this.appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: context)
        }

        return appUpdateManager;
    }

    @JvmStatic
    fun getAppUpdateManager(context: Context): AppUpdateManager? = getAppUpdateManager2(context)

    /** The activity behind [context], or null when it is not one. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        // Unwraps base contexts one level at a time until an Activity appears. Reaching a context
        // that is not a ContextWrapper ends the walk with null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

}
