/*
 * Resumes a suspended coroutine once a Firebase task finishes a backup step. Mode 0 returns a
 * downloaded file's text after saving the generation it was given. Mode 1 finishes a file upload
 * and any other mode finishes a zip upload; each copies the uploaded file into app files, saves
 * the remote generation, stores status 2 with its time as the last sync time and resumes with a
 * code 1 SyncResult.
 */
package app.sync.userdata

import androidx.core.lg.sync.FileSyncUserDataWorker
import androidx.core.lg.sync.SyncStatus
import androidx.core.lg.sync.ZipSyncUserDataWorker
import app.auth.SyncFiles
import app.auth.SyncPrefs
import app.files.FileHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BackupResultHandler : (Any?) -> Unit {
    private val file: File
    /**
     * Holds the generation string in mode 0 and the worker in the other modes, and invoke casts it
     * to match.
     */
    private val data: Any?
    private val continuation: Continuation<Any>
    private val mode: Int
    /**
     * Used for the upload modes; invoke casts the worker to FileSyncUserDataWorker in mode 1 and
     * to ZipSyncUserDataWorker otherwise.
     */
    constructor(worker: SyncWorker, file: File, continuation: Continuation<Any>, mode: Int) {
        this.mode = mode
        this.data = worker
        this.file = file
        this.continuation = continuation
    }
    constructor(file: File, data: String, continuation: Continuation<Any>) {
        this.mode = 0
        this.file = file
        this.data = data
        this.continuation = continuation
    }
    override fun invoke(p1: Any?) {
        if (mode == 0) {
            val contents = FileHelper.readText(file)

            SyncPrefs.setGeneration(data as String)

            continuation.resume(contents)
        } else if (mode == 1) {
            p1 as com.google.firebase.storage.UploadTask.TaskSnapshot

            val worker = data as FileSyncUserDataWorker

            GlobalScope.launch {
                worker.setWorkProgress(100)
            }

            try {
                //copy uploaded backup file to app files
                val p = worker.context;
                FileHelper.copyFile(file, SyncFiles.fileIn(p, "remote_backup.json"))

                SyncPrefs.setGeneration(p1.metadata?.generation ?: "")
            } catch (e: Exception) {
                // Copy and metadata errors are only printed, and the status and success result
                // below are still written.
                e.printStackTrace()
            }
            val status = SyncStatus(2)
            SyncPrefs.setStatus(status)

            SyncPrefs.setLastSyncTime(status.time)

            continuation.resume(SyncResult(1, ""))
        } else {
            p1 as com.google.firebase.storage.UploadTask.TaskSnapshot

            val worker = data as ZipSyncUserDataWorker

            GlobalScope.launch {
                worker.setWorkProgress(100)
            }

            try {
                //copy uploaded zip file to app files
                val p = worker.context;
                FileHelper.copyFile(file, SyncFiles.fileIn(p, "remote_data.zip"))

                // The local zip is deleted only after its copy succeeds, because a copy exception
                // skips this call.
                FileHelper.deleteFile(
                        SyncFiles.zipFile(worker.context))

                SyncPrefs.setGeneration(p1.metadata?.generation ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val status = SyncStatus(2)
            SyncPrefs.setStatus(status)

            SyncPrefs.setLastSyncTime(status.time)

            continuation.resume(SyncResult(1, ""))
        }
    }
}
