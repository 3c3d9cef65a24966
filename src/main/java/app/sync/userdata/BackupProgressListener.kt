/*
 * Maps Firebase transfer progress onto the worker's overall progress. Mode 0 treats the snapshot
 * as a download and fills 10 to 60; any other mode treats it as an upload and fills 65 to 100.
 */
package app.sync.userdata

import androidx.core.lg.sync.FileSyncUserDataWorker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BackupProgressListener(private val worker: FileSyncUserDataWorker, private val mode: Int) : (Any?) -> Unit {
        override fun invoke(taskSnapshot: Any?) {
            if (mode == 0) {
                taskSnapshot as com.google.firebase.storage.FileDownloadTask.TaskSnapshot
                val progress = 1.0f * taskSnapshot.bytesTransferred / (1.0f * (taskSnapshot.totalByteCount))
                GlobalScope.launch {
                    // Example: 500 of 1000 bytes gives 0.5, so 25 + 10 = 35. A zero total gives
                    // NaN, which toInt turns into 0, so the report is 10.
                    worker.setWorkProgress((50 * progress).toInt() + 10)//10-60
                }
            } else {
                taskSnapshot as com.google.firebase.storage.UploadTask.TaskSnapshot
                val progress = 1.0f * taskSnapshot.bytesTransferred / (1.0f * (taskSnapshot.totalByteCount))
                GlobalScope.launch {
                    // Example: a half-finished upload gives 17.5, which is cut to 17, so the
                    // report is 82.
                    worker.setWorkProgress((35 * progress).toInt() + 65)//65-100
                }
            }
        }
}
