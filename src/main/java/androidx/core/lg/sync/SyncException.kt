/*
 * Open base exception for sync errors, whose message defaults to null.
 */
package androidx.core.lg.sync

open class SyncException(message: String? = null) : Exception(message)
