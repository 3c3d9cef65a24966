package listeners

import android.util.Log
import app.support2.AppHelper
import com.google.android.gms.tasks.OnFailureListener

/**
 * Hears that the remote config fetch started by [helper] failed ([mode] 1): the helper no longer
 * counts as fetching, and the fetch time stays unset, so the next start tries again.
 */
class FetchFailureListener(private val helper: AppHelper, private val mode: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Log.w("AppHelper", "remote config fetch failed", e)
        helper.isUpdateAvailable = false
    }
}
