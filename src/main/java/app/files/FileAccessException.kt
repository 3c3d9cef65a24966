package app.files

import java.io.File
import java.io.IOException

/**
 * I/O failure whose message names the file, the other file if there is one, and the reason.
 */
open class FileAccessException : IOException {

	public constructor(message: String?) : super(message)

	public constructor(file: File, other: File?, reason: String) : super(
		StringBuilder(file.toString()).apply {
			if (other != null) {
				append(" -> $other")
			}
			append(": $reason")
		}.toString()
	)
}
