package appupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Passes the store's install state of a running update on to the waiting listeners. */
class AppUpdateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        AppUpdater.log("install state: " + state.installStatus())
        val event = UpdateState(state)
        for (listener in ArrayList(AppUpdater.pendingListeners)) {
            (listener as? UpdateStateListener)?.onEvent(event)
        }
    }
}
