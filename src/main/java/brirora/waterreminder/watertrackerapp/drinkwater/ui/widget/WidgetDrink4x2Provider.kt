/*
 * Serves the 4x2 widget, which both refreshes and records drinks. A broadcast whose action equals
 * widgetAction and carries a nonzero int extra records a drink in the background while goAsync
 * holds the receiver open. Every broadcast with that action is also reported as a click. Updates
 * launch one IO coroutine per widget id into the shared companion scope, and disabling the
 * provider cancels pending jobs.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.SupervisorJob
import strings.StringDecoder
import app.text.StringBuilderUtils
import app.core.EventTracker

class WidgetDrink4x2Provider : AppWidgetProvider() {

    companion object {
        val widgetAction = StringDecoder.decode("", "")
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base call still routes the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled, so custom handling only adds to them.
        super.onReceive(context, intent)
        if (widgetAction == intent.action) {
            if (intent.getIntExtra(StringDecoder.decode("", ""), 0) != 0) {
                // Keep the receiver alive until the background work is done
                val result = goAsync()
                // finish runs only after recordWidgetDrink returns; calling it earlier would
                // release the receiver while the write is still in progress.
                val onFinished = { result.finish() }
                scope.launch(Dispatchers.IO) {
                    recordWidgetDrink(context)
                    onFinished()
                }
            }
            EventTracker.trackClick(context, StringDecoder.decode("", ""))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val logger = AppLogger.instance
        logger.logVerbose(StringBuilderUtils.compose("", "", logger, "", ""))
        appWidgetIds.forEach { appWidgetId ->
            scope.launch(Dispatchers.IO) {
                updateDrink4x2Widget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    override fun onDisabled(context: Context) {
        val logger = AppLogger.instance
        logger.logVerbose(StringBuilderUtils.compose("", "", logger, "", ""))
        scope.coroutineContext.cancelChildren()
    }

    override fun onEnabled(context: Context) {
        val logger = AppLogger.instance
        logger.logVerbose(StringBuilderUtils.compose("", "", logger, "", ""))
    }
}
