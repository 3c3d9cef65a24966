package history

import android.os.Handler
import android.os.Looper
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.HistoryWeekFragment

/**
 * Loads the week from [start] to [end] off the main thread and shows it on [fragment]: the
 * daily totals in its chart, whether there are records before and after the week.
 */
class LoadWeekRunnable(
    private val start: Long,
    private val end: Long,
    private val fragment: HistoryWeekFragment
) : Runnable {
    override fun run() {
        val records = HistoryRecords(start, end, 7)
        Handler(Looper.getMainLooper()).post {
            // A newer range was asked for meanwhile, or the page is gone: drop this one.
            if (!fragment.isAdded || fragment.rangeStart != start || fragment.rangeEnd != end) return@post
            fragment.prevRecord = records.previous
            fragment.nextRecord = records.next
            val chart = fragment.findCachedView(R.id.chart) as WeekBarChartView?
            if (chart != null) WeekBarChartView.bindWeekData(chart, records.dailyTotals)
            fragment.updateViews()
        }
    }
}
