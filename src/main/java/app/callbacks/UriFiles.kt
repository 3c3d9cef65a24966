package app.callbacks

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.InputStream

/** Files behind the content uris that the feedback screen picks. */
object UriFiles {
    /** Copies [stream] into a new file of the cache with the name ending [suffix]; null on failure. */
    @JvmStatic
    fun copyToCache(context: Context, stream: InputStream?, suffix: String): File? {
        if (stream == null) return null
        val dir = File(context.cacheDir, "picked")
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, System.currentTimeMillis().toString() + suffix)
        return try {
            file.outputStream().use { out -> stream.copyTo(out) }
            file
        } catch (e: Exception) {
            file.delete()
            null
        }
    }

    /** The file path that the media store holds for [uri], or the path of a file uri. */
    @JvmStatic
    fun pathOf(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) return cursor.getString(index)
            }
        }
        return null
    }
}
