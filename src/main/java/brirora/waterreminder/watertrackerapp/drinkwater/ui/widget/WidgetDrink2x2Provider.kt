package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o9.C_2
import o9.x0_2
import strings.StringDecoder

class WidgetDrink2x2Provider : AppWidgetProvider() {

    companion object {
        private val scope = CoroutineScope(x0_2() + Dispatchers.Main)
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
        C_2.h(scope.coroutineContext)
    }

    override fun onEnabled(context: Context) {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
