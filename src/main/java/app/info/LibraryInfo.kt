package app.info

/** The name and version of a library (or a platform property) as reported in user agents. */
data class LibraryInfo(val libraryName: String, val version: String)
