package app.binding

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.lifecycleScope
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetDrink2x2Provider
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetDrink4x2Provider
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetPinReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Looks after the home-screen widgets: whether any is placed, refreshing them, pinning new ones.
object ActivityStateChecker {

    private val providers = listOf(WidgetDrink2x2Provider::class.java, WidgetDrink4x2Provider::class.java)

    @JvmField
    val lazyState: Lazy<SharedPreferences> = lazy {
        app.prefs.AppContextHolder.appContext.getSharedPreferences("widget_state", Context.MODE_PRIVATE)
    }

    private fun widgetIds(context: Context, provider: Class<*>): IntArray = try {
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)) ?: IntArray(0)
    } catch (t: Throwable) {
        IntArray(0)
    }

    /** Refreshes every placed widget and remembers whether any is placed. */
    @JvmStatic
    fun check(context: Context) {
        var placed = false
        for (provider in providers) {
            val ids = widgetIds(context, provider)
            if (ids.isEmpty()) continue
            placed = true
            val intent = Intent(context, provider)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
        lazyState.value.edit().putBoolean("widget_placed", placed).apply()
    }

    /** True when a widget of the app is on the home screen. */
    @JvmStatic
    fun isReady(context: Context): Boolean = providers.any { widgetIds(context, it).isNotEmpty() }

    /** How many widgets of the app are on the home screen. */
    private fun placedCount(context: Context): Int = providers.sumOf { widgetIds(context, it).size }

    @JvmStatic
    fun isPinSupported(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported
        } catch (t: Throwable) {
            false
        }
    }

    /** The launcher can place a widget itself: the add screen is shown instead of the tutorial. */
    @JvmStatic
    fun needsWidgetGuide(activity: Activity): Boolean = isPinSupported(activity)

    /** The callback the launcher sends to [WidgetPinReceiver] once the widget is placed. */
    @JvmStatic
    fun createPinCallback(activity: WidgetHomeScreenActivity, widgetName: String, params: HomeScreenParams): PendingIntent {
        val id = widgetName + System.currentTimeMillis()
        WidgetPinReceiver.pendingPins[id] = params
        val intent = Intent(activity, WidgetPinReceiver::class.java)
            .setAction(WidgetPinReceiver.pinAction)
            .putExtra(WidgetPinReceiver.extraKey, widgetName)
            .putExtra(WidgetPinReceiver.extraId, id)
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags = flags or PendingIntent.FLAG_MUTABLE
        return PendingIntent.getBroadcast(activity, id.hashCode(), intent, flags)
    }

    @JvmStatic
    fun showPinSuccess(activity: WidgetHomeScreenActivity, showFirstButton: Boolean) {
        activity.lifecycleScope.launch(block = HomeScreenDelayedCoroutine(activity, showFirstButton, null)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Some launchers send no callback: watch for the widget to appear for a while. */
    @JvmStatic
    suspend fun awaitPinResult(activity: WidgetHomeScreenActivity, showFirstButton: Boolean) {
        val before = placedCount(activity)
        repeat(30) {
            delay(1000L)
            if (activity.isFinishing || activity.isDestroyed) return
            if (placedCount(activity) > before) {
                showPinSuccess(activity, showFirstButton)
                return
            }
        }
    }
}
