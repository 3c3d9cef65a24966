package app.callback

/** One name/value pair stored with an event. */
data class MetadataEntry(val key: String, val value: String)
