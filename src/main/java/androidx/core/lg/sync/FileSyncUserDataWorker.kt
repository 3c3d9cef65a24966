package androidx.core.lg.sync

import android.net.Uri
import app.auth.SyncFiles
import app.auth.SyncPrefs
import app.sync.userdata.BackupProgressListener
import app.sync.userdata.BackupResultHandler
import app.sync.userdata.SyncResult
import app.sync.userdata.SyncWorker
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import java.io.File
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A user-data sync that keeps the backup as one file: the cloud copy is downloaded (unless it is
 * unchanged since the last sync), merged into the local data by [mergeUserData], and the merged
 * file is uploaded when the merge asks for it. [progress] goes from 10 to 100.
 */
open class FileSyncUserDataWorker : SyncWorker() {

    @Volatile
    var progress: Int = 0
        private set

    suspend fun setWorkProgress(progress: Int) {
        this.progress = progress
    }

    /**
     * Merges the downloaded backup text into the local data and writes the file to upload to
     * [mergedFile]. Returns -1 when the merge failed, 0 when nothing needs uploading, and any
     * other value to upload [mergedFile].
     */
    @Throws(IOException::class)
    open fun mergeUserData(remoteData: String, mergedFile: File): Int = 0

    override suspend fun doWork(forceReplace: Boolean): Any {
        val remoteFile = SyncFiles.fileIn(context, "remote_backup.json")
        val remoteGeneration = remoteGeneration()
        setWorkProgress(10)
        val remoteData = try {
            // An unchanged cloud copy is read from the file kept by the last sync.
            if (remoteGeneration.isNotEmpty() && remoteGeneration == SyncPrefs.getGeneration() && remoteFile.exists()) {
                remoteFile.readText()
            } else {
                download(remoteFile, remoteGeneration)
            }
        } catch (e: Exception) {
            // No cloud backup yet: the local data is merged with nothing and uploaded.
            if (e is StorageException && e.errorCode == StorageException.ERROR_OBJECT_NOT_FOUND) {
                ""
            } else {
                e.printStackTrace()
                SyncPrefs.setStatus(SyncStatus(3))
                return SyncResult(2, e.message)
            }
        }
        setWorkProgress(60)
        val mergedFile = SyncFiles.fileIn(context, "merged_backup.json")
        val mergeResult = try {
            withContext(Dispatchers.IO) { mergeUserData(remoteData, mergedFile) }
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
        if (mergeResult == -1) {
            SyncPrefs.setStatus(SyncStatus(3))
            return SyncResult(2, "merge data error")
        }
        setWorkProgress(65)
        if (mergeResult == 0) {
            setWorkProgress(100)
            return SyncResult(1, "")
        }
        return upload(mergedFile)
    }

    /** The version (generation) of the cloud backup; empty when there is none or it can't be read. */
    private suspend fun remoteGeneration(): String = suspendCoroutine { cont ->
        FirebaseStorage.getInstance().reference.child(SyncFiles.remotePath()).metadata
            .addOnCompleteListener { task ->
                cont.resumeWith(Result.success(if (task.isSuccessful) task.result?.generation ?: "" else ""))
            }
    }

    /** Downloads the cloud backup into [target], keeps its [generation] and gives its text. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun download(target: File, generation: String): String = suspendCoroutine { cont ->
        val task = FirebaseStorage.getInstance().reference.child(SyncFiles.remotePath())
            .getFile(Uri.fromFile(target))
        val handler = BackupResultHandler(target, generation, cont as kotlin.coroutines.Continuation<Any>)
        task.addOnProgressListener { BackupProgressListener(this, 0).invoke(it) }
        task.addOnSuccessListener { handler.invoke(it) }
        task.addOnFailureListener { cont.resumeWithException(it) }
    }

    /** Uploads [file] as the cloud backup; the result handler keeps a copy and the sync status. */
    private suspend fun upload(file: File): Any = suspendCoroutine { cont ->
        val task = FirebaseStorage.getInstance().reference.child(SyncFiles.remotePath())
            .putFile(Uri.fromFile(file))
        val handler = BackupResultHandler(this, file, cont, 1)
        task.addOnProgressListener { BackupProgressListener(this, 1).invoke(it) }
        task.addOnSuccessListener { handler.invoke(it) }
        task.addOnFailureListener { e ->
            e.printStackTrace()
            cont.resumeWith(Result.success(SyncResult(2, e.message)))
        }
    }
}
