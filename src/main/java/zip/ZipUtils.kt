package zip

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Packs a folder into a zip file and unpacks a zip file into a folder. */
object ZipUtils {

    /**
     * Packs the files under [source] (a folder, or a single file) into [target], entries named
     * relative to [source]. [onError] is told when packing fails.
     */
    @JvmStatic
    fun zip(source: File, target: File, onError: (Exception) -> Unit) {
        try {
            target.parentFile?.mkdirs()
            ZipOutputStream(BufferedOutputStream(FileOutputStream(target))).use { out ->
                if (source.isDirectory) {
                    source.walkTopDown().filter { it.isFile }.forEach { file ->
                        addEntry(out, file, file.relativeTo(source).path)
                    }
                } else {
                    addEntry(out, source, source.name)
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    private fun addEntry(out: ZipOutputStream, file: File, name: String) {
        out.putNextEntry(ZipEntry(name))
        BufferedInputStream(FileInputStream(file)).use { it.copyTo(out) }
        out.closeEntry()
    }

    /**
     * Unpacks [zipFile] into the folder [targetPath]; [onSuccess] gets the folder, [onError] the
     * failure. Entries that would land outside the folder are refused.
     */
    @JvmStatic
    fun unzip(zipFile: File, targetPath: String, onSuccess: (File) -> Unit, onError: (Exception) -> Unit) {
        val targetDir = File(targetPath)
        try {
            targetDir.mkdirs()
            val root = targetDir.canonicalPath + File.separator
            ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { input ->
                var entry = input.nextEntry
                while (entry != null) {
                    val out = File(targetDir, entry.name)
                    if (!out.canonicalPath.startsWith(root)) {
                        throw IOException("zip entry outside target: " + entry.name)
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        BufferedOutputStream(FileOutputStream(out)).use { input.copyTo(it) }
                    }
                    input.closeEntry()
                    entry = input.nextEntry
                }
            }
        } catch (e: Exception) {
            onError(e)
            return
        }
        onSuccess(targetDir)
    }
}
