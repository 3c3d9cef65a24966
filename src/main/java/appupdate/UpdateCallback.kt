package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo

/** At start: keeps the update that the store offers, so the main screen can ask for it. */
class UpdateCallback : UpdateSuccessListener {
    override fun onUpdateInfo(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo == null) {
            AppUpdater.log("no update info")
            return
        }
        val update = UpdateInfo(appUpdateInfo)
        AppUpdater.log("update available: " + update.isUpdateAvailable())
        AppUpdater.updateListener = if (update.isUpdateAvailable()) update else null
    }
}
