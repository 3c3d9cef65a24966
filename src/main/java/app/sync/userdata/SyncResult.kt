package app.sync.userdata

/** How a sync step ended: code 1 success, 2 failure, with the failure's [message]. */
data class SyncResult(val code: Int, val message: String?)
