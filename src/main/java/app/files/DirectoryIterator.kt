package app.files

import java.io.File

/** Walks one directory of a file tree: each [next] call hands out the next file, null when done. */
abstract class DirectoryIterator(val root: File) {

    abstract fun next(): File?
}
