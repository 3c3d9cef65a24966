package brirora.waterreminder.watertrackerapp.drinkwater.ui.chart

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import app.util2.AppUtils
import java.util.Calendar

/** The first millisecond of this time's day. */
fun Long.getStartOfDay(): Long = util.AppUtils.getStartOfDay(this)

/** The last millisecond of this time's day. */
fun Long.getEndOfDay(): Long = util.AppUtils.getEndOfDay(this)

/** The day of the month (1-31) of this time. */
fun Long.getDayOfMonth(): Float = Calendar.getInstance().apply { timeInMillis = this@getDayOfMonth }.get(Calendar.DAY_OF_MONTH).toFloat()

/** The metrics of the default display. */
fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

/** The first view with [id] below [parent], or null. */
fun findDescendantById(id: Int, parent: View?): View? = AppUtils.findDescendantById(id, parent)
