/*
 * Receives WindowLayoutInfo values, stores in DisplayUtils.foldFlat whether the first folding
 * feature lies flat, and then logs the new value.
 */
package app.ui.tasks

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import logging.AppLogger
import app.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

object FoldStateCollector : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a WindowLayoutInfo fails this cast.
        val displayFeatures =
            (value as WindowLayoutInfo).displayFeatures
        val list = displayFeatures.filter { it is FoldingFeature }

        // Only the first folding feature is considered
        val feature = list.firstOrNull() as FoldingFeature?

        app.core.DisplayUtils.foldFlat =
            when (feature?.state) {
                FoldingFeature.State.FLAT -> true
                FoldingFeature.State.HALF_OPENED -> false
                else -> false
            }

        AppLogger.instance
            .info(AppUtils.decodeString("", "") + app.core.DisplayUtils.foldFlat)
    }
}
