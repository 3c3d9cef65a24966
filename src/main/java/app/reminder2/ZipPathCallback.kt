package app.reminder2

import android.annotation.TargetApi
import dalvik.system.ZipPathValidator
import java.util.zip.ZipException

/**
 * The app's check of zip entry names (Android 14 and later): unlike the system's, it lets names
 * start with "/", but still refuses names that climb out of the target folder with "..".
 */
@TargetApi(34)
class ZipPathCallback : ZipPathValidator.Callback {
    override fun onZipEntryAccess(path: String) {
        val parts = path.replace('\\', '/').split('/')
        if (parts.any { it == ".." }) {
            throw ZipException("Invalid zip entry path: $path")
        }
    }
}
