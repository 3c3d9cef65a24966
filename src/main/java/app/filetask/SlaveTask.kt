package app.filetask

import java.io.File

/** A task that waits for a file from a [FileSource]; [onReady] runs once the file is set. */
class SlaveTask(var onReady: Runnable?) {
    var source: FileSource? = null
    var file: File? = null
}
