/*
 * Serves the 2x2 home-screen widget. For each widget id the system asks to refresh, it launches a
 * coroutine on the IO dispatcher that calls updateDrink2x2Widget, and removing the last instance
 * cancels any refresh jobs still running. The scope lives in the companion, so it outlives each
 * short-lived provider instance.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.SupervisorJob
import strings.StringDecoder

class WidgetDrink2x2Provider : AppWidgetProvider() {

    companion object {
        /**
         * SupervisorJob keeps one failed widget update from cancelling its sibling updates or the
         * scope itself.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.e(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        appWidgetIds.forEach { appWidgetId ->
            scope.launch(Dispatchers.IO) {
                updateDrink2x2Widget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    override fun onDisabled(context: Context) {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        scope.coroutineContext.cancelChildren()
    }

    override fun onEnabled(context: Context) {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
