package plugin

import androidx.fragment.app.FragmentManager

/** Pops the top entry of the back stack of [fragmentManager]. */
class PopFragmentTransition(
    val callback: PluginTransactions,
    val fragmentManager: FragmentManager,
    val targetManager: FragmentManager
) : Runnable {
    override fun run() {
        if (!targetManager.isStateSaved) targetManager.popBackStackImmediate()
    }
}
