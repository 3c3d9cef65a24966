package share

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Shares a file of the app with another app the user picks. */
object FileShare {
    /** Offers [file] (through the FileProvider of [authority]) to the apps that take a sent file. */
    @JvmStatic
    fun share(activity: Activity, authority: String, file: File) {
        val uri = FileProvider.getUriForFile(activity, authority, file)
        val send = Intent(Intent.ACTION_SEND)
        send.type = activity.contentResolver.getType(uri) ?: "text/plain"
        send.putExtra(Intent.EXTRA_STREAM, uri)
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, file.name))
    }
}
