/*
 * Resumes a waiting coroutine when a task succeeds or a callback fires, and the mode chooses the
 * result. Mode 0 resumes with a code 1 SyncResult, modes 1 and 2 throw a SyncException carrying
 * the received string, and other modes store status 3 and resume with code 2.
 */
package app.sync.userdata

import androidx.core.lg.sync.SyncStatus
import app.auth.SyncPrefs
import androidx.core.lg.sync.SyncException
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeOnResultHandler(private val continuation: Continuation<Any>, private val mode: Int) : (Any?) -> Unit, OnSuccessListener<Any?> {
    /**
     * Implementing both interfaces lets one instance serve as a Firebase success listener and as a
     * plain callback.
     */
    override fun onSuccess(result: Any?) = invoke(result)

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> continuation.resume(SyncResult(1, ""))
            1 -> {
                val error = it as String?
                continuation.resumeWithException(SyncException("getFirebaseBackup unzip error, $error"))
            }
            2 -> {
                val error = it as String?
                continuation.resumeWithException(SyncException("getRemoteDataFromLocalCache unzip error, $error"))
            }
            else -> {
                //zip error while pushing the backup
                val error = it as String?
                SyncPrefs.setStatus(SyncStatus(3))
                continuation.resume(SyncResult(2, error))
            }
        }
    }
}
