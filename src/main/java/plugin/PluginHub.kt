package plugin

import app.parcel.ParcelableBase

/**
 * The state a [PluginHost] activity keeps for its screens: whether touches reach them, the
 * activity itself, its debug [shakeListener], the transactions ([callback]) and the transition
 * [animations] of its fragments.
 */
class PluginHub {
    /** False while a transition runs: the activity then swallows touch events. */
    var observable: Boolean = true
    var host: PluginHost? = null
    var lifecycleRef: Any? = null
    var shakeListener: Any? = null
    var callback: Any? = null
    var animations: ParcelableBase? = null

    fun createCallback(): PluginTransactions = PluginTransactions(this)
}
