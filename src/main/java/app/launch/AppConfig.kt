package app.launch

import appupdate.AppUpdater
import appupdate.UpdateState
import appupdate.UpdateStateListener
import com.google.android.play.core.install.model.InstallStatus

/** Waits on a flexible app update: once it is downloaded, the update is installed. */
class AppConfig : UpdateStateListener {
    override fun onEvent(event: UpdateState?) {
        if (event != null && event.status == InstallStatus.DOWNLOADED) {
            AppUpdater.completeUpdate()
        }
    }
}
