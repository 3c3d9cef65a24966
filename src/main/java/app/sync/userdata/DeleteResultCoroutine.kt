/*
 * Deletes the remote backup object and reports the result through a SyncCallback. The work runs on
 * the IO dispatcher inside suspendCoroutine, and ResumeOnResultHandler and BackupFailureListener,
 * both in mode 0, turn the Firebase task's outcome into a SyncResult.
 */
package app.sync.userdata

import android.content.Context
import android.net.ConnectivityManager
import app.auth.SyncFiles
import androidx.core.lg.sync.SyncException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Delete the user data backup from the cloud and report the result to [callback]
 */
suspend fun CoroutineScope.deleteResult(callback: SyncCallback) {
    val result = withContext(Dispatchers.IO) {
        suspendCoroutine<Any> { continuation ->

            val context = app.prefs.AppContextHolder.appContext

            try {

                val connManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkInfo = connManager?.activeNetworkInfo
                // A missing connectivity service or no active network counts as disconnected,
                // which gives a code 2 result without any Firebase call.
                val isConnected = networkInfo?.isConnected ?: false

                if (!isConnected) {
                    continuation.resume(SyncResult(2, "no network"))
                } else {
                    com.google.firebase.storage.FirebaseStorage.getInstance().reference.child(SyncFiles.remotePath()).delete()
                        .addOnSuccessListener(ResumeOnResultHandler(continuation, 0))
                        .addOnFailureListener(BackupFailureListener(continuation, 0))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception thrown while setting up the request resumes the coroutine with
                // code 2 and the exception message.
                continuation.resume(SyncResult(2, e.message))
            }
        }
    } as SyncResult

    // Callbacks fire only while the scope is active, and codes other than 1 and 2 reach neither
    // callback.
    if (isActive) {
        when (result.code) {
            1 -> {
                callback.onSuccess()
            }
            2 -> {
                callback.onError(SyncException(result.message))
            }
        }
    }
}
