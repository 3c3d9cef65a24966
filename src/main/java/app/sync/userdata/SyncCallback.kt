package app.sync.userdata

/** Hears how a backup or restore of the user data ended. */
interface SyncCallback {
    fun onSuccess()

    fun onError(exception: Exception)
}
