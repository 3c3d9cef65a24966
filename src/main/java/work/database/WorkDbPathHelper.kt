/*
 * Holds a prefixed log tag and SQLite sidecar file suffixes.
 */
package work.database

import androidx.work.Logger as LogTags

object WorkDbPathHelper {

  val tag: String = LogTags.tagWithPrefix("WrkDbPathHelper")

  val sidecarSuffixes = arrayOf("-journal", "-shm", "-wal")

}
