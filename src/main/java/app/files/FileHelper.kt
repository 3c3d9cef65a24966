package app.files

import java.io.File

/** File reads and copies for the backup: whole-file text, and copies that replace the target. */
object FileHelper {

    /** The whole [file] as UTF-8 text. */
    @JvmStatic
    fun readText(file: File): String = file.readText(Charsets.UTF_8)

    /** Copies [source] to [target], replacing it; missing parent folders are made. */
    @JvmStatic
    fun copyFile(source: File, target: File): File = source.copyTo(target, overwrite = true)

    /** Deletes [file] (a folder with all it holds); true when nothing is left of it. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()
}
