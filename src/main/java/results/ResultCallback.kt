package results

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.callbacks.UriFiles
import app.prefs.AppContextHolder

/**
 * Told the pictures that a multiple-content picker came back with: each one is copied into the
 * cache (or found by its media store path) and the file handed to [callback].
 */
class ResultCallback(private val callback: (Any?) -> Any?) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>?) {
        val context: Context = AppContextHolder.appContext ?: return
        for (uri in result ?: return) {
            val file = fileOf(context, uri) ?: continue
            callback(file)
        }
    }

    private fun fileOf(context: Context, uri: Uri): java.io.File? {
        val resolver = context.contentResolver
        val type = resolver.getType(uri)
        if (type != null && type.startsWith("video/")) return null
        if (uri.authority != null) {
            try {
                val suffix = if (type == "image/gif") ".gif" else ".jpg"
                val copied = resolver.openInputStream(uri).use { stream ->
                    UriFiles.copyToCache(context, stream, suffix)
                }
                if (copied != null) return copied
            } catch (e: Exception) {
                // the path is looked up in the media store below
            }
        }
        val path = try {
            UriFiles.pathOf(context, uri)
        } catch (e: Throwable) {
            null
        }
        return if (path.isNullOrEmpty()) null else java.io.File(path)
    }
}
