package guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Keeps the cup tip of the water setting screen up for a while, then hides it. */
class TipHideTask(private val tip: View, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SHOW_DURATION)
        tip.visibility = View.GONE
    }

    companion object {
        /** How long the tip stays up, in ms. */
        const val SHOW_DURATION = 5000L
    }
}
