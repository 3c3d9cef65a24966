package history

import android.os.Handler
import android.os.Looper
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.HistoryMonthFragment

/**
 * Loads the month from [start] to [end] off the main thread and shows it on [fragment]: the
 * daily totals in its chart, whether there are records before and after the month.
 */
class LoadMonthRunnable(
    private val start: Long,
    private val end: Long,
    private val fragment: HistoryMonthFragment
) : Runnable {
    override fun run() {
        val days = ((end - start) / HistoryRecords.DAY_MILLIS + 1).toInt()
        val records = HistoryRecords(start, end, days)
        Handler(Looper.getMainLooper()).post {
            // A newer range was asked for meanwhile, or the page is gone: drop this one.
            if (!fragment.isAdded || fragment.rangeStart != start || fragment.rangeEnd != end) return@post
            fragment.prevRecord = records.previous
            fragment.nextRecord = records.next
            val chart = fragment.findCachedView(R.id.chart_month) as MonthBarChartView?
            chart?.updateData(records.dailyTotals, -1f, days.toFloat())
            fragment.updateViews()
        }
    }
}
