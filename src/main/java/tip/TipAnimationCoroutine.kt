package tip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.tip.SecondaryPopupView

/** Keeps the drink tip up for a while, then hides it. */
class TipAnimationCoroutine(private val popup: SecondaryPopupView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SHOW_DURATION)
        popup.hide()
    }

    companion object {
        /** How long the tip stays up, in ms. */
        const val SHOW_DURATION = 5000L
    }
}
