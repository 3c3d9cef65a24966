package app.sync.userdata

import app.support2.AppHelper
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hears that the remote config fetch started by [helper] ended well ([mode] 1): the fetch time
 * is kept, so the next fetch waits its interval, and the helper no longer counts as fetching.
 */
class FetchSuccessListener(private val helper: AppHelper, private val mode: Int) : OnSuccessListener<Boolean> {

    override fun onSuccess(activated: Boolean?) {
        AppHelper.lastFetchTime = System.currentTimeMillis()
        helper.isUpdateAvailable = false
    }
}
