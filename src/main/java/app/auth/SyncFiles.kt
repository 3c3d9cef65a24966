package app.auth

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import java.io.File

/**
 * Where the user-data sync keeps its files: a local folder in the app's files, and the backup
 * object of the signed-in account in cloud storage.
 */
object SyncFiles {
    private const val LOCAL_DIR = "user_data_sync"

    /** The file [name] in the local sync folder, which is made if it is missing. */
    @JvmStatic
    fun fileIn(context: Context, name: String): File {
        val dir = File(context.filesDir, LOCAL_DIR)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name)
    }

    /** The zip made from the merged data for upload; removed once it has been uploaded. */
    @JvmStatic
    fun zipFile(context: Context): File = fileIn(context, "merged_data.zip")

    /** Cloud path of the signed-in account's backup. */
    @JvmStatic
    fun remotePath(): String {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        return "user_data/$uid/remote_data.zip"
    }
}
