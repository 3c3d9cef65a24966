/*
 * Walks one directory level children-first: the first next() lists the root once, then returns
 * each entry, then the root, then null. For entries a and b, the calls return a, b, root, null.
 */
package app.files

import java.io.File

/**
 * Returns the children of a directory first and the directory itself last.
 */
class BottomUpDirectoryIterator(walker: FileTreeWalk, file: File) : DirectoryIterator(file) {

	val walker: FileTreeWalk

	private var rootVisited = false

	private var fileList: Array<File>? = null

	private var index = 0

	private var listingFailed = false

	override fun next(): File? {
		// The flag keeps a null listing from being retried on each later call.
		if (!listingFailed && fileList == null) {
			fileList = root.listFiles()
			if (fileList == null) {
				listingFailed = true
			}
		}
		val list = fileList
		if (list == null || index >= list.size) {
			if (!rootVisited) {
				rootVisited = true
				return root
			} else {
				return null
			}
		}
		return list[index++]
	}

	init {
		this.walker = walker
	}
}
