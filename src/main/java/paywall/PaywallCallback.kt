package paywall

/** What a paywall does once the premium flow has finished; kind 1 closes the paywall's activity. */
class PaywallCallback(private val page: PaywallPage, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> page.hostActivity().takeIf { !it.isFinishing }?.finish()
            else -> Unit
        }
    }
}
