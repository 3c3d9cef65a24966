/*
 * Starts a sync of the logged-in user's data and reports progress through EventChannel and a
 * SyncResultListener. syncUserData checks the network and the login, cancels the previous sync job
 * and any Firebase Storage transfers of the backup file, and posts a started status. It then
 * creates the worker by reflection and launches syncResult in GlobalScope on the main dispatcher.
 * The launched job is kept in syncJob so the next call can cancel it. Network and login failures
 * post SyncStatus(3), and these failures and a missing worker are all reported through onError.
 */
package app.account.settings

import android.content.Context
import android.os.Looper
import androidx.core.lg.sync.SyncStatus
import androidx.core.lg.sync.SyncException
import app.events.EventChannel
import app.login.LoginHelper
import app.sync.userdata.SyncWorker as BaseSyncUserDataWorker
import app.sync.userdata.syncResult
import app.util.AppUtils as StringCodec
import app.util.AppUtils
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.setting.MySyncWorker

class UserDataSync {
    companion object {
        /** The sync that runs now, cancelled when a new one starts. */
        var syncJob: kotlinx.coroutines.Job? = null

        @JvmStatic
        fun syncUserData(context: Context?, isLogin: Boolean) {
            // With no logged-in user or a null context, the call returns without any event or
            // callback, and the main-thread check below is not reached.
            if (LoginHelper.isLoggedIn() && context != null) {
                val applicationContext = context.applicationContext
                val callback = SyncResultListener(isLogin)
                // Once past the first check, a call from another thread throws SyncException
                // instead of reporting through the callback.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw SyncException("please call syncUserData in main thread!!")
                }

                if (!AppUtils.isNetworkConnected(applicationContext)) {
                    EventChannel.getInstance().post(SyncStatus(3))
                    callback.onError(SyncException())
                } else if (!LoginHelper.isLoggedIn()) {
                    EventChannel.getInstance().post(SyncStatus(3))
                    callback.onError(SyncException("can't sync without a login user"))
                } else {
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, "account_sync_start", "")
                    // The previous job is cancelled first, so each new sync replaces the one
                    // started before it.
                    syncJob?.cancel(null)

                    // Stop running backup transfers before a new sync starts
                    val userRef = FirebaseStorage.getInstance().reference
                    val downloads = userRef.activeDownloadTasks.iterator()

                    while (downloads.hasNext()) {
                        val task = downloads.next()
                        val meta = task.snapshot.storage.name
                        // Only tasks whose storage object is named remote_backup.json are
                        // cancelled; the same rule applies to uploads below, and all other
                        // transfers keep running.
                        if (meta.length > 0 && meta == "remote_backup.json") {
                            task.cancel()
                        }
                    }

                    val userRef2 = FirebaseStorage.getInstance().reference
                    val uploads = userRef2.activeUploadTasks.iterator()

                    while (uploads.hasNext()) {
                        val task2 = uploads.next()
                        val meta2 = task2.snapshot.storage.name
                        if (meta2.length > 0 && meta2 == "remote_backup.json") {
                            task2.cancel()
                        }
                    }

                    EventChannel.getInstance().post(SyncStatus(1))
                    EventChannel.getInstance().post(StringCodec.decode("", ""))
                    // The worker is built from its class name and declared no-argument
                    // constructor. Any failure, such as a missing constructor or a class that is
                    // not a SyncWorker subclass, is caught and leaves worker null.
                    val name = MySyncWorker::class.java.name
                    var worker: BaseSyncUserDataWorker?
                    try {
                        val declaredConstructor = Class.forName(name)
                            .asSubclass(BaseSyncUserDataWorker::class.java)
                            .getDeclaredConstructor()
                        worker = declaredConstructor.newInstance() as BaseSyncUserDataWorker
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        worker = null
                    }

                    // With no worker, onError is called but no SyncStatus(3) is posted, unlike the
                    // network and login failures above.
                    if (worker != null) {
                        syncJob = GlobalScope.launch(
                            Dispatchers.Main,
                            block = { syncResult(applicationContext, callback, worker!!) }
                        )
                    } else {
                        callback.onError(SyncException("can't get worker instance"))
                    }
                }
            }
        }
    }
}
