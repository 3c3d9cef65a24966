package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Told the update state of the app once the store has answered (null when it could not). */
interface UpdateSuccessListener {
    fun onUpdateInfo(appUpdateInfo: AppUpdateInfo?)
}
