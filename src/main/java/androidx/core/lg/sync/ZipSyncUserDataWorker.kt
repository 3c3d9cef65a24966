/*
 * Syncs the user's data files with a single backup zip in Firebase Storage, using that object's
 * generation string as a version tag stored in SyncPrefs. syncData first reads the remote
 * generation. If it is unchanged, the cached remote copy is unpacked; otherwise the cloud zip is
 * downloaded and unpacked, unless a remote backup exists and forceReplace is false. It then runs
 * the overridable mergeUserData on the IO dispatcher and, depending on its code, zips and uploads
 * the merged directory or just records success. Every Firebase callback is bridged with
 * suspendCoroutine, so each path must resume its continuation exactly once.
 */
package androidx.core.lg.sync

import android.net.Uri

import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.UploadTask

import androidx.core.lg.sync.SyncException

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.auth.SyncPrefs
import userdata.UserDataFiles

import androidx.core.lg.sync.SyncConflictException as DataConflictException
import app.sync.userdata.SyncResult
import app.sync.userdata.SyncWorker

import zip.ZipUtils

open class ZipSyncUserDataWorker : SyncWorker() {

    /**
     * Handles to the current Firebase transfers: getFirebaseBackup sets this one and
     * pushBackupToFirebase sets curFileUploadTask.
     */
    private var curFileDownloadTask: FileDownloadTask? = null

    private var curFileUploadTask: UploadTask? = null

    /**
     * 返回 -1 表示合并失败，0 表示无需上传，其他值表示需要上传合并结果
     */
    @Throws(IOException::class)
    open fun mergeUserData(): Int {
        return 0
    }

    suspend fun setWorkProgress(progress: Int) {
    }

    /**
     * 从服务器获取最新版本信息
     */
    private suspend fun getFirebaseGeneration(): String = suspendCoroutine { cont ->
        FirebaseStorage.getInstance().reference.child(UserDataFiles.remoteRoot()).metadata
            .addOnCompleteListener { task ->
                cont.resume(if (task.isSuccessful) task.result?.generation ?: "" else "")
            }
    }

    /**
     * 本地缓存为空时，把已下载的云端备份解压到本地缓存目录
     */
    private suspend fun getRemoteDataFromLocalCache(): Any = suspendCoroutine { cont ->
        try {
            // A null (unreadable) or empty download directory means there is no cache, so the
            // remote_data.zip left by an earlier getFirebaseBackup run is unpacked again instead
            // of being fetched.
            val cacheFile = UserDataFiles.userDataDownloadDir(context).listFiles()
            if (cacheFile != null && cacheFile.isNotEmpty()) {
                // 本地已有缓存
                cont.resume("")
            } else {
                val remoteBackupFile = UserDataFiles.fileIn(context, "remote_data.zip")
                val downloadPath = UserDataFiles.userDataDownloadDir(context).absolutePath
                ZipUtils.unzip(remoteBackupFile, downloadPath,
                    { _ -> cont.resume("") }, { e ->
                        cont.resumeWithException(e)
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resumeWithException(SyncException("getRemoteDataFromLocalCache error"))
        }
    }

    /**
     * 压缩合并后的数据并上传到云端
     */
    private suspend fun pushBackupToFirebase(): SyncResult = suspendCoroutine { cont ->
        try {
            val mergeUserData = UserDataFiles.mergeDir(context, "merged_data_files")
            // 压缩zip
            var zipFailed = false
            ZipUtils.zip(mergeUserData, UserDataFiles.fileIn(context, "merged_data.zip")) { e ->
                zipFailed = true
                cont.resumeWithException(e)
            }
            // Stops here only when zip reported its error before returning; otherwise the upload
            // listeners would resume the continuation a second time.
            if (zipFailed) return@suspendCoroutine

            // 上传Firebase
            val remoteBackupRef = FirebaseStorage.getInstance().reference.child(UserDataFiles.remoteRoot())
            val mergeZipFile = UserDataFiles.fileIn(context, "merged_data.zip")
            val fileUploadTask = remoteBackupRef.putFile(Uri.fromFile(mergeZipFile))
            curFileUploadTask = fileUploadTask
            fileUploadTask.addOnProgressListener { }
            // Saving the uploaded object's generation lets the next syncData find matching
            // generations and take the cache path, rather than treating its own upload as a
            // conflict.
            fileUploadTask.addOnSuccessListener { snapshot ->
                SyncPrefs.prefs().edit()
                    .putString("sync_remote_generation", snapshot.metadata?.generation ?: "")
                    .apply()
                val syncStatus = SyncStatus(2)
                SyncPrefs.saveSyncStatus(syncStatus)
                SyncPrefs.saveLastSyncTime(syncStatus.time)
                cont.resume(SyncResult(1, ""))
            }
            fileUploadTask.addOnFailureListener { exception ->
                exception.printStackTrace()
                // An upload failure is returned as a result, not thrown, so syncData hands it
                // straight back to its caller.
                cont.resume(SyncResult(2, exception.message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SyncPrefs.saveSyncStatus(SyncStatus(3))
            cont.resume(SyncResult(2, e.message))
        }
    }

    /**
     * 从Firebase同步用户备份文件
     */
    private suspend fun getFirebaseBackup(generation: String): Any = suspendCoroutine { cont ->
        try {
            val remoteBackupRef = FirebaseStorage.getInstance().reference.child(UserDataFiles.remoteRoot())
            val remoteBackupFile = UserDataFiles.fileIn(context, "remote_data.zip")
            val fileDownloadTask = remoteBackupRef.getFile(Uri.fromFile(remoteBackupFile))
            curFileDownloadTask = fileDownloadTask
            fileDownloadTask.addOnProgressListener { }
            fileDownloadTask.addOnSuccessListener {
                val userDataDownloadDir = UserDataFiles.userDataDownloadDir(context)
                // The generation is saved only after unzip succeeds, so a failed unpack keeps the
                // old value and the next run downloads again.
                ZipUtils.unzip(remoteBackupFile, userDataDownloadDir.absolutePath,
                    { _ ->
                        if (generation.isNotEmpty()) {
                            SyncPrefs.prefs().edit()
                                .putString("sync_remote_generation", generation)
                                .apply()
                        }
                        cont.resume("")
                    }, { error ->
                        cont.resumeWithException(error)
                    })
            }
            fileDownloadTask.addOnFailureListener { exception ->
                exception.printStackTrace()
                // No cloud backup yet: the local data is merged with nothing and uploaded.
                if (exception is StorageException && exception.errorCode == StorageException.ERROR_OBJECT_NOT_FOUND) {
                    cont.resume("")
                } else {
                    cont.resumeWithException(exception)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resumeWithException(SyncException("getFirebaseBackup error"))
        }
    }

    override suspend fun doWork(forceReplace: Boolean): Any {
        return syncData(forceReplace)
    }

    open suspend fun syncData(forceReplace: Boolean): Any {
        // getFirebaseGeneration turns any metadata failure into an empty string, which the checks
        // below treat as no known remote version.
        val remoteGeneration = getFirebaseGeneration()
        setWorkProgress(10)
        try {
            val currentGen = SyncPrefs.prefs().getString("sync_remote_generation", "") ?: ""
            // Example: stored "17" and remote "17" reuse the cache; stored "17" and remote "18"
            // with forceReplace false throw the conflict; a remote "" skips both checks and
            // downloads without recording a generation.
            if (remoteGeneration.isNotEmpty() && currentGen == remoteGeneration) {
                // 云端版本号未变，直接使用本地缓存
                getRemoteDataFromLocalCache()
            } else {
                if (remoteGeneration.isNotEmpty() && !forceReplace) {
                    throw DataConflictException("data version conflict")
                }
                // 云端覆盖
                getFirebaseBackup(remoteGeneration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A conflict returns an error result but leaves the saved sync status untouched, while
            // every other failure saves SyncStatus(3).
            if (e !is DataConflictException) {
                SyncPrefs.saveSyncStatus(SyncStatus(3))
            }
            return SyncResult(2, e.message)
        }
        setWorkProgress(60)
        // mergeUserData does blocking file work and may throw IOException, which this catch-free
        // section lets propagate out of syncData.
        val mergeResult = withContext(Dispatchers.IO) { mergeUserData() }
        if (mergeResult == -1) {
            SyncPrefs.saveSyncStatus(SyncStatus(3))
            return SyncResult(2, "merge data error")
        }
        setWorkProgress(65)
        // Any code other than -1 and 0 uploads, and the upload's result becomes the sync result,
        // so progress 100 is not reported on that path.
        if (mergeResult != 0) {
            return pushBackupToFirebase()
        }
        setWorkProgress(100)
        // Same success bookkeeping as the upload listener: status 2, and its time stored as the
        // last sync time.
        val syncResult = SyncStatus(2)
        SyncPrefs.saveSyncStatus(syncResult)
        SyncPrefs.saveLastSyncTime(syncResult.time)
        return SyncResult(1, "")
    }
}
