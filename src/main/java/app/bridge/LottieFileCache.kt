package app.bridge

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/** Keeps downloaded animations as files in the app's cache directory, named after their url. */
class LottieFileCache(private val context: Context) {
    fun cacheDir(): File {
        val dir = File(context.cacheDir, "lottie_network_cache")
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Writes [stream] to the temporary cache file of [url] and returns that file. */
    @Throws(IOException::class)
    fun writeTempFile(url: String, stream: InputStream, kind: CacheFileKind): File {
        val file = File(cacheDir(), fileNameFor(url, kind, true))
        stream.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
        return file
    }

    /** The finished cache file of [url], if one was kept. */
    fun cachedFile(url: String): File? {
        for (kind in CacheFileKind.values()) {
            val file = File(cacheDir(), fileNameFor(url, kind, false))
            if (file.exists()) return file
        }
        return null
    }

    companion object {
        @JvmStatic
        fun fileNameFor(url: String, kind: CacheFileKind, temp: Boolean): String {
            val key = url.replace(Regex("\\W+"), "")
            val base = "lottie_cache_" + key.takeLast(242 - kind.extension.length)
            return base + (if (temp) ".temp" + kind.extension else kind.extension)
        }
    }
}
