/*
 * Exception signalling a sync conflict, with a required message; it does not extend SyncException.
 */
package androidx.core.lg.sync

class SyncConflictException(msg: String) : Exception(msg)
