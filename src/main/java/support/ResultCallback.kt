package support

import android.app.Activity
import android.content.Context
import app.handler.ErrorHandler
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity
import com.android.billingclient.api.Purchase

/**
 * Hears how a billing request about [purchase] (for example consuming it) ends badly, for the
 * screen [context]; [kind] names the request. On the debug screen the reason is shown to the
 * tester; elsewhere nothing is shown.
 */
class ResultCallback(
    @JvmField val kind: Int,
    context: Context,
    @JvmField val purchase: Purchase,
) : ErrorHandler(context as? Activity) {

    override fun onError(message: String) {
        (activity as? DebugActivity)?.showMessage(message)
    }

    override fun onFailure(message: String) {
        (activity as? DebugActivity)?.showMessage(message)
    }
}
