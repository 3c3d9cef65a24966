package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetDrink2x2Provider
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetDrink4x2Provider

/** What the home screen holds of the app's widgets. */
object WidgetState {
    /** Whether one of the app's drink widgets is on the home screen. */
    @JvmStatic
    fun hasPinnedWidget(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context) ?: return false
        return listOf(WidgetDrink2x2Provider::class.java, WidgetDrink4x2Provider::class.java).any {
            manager.getAppWidgetIds(ComponentName(context, it)).isNotEmpty()
        }
    }
}
