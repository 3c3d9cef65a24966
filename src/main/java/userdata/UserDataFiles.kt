package userdata

import android.content.Context
import app.auth.SyncFiles
import java.io.File

/** The folders and files of the user-data sync (see [SyncFiles] for the sync folder itself). */
object UserDataFiles {

    /** Cloud path of the signed-in account's backup. */
    @JvmStatic
    fun remoteRoot(): String = SyncFiles.remotePath()

    /** The file [name] in the local sync folder. */
    @JvmStatic
    fun fileIn(context: Context, name: String): File = SyncFiles.fileIn(context, name)

    /** Where the downloaded backup is unpacked; made if it is missing. */
    @JvmStatic
    fun userDataDownloadDir(context: Context): File = mergeDir(context, "remote_data_files")

    /** The folder [name] in the local sync folder; made if it is missing. */
    @JvmStatic
    fun mergeDir(context: Context, name: String): File {
        val dir = fileIn(context, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
