/*
 * Builds the RemoteViews shown by the app's widgets and decides whether to point the user to a
 * widget guide. One builder fills only fixed strings and a ring drawn with -1f, and reads no
 * stored data. The other reads intake, goal, progress and streak from WaterStore and
 * StreakTracker. Both draw the ring through renderRingBitmap, which paints an offscreen
 * RingProgressView into a bitmap that the layout shows as an image. Taps go out as PendingIntents,
 * either from AppHelper.buildRoutingPendingIntent or as a broadcast back to WidgetDrink4x2Provider
 * that carries the widget id.
 */
package app.binding

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.RemoteViews
import app.core.WaterUtils
import app.util.AppUtils
import app.util4.AppHelper
import app.water.StreakTracker
import app.water.WaterStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.RoutingActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetDrink4x2Provider
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity

object WidgetHelper {
    /**
     * No widget id is passed in, so the add button's routing intent uses the fixed request code
     * 100.
     */
    fun buildSmallWidgetViews(context: Context): RemoteViews {
        val smallLayoutId = 2131558633

        return RemoteViews(context.packageName, smallLayoutId).apply {
            setImageViewBitmap(R.id.ringImageView, renderRingBitmap(context, -1f))

            setTextViewText(R.id.tvNoDataInfo,
                context.getString(2131886866))

            setTextViewText(
                R.id.tvStatusWidget,
                context.getString(2131886586))

            setTextViewText(R.id.tvAddWater,
                context.getString(2131886387))

            val pkg = AppUtils.decodeString("", "")
            val cls = AppUtils.decodeString("", "")

            setOnClickPendingIntent(
                R.id.tvAddWater,
                AppHelper.buildRoutingPendingIntent(
                    context,
                    pkg,
                    cls,
                    100
                )
            )
        }
    }

    /**
     * The stores are read only while this runs, so the views must be rebuilt after intake, goal or
     * streak change before the widget shows new values.
     */
    fun buildWidgetViews(context: Context, appWidgetId: Int): RemoteViews {
        val fullLayoutId = 2131558632

        return RemoteViews(context.packageName, fullLayoutId).apply {
            val intake = WaterStore.getIntake()
            val goal = WaterStore.getGoal()

            // Caps the ring at 100: a stored percentage of 150 is drawn as 100, while lower
            // values, negatives included, pass through unchanged.
            setImageViewBitmap(R.id.ringImageView, renderRingBitmap(context, WaterStore.getProgressPercent().coerceAtMost(100f)))

            setTextViewText(R.id.tvConsumed, WaterUtils.formatVolume(intake))
            setTextViewText(
                R.id.tvGoal,
                AppUtils.decodeString("", "") + WaterUtils.formatWithUnit(goal, false)
            )

            setTextViewText(
                R.id.tvNoDataInfo,
                context.getString(2131886866))

            // Localize additional labels
            setTextViewText(R.id.tvAddWater, context.getString(R.string.history_add_a_record))
            setTextViewText(R.id.tvConsumedLabel, context.getString(R.string.consumed_water_amount_2023))
            setTextViewText(
                R.id.tvGoalLabel,
                context.getString(2131886280)
            )

            val currentStreak = StreakTracker.currentStreak
            // A streak of 0 gets the grey icon and any other value gets the flame icon; the count
            // text is set in both cases.
            if (currentStreak == 0) {
                setImageViewResource(R.id.ivStreakIcon, R.drawable.ic_streak_grey)
            } else {
                setImageViewResource(R.id.ivStreakIcon, R.drawable.ic_streak_flame_colored)
            }
            setTextViewText(R.id.tvStreakCount, currentStreak.toString())

            val pkg = AppUtils.decodeString("", "")
            val cls = AppUtils.decodeString("", "")

            setOnClickPendingIntent(R.id.appIcon, AppHelper.buildRoutingPendingIntent(context, pkg, cls, appWidgetId))

            val intent = Intent(context, WidgetDrink4x2Provider::class.java).apply {
                action = AppUtils.decodeString("", "")
                // The widget id travels as an extra, so the broadcast names the widget that was
                // tapped.
                putExtra(AppUtils.decodeString("", ""), appWidgetId)
            }
            // Using appWidgetId as the request code keeps one PendingIntent per widget. Extras are
            // ignored when PendingIntents are matched, so with a shared code FLAG_UPDATE_CURRENT
            // would let the last widget's id overwrite the others'.
            setOnClickPendingIntent(
                R.id.tvAddWater,
                PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
    }

    fun renderRingBitmap(context: Context, value: Float): Bitmap {
        val sizePx = context.resources.getDimensionPixelOffset(R.dimen.widget4x2_ringSize)
        // A dimension that resolves to 0 or less falls back to 120 px; height reads the same
        // dimension, so the bitmap is always square.
        val width = sizePx.takeIf { it > 0 } ?: 120
        val height = context.resources.getDimensionPixelOffset(R.dimen.widget4x2_ringSize).takeIf { it > 0 } ?: 120
        // The view is never attached to a window, so it must be measured with EXACTLY specs and
        // laid out by hand before draw, or it has no size to paint into.
        val view = RingProgressView(context, null).apply {
            progress = value
            measure(
                android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    suspend fun showGuideIfNeeded(activity: Activity) {
        // The widget lookup runs on Dispatchers.IO; withContext then resumes on the caller's
        // dispatcher, which is where startActivity is called.
        val hasWidget = withContext(Dispatchers.IO) {
            AppWidgetManager.getInstance(activity)
                .getAppWidgetIds(ComponentName(activity, WidgetDrink4x2Provider::class.java))
                .isNotEmpty()
        }
        if (!hasWidget) {
            val intent = Intent(activity, WidgetGuideActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
