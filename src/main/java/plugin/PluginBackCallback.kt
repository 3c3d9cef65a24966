package plugin

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

/**
 * The back key of a [PluginHub]'s activity: pops the fragment back stack while it holds more than
 * one entry, else finishes the activity.
 */
class PluginBackCallback(val hub: PluginHub) : Runnable {
    override fun run() {
        val activity = hub.lifecycleRef as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 1) {
            val callback = hub.callback as PluginTransactions
            callback.execute(fragmentManager, PopFragmentTransition(callback, fragmentManager, fragmentManager))
        } else {
            ActivityCompat.finishAfterTransition(activity)
        }
    }
}
