package listeners

import android.content.Context
import android.view.View
import app.ads2.AdListener
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * The banner of the water settings screen: keeps the screen's adLoaded flag up to date and hides
 * the banner's place when no ad came or the ad was closed.
 */
class AdLoadCallback(private val activity: WaterSettingActivity, private val kind: Int) : AdListener() {

    override fun w(context: Context) {
        activity.adLoaded = true
    }

    override fun v(message: String?) {
        activity.adLoaded = false
        activity.binding.adContainer.visibility = View.GONE
    }

    override fun t() {
        activity.binding.adContainer.visibility = View.GONE
    }
}
