package plugin

import androidx.fragment.app.FragmentManager
import base.ActivityStateHolder

/**
 * Adds the root [fragments] to [containerId], each tagged with its class name, and hides all but
 * the one at [showPosition].
 */
class ShowFragmentsTransition(
    val callback: PluginTransactions,
    val fragmentManager: FragmentManager,
    val fragments: Array<out ActivityStateHolder>,
    val containerId: Int,
    val showPosition: Int
) : Runnable {
    override fun run() {
        val transaction = fragmentManager.beginTransaction()
        for ((index, fragment) in fragments.withIndex()) {
            transaction.add(containerId, fragment, fragment.javaClass.name)
            if (index != showPosition) transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }
}
