/*
 * Resumes a waiting coroutine when a Firebase Storage task fails, and the mode chooses the
 * outcome. Modes 0 and any other value resume with a SyncResult, while modes 1 and 3 resume with a
 * string or an exception.
 */
package app.sync.userdata

import androidx.core.lg.sync.SyncStatus
import app.auth.SyncPrefs
import androidx.core.lg.sync.SyncException
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BackupFailureListener(private val continuation: Continuation<Any>, private val mode: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                // Error code -13010 counts as success here, and deleteResult passes mode 0, so a
                // missing remote object still gives code 1.
                if (e is com.google.firebase.storage.StorageException && e.errorCode == -13010){
                    //no object firebase backup exists
                    continuation.resume(SyncResult(1, ""))
                }else{
                    //real exception error
                    continuation.resume(SyncResult(2, e.message))
                }
            }
            1, 3 -> {
                if (e is com.google.firebase.storage.StorageException && e.errorCode == -13010) {
                    //no object firebase backup exists
                    continuation.resume("")
                } else {
                    // Unlike mode 0, any other error here is thrown as a SyncException at the
                    // suspension point.
                    continuation.resumeWithException(SyncException("getFirebaseBackup error"))
                }
            }
            else -> {
                //push failed
                SyncPrefs.setStatus(SyncStatus(3))
                continuation.resume(SyncResult(2, e.message))
            }
        }
    }
}
