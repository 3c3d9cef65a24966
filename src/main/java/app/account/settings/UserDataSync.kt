package app.account.settings

import android.content.Context
import android.os.Looper
import androidx.core.lg.sync.SyncStatus
import androidx.core.lg.sync.SyncException
import app.events.EventChannel
import app.login.LoginHelper
import app.login.SyncStatusPublisher
import app.sync.BaseSyncUserDataWorker
import app.sync.SyncWorkerJob
import app.text.StringCodec
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.setting.MySyncWorker

class UserDataSync {
    companion object {
        @JvmStatic
        fun syncUserData(context: Context?, isLogin: Boolean) {
            if (LoginHelper.isLoggedIn() && context != null) {
                val applicationContext = context.applicationContext
                val callback = SyncCallback(isLogin)
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw SyncException("please call syncUserData in main thread!!")
                }

                if (!com.facebook.appevents.o.m(applicationContext)) {
                    SyncStatusPublisher.post(SyncStatus(3))
                    callback.onError(SyncException())
                } else if (!LoginHelper.isLoggedIn()) {
                    SyncStatusPublisher.post(SyncStatus(3))
                    callback.onError(SyncException("can't sync without a login user"))
                } else {
                    com.bumptech.glide.d_2.v(app.prefs.AppContextHolder.appContext, "account_sync_start", "")
                    com.facebook.appevents.k_2.a?.cancel(null)

                    // Stop running backup transfers before a new sync starts
                    val userRef = FirebaseStorage.getInstance().reference
                    val downloads = userRef.activeDownloadTasks.iterator()

                    while (downloads.hasNext()) {
                        val task = downloads.next()
                        val meta = task.snapshot.storage.name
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

                    SyncStatusPublisher.post(SyncStatus(1))
                    EventChannel.getInstance().post(StringCodec.decode("", ""))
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

                    if (worker != null) {
                        com.facebook.appevents.k_2.a = GlobalScope.launch(
                            Dispatchers.Main,
                            block = SyncWorkerJob(applicationContext, callback, worker)
                        )
                    } else {
                        callback.onError(SyncException("can't get worker instance"))
                    }
                }
            }
        }
    }
}
