package plugin

import androidx.fragment.app.FragmentManager
import base.ActivityStateHolder

/**
 * Shows [show] and hides [hide]; with no [hide], every other fragment of the manager is hidden.
 * Nothing happens when both are the same.
 */
class SwapFragmentsTransition(
    val callback: PluginTransactions,
    val fragmentManager: FragmentManager,
    val show: ActivityStateHolder?,
    val hide: ActivityStateHolder?
) : Runnable {
    override fun run() {
        if (show == null || show === hide) return
        val transaction = fragmentManager.beginTransaction().show(show)
        if (hide == null) {
            for (fragment in fragmentManager.fragments) {
                if (fragment !== show) transaction.hide(fragment)
            }
        } else {
            transaction.hide(hide)
        }
        transaction.commitAllowingStateLoss()
    }
}
