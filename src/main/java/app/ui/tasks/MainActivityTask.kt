package app.ui.tasks

import app.ads4.TertiaryAdUnit
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

/** Posted on the main screen's views once its banner ad is ready: shows the banner at the bottom. */
class MainActivityTask(val activity: MainActivity, val kind: Int) : Runnable {
    override fun run() {
        val banner = TertiaryAdUnit.instance
        if (!activity.isFinishing && banner.isLoaded()) {
            banner.showAd(activity, activity.binding.bottomBannerLayout)
        }
    }
}
