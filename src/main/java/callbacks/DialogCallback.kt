package callbacks

import app.billing.ProviderFunction

/**
 * A dialog button's action: runs the provider function of [index] (see ProviderFunction); its
 * result is not used.
 */
class DialogCallback(private val index: Int) : () -> Unit {
    override fun invoke() {
        ProviderFunction(index).invoke()
    }
}
