/*
 * Walks one directory level root-first: the first next() returns the root, and later calls list it
 * once and return each entry in order, then null.
 */
package app.files

import java.io.File

/**
 * Returns a directory itself first and then its children.
 */
class TopDownDirectoryIterator(walker: FileTreeWalk, file: File) : DirectoryIterator(file) {

	val walker: FileTreeWalk

	private var rootVisited = false

	private var fileList: Array<File>? = null

	private var index = 0

	override fun next(): File? {
		if (!rootVisited) {
			rootVisited = true
			return root
		} else if (fileList != null && index >= fileList!!.size) {
			return null
		} else {
			if (fileList == null) {
				fileList = root.listFiles()
				// A null or empty listing ends the walk right after the root.
				if (fileList.isNullOrEmpty()) {
					return null
				}
			}
		}
		return fileList!![index++]
	}

	init {
		this.walker = walker
	}
}
