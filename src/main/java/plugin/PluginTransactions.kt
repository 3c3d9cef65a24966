package plugin

import androidx.fragment.app.FragmentManager
import app.handler.MultiHandler

/** Runs the fragment transactions of a [PluginHub], one after another on the main thread. */
class PluginTransactions(val hub: PluginHub) {
    val handler: MultiHandler = MultiHandler()

    fun execute(fragmentManager: FragmentManager, action: Runnable) {
        handler.dispatch(action)
    }
}
