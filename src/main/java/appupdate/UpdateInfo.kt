package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/** An update that the store offers, kept from the start of the app until the user is asked. */
class UpdateInfo(val info: AppUpdateInfo) {
    fun isUpdateAvailable(): Boolean = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

    fun isUpdateTypeAllowed(type: Int): Boolean = info.isUpdateTypeAllowed(type)

    fun availableVersionCode(): Int = info.availableVersionCode()

    /** The offered version, as the list of already announced updates keys it. */
    @JvmField
    val key: String = info.availableVersionCode().toString()
}
