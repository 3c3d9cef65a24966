package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.binding.WidgetHelper
import app.core.EventTracker
import app.water.AppPreferences
import app.water.RecordSyncCoroutine
import app.water.TimeRange
import app.water.WaterStore
import com.android.waterplan.data.ReminderStore

/** Shows today's state on one 2x2 widget. */
internal fun updateDrink2x2Widget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    appWidgetManager.updateAppWidget(appWidgetId, WidgetHelper.buildSmallWidgetViews(context))
}

/** Shows today's intake, goal and streak on one 4x2 widget. */
internal fun updateDrink4x2Widget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    appWidgetManager.updateAppWidget(appWidgetId, WidgetHelper.buildWidgetViews(context, appWidgetId))
}

/**
 * Logs a drink of the chosen cup from the widget's button: counts it, keeps it with today's
 * records, writes them to the database and brings every widget up to date.
 */
internal suspend fun recordWidgetDrink(context: Context) {
    val amount = WaterStore.getResetTime()
    val now = System.currentTimeMillis()
    EventTracker.recordDrinkCount(context, amount, null)
    WaterStore.setRecords(WaterStore.getRecords() + TimeRange(amount, now))
    RecordSyncCoroutine.run()
    ReminderStore.lastDrinkTime = now
    AppPreferences.lastDrinkTime = now
    updateAllDrinkWidgets(context)
}

/** Redraws every placed drink widget. */
internal fun updateAllDrinkWidgets(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    manager.getAppWidgetIds(ComponentName(context, WidgetDrink2x2Provider::class.java)).forEach {
        updateDrink2x2Widget(context, manager, it)
    }
    manager.getAppWidgetIds(ComponentName(context, WidgetDrink4x2Provider::class.java)).forEach {
        updateDrink4x2Widget(context, manager, it)
    }
}
