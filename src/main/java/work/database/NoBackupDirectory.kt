/*
 * Returns the no-backup files directory of the given Context.
 */
package work.database

import android.content.Context
import java.io.File

object NoBackupDirectory {
    fun getNoBackupDir(context: Context): File {
        return context.getNoBackupFilesDir()
    }
}
