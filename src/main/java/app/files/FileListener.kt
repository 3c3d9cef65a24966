package app.files

import java.io.File

/** Told the file once it is ready to be read. */
interface FileListener {
    fun onFileReady(file: File)
}
