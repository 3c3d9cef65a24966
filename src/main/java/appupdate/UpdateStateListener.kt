package appupdate

/** Told each change of a running update (see [AppUpdater.pendingListeners]). */
interface UpdateStateListener {
    fun onEvent(event: UpdateState?)
}
