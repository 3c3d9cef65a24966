/*
 * Native ad unit that shares the carrier-based id source with PrimaryAdUnit. It passes a different
 * constructor value and sends its events through its own AdEventRouter(1).
 */
package app.ads4

import android.content.Context
import app.ads2.NativeAdManager2
import app.ui.tasks.GuideActivityCallbacks
import app.usid.UsIdResolver
import app.util.AppUtils

object SecondaryAdUnit : NativeAdManager2(2131558463) {

    @JvmField var adConfig: GuideActivityCallbacks? = null
    @JvmField var retryCount: Int = 0

    init {
        listener = AdEventRouter(1)
    }

    override fun getPlacementId(context: Context): String = UsIdResolver.getUsIdByCarrier(context)

    override fun getTag(): String = AppUtils.decodeString("", "")

    /** This object, for callers that name it through its instance. */
    @JvmField
    val instance: SecondaryAdUnit = this
}
