/*
 * Shows one month of water-intake history and lets the user step back or forward one month at a
 * time. selectedTime holds the day being viewed. initView and the arrow handlers work out that
 * month's bounds and pass them to loadRange, which stores them in rangeStart/rangeEnd and runs
 * LoadMonthRunnable on a new thread with this fragment. updateViews then sets the arrows, title,
 * average, total and unit label from that state. onEvent and onResume either reload the stored
 * range or work it out again from selectedTime, and they do nothing once the view is destroyed.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dateformat.DateFormats
import time.TimeUtils
import settings.UnitNames
import prefs.UserPrefs
import strings.StringDecoder
import history.BaseHistoryFragment
import history.LoadMonthRunnable
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView
import brirora.waterreminder.watertrackerapp.drinkwater.utils.CapacityUtils

class HistoryMonthFragment : BaseHistoryFragment() {

    /**
     * These are the bounds of the last range passed to loadRange. onResume and several events
     * reload exactly this range, and both stay 0 until the first load.
     */
    var rangeStart: Long = 0
    var rangeEnd: Long = 0

    /**
     * Only prevRecord is read in this class: when it is null, updateViews dims and disables the
     * previous arrow.
     */
    var prevRecord: WaterRecord? = null
    var nextRecord: WaterRecord? = null

    /**
     * onDestroyView sets this and onResume clears it. While it is true, onEvent ignores every
     * event, so no reload or view update reaches a torn-down layout.
     */
    var isViewDestroyed = false
    /**
     * This maps ids to views of the current view hierarchy only. It is cleared whenever that
     * hierarchy goes away, so old views are never handed back.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun initView() {
        val context = app.prefs.AppContextHolder.appContext
        val layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }

        (findCachedView(R.id.iv_day_pre) as ImageView).setOnClickListener { providePreviousMonthRecords() }
        (findCachedView(R.id.iv_day_next) as ImageView).setOnClickListener { provideNextMonthRecords() }

        // The time is cut to the start of its day before the month bounds are derived, so the
        // month stepping below always starts from a day boundary.
        selectedTime = TimeUtils.startOfDay(selectedTime)
        val monthStart = TimeUtils.toMillis(TimeUtils.monthStart(selectedTime))
        val monthEnd = TimeUtils.toMillis(TimeUtils.monthEnd(selectedTime))
        loadRange(monthStart, monthEnd)

    }

    // Looks up views by id, caching the results
    fun findCachedView(id: Int): View? {
        // On a miss it falls back to findViewById on the fragment's view. Only non-null results
        // are cached, so a lookup made before the view exists returns null and is tried again next
        // time. Callers cast the result with as, so a null result throws there.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }
    /**
     * This is the day being viewed. It starts at creation time and drives both the month bounds
     * and the title.
     */
    var selectedTime: Long = System.currentTimeMillis()

    private fun providePreviousMonthRecords() {
        // Going one millisecond before the month's start lands in the month before. For example, a
        // start of 1 March 00:00 minus 1 ms is 28 February 23:59:59.999 in a non-leap year, which
        // startOfDay then cuts to 28 February 00:00.
        selectedTime = TimeUtils.toMillis(TimeUtils.monthStart(selectedTime)) - 1
        selectedTime = TimeUtils.startOfDay(selectedTime)
        loadRange(
            TimeUtils.toMillis(TimeUtils.monthStart(selectedTime)),
            TimeUtils.toMillis(TimeUtils.monthEnd(selectedTime))
        )
    }

    private fun provideNextMonthRecords() {
        // One millisecond past the month's end lands on the next month's first day, which
        // startOfDay then cuts to midnight.
        selectedTime = TimeUtils.toMillis(TimeUtils.monthEnd(selectedTime)) + 1
        selectedTime = TimeUtils.startOfDay(selectedTime)
        loadRange(
            TimeUtils.toMillis(TimeUtils.monthStart(selectedTime)),
            TimeUtils.toMillis(TimeUtils.monthEnd(selectedTime))
        )
    }

    fun loadRange(start: Long, end: Long) {
        rangeStart = start
        rangeEnd = end
        // Each call starts a new plain thread, and the runnable is given this fragment.
        val loadTask = LoadMonthRunnable(start, end, this)
        Thread(loadTask).start()
    }

    fun updateViews() {
        // Resources and hostContext are used below, so the method stops when the fragment is not
        // attached.
        if (!isAdded) return
        // The match is on the formatted day string, so the next arrow is dimmed and unclickable
        // only while selectedTime falls on today's date.
        if (DateFormats.formatDay(selectedTime) == DateFormats.formatDay(System.currentTimeMillis())) {
            (findCachedView(R.id.iv_day_next) as ImageView).alpha = 0.3f
            (findCachedView(R.id.iv_day_next) as ImageView).isClickable = false
        } else {
            (findCachedView(R.id.iv_day_next) as ImageView).alpha = 1f
            (findCachedView(R.id.iv_day_next) as ImageView).isClickable = true
        }
        (findCachedView(R.id.tv_title) as TextView).text = DateFormats.formatDay(TimeUtils.startOfDay(selectedTime))
        if (prevRecord == null) {
            (findCachedView(R.id.iv_day_pre) as ImageView).alpha = 0.3f
            (findCachedView(R.id.iv_day_pre) as ImageView).isClickable = false
        } else {
            (findCachedView(R.id.iv_day_pre) as ImageView).alpha = 1f
            (findCachedView(R.id.iv_day_pre) as ImageView).isClickable = true
        }
        // Average and total each sit in their own try, so a failed cast or read for one still lets
        // the other be set; errors are only printed.
        try {
            val averageView = findCachedView(R.id.tv_average) as TextView
            val statsView = findCachedView(R.id.chart_month) as MonthBarChartView
            averageView.text = formatValue(statsView.averageValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val totalView = findCachedView(R.id.tv_total) as TextView
            val statsView = findCachedView(R.id.chart_month) as MonthBarChartView
            totalView.text = formatValue(statsView.totalValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The unit label is the unit string plus the capacity name, put together by the
        // parentheses format. ML takes its name from the localized list, while other capacity
        // types index the plain name list by their own index.
        val amountUnit = resources.getString(R.string.unit)
        val parenStr = if (UserPrefs.instance.capacityTypeIndex() == CapacityUtils.CapacityType.ML.index) {
            UnitNames.units.localizedNames(hostContext(), false)[3]
        } else {
            UnitNames.units.names(false)[UserPrefs.instance.capacityTypeIndex()]
        }
        (findCachedView(R.id.tv_unit) as TextView).text = resources.getString(R.string.parentheses, amountUnit, parenStr)
    }

    override fun onEvent(s: String, vararg info: Any) {
        // Events are dropped unless the fragment is attached and has a live view.
        if (!isAdded) return
        if (isViewDestroyed) return

        // when runs only the first branch whose decoded name equals s. Each branch reloads the
        // stored range, refreshes the views, or works out the month again from selectedTime.
        when(s) {
            StringDecoder.decode("","") -> { loadRange(rangeStart, rangeEnd) }
            StringDecoder.decode("","") -> { updateViews() }
            StringDecoder.decode("","") -> { loadRange(rangeStart, rangeEnd) }
            StringDecoder.decode("","") -> { loadRange(rangeStart, rangeEnd) }
            StringDecoder.decode("","") -> {
                loadRange(
                    TimeUtils.toMillis(TimeUtils.monthStart(TimeUtils.startOfDay(selectedTime))),
                    TimeUtils.toMillis(TimeUtils.monthEnd(TimeUtils.startOfDay(selectedTime)))
                )
            }
        }

    }

    override fun onDestroyView() {
        // The flag is raised before super, so any event that arrives during teardown is dropped.
        isViewDestroyed = true
        super.onDestroyView()
        // The cache is cleared so views from the destroyed hierarchy are never returned later.
        viewCache.clear()
    }

    /**
     * These are the event names this fragment gives to the base class, decoded the same way as the
     * names onEvent matches against.
     */
    override fun listEvents(): Array<String> {
        return arrayOf (
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            StringDecoder.decode("","")
        )
    }

    override fun getLayoutId(): Int {
        // The layout must provide every id that is looked up through findCachedView.
        return R.layout.layout_history_month
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }
    override fun onResume() {
        super.onResume()
        // Event handling is turned back on, and the stored range is reloaded so changes made while
        // paused appear.
        isViewDestroyed = false
        loadRange(rangeStart, rangeEnd)
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
