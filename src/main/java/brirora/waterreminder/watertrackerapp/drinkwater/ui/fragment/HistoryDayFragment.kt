/*
 * Shows one day of intake history: an hourly cumulative line chart, a list of at most 20 records,
 * and the day's total beside the daily goal. setupViews starts on the current day. loadHistoryData
 * queries the repository on the IO dispatcher and buckets the records by hour, then fills the
 * chart and list on the main thread and calls updateDayView. rangeStart, rangeEnd, previousRecord
 * and nextRecord are shared state read by the arrow methods, updateDayView and onEvent. onEvent
 * either reloads the stored range or only redraws, and it drops events while the fragment is
 * paused or detached.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.view.View
import androidx.appcompat.property.viewBindingFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.PuddingClickListener as ClickAction
import base.BaseFragment
import adapters.HistoryAdapter
import listeners.PuddingClickListener as ClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import databinding.HistoryDayBinding
import time.TimeUtils as DateHelper
import strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PuddingClickListener
import language.Languages
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.RepositoryProvider
import settings.PrefsHolder
import settings.PrefsManager
import settings.UnitNames as UnitFormatter
import prefs.UserPrefs
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterData
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.utils.CapacityUtils

class HistoryDayFragment : BaseFragment() {

    private val binding by viewBindingFragment(HistoryDayBinding::bind)

    /**
     * Millisecond bounds of the day being shown. loadHistoryData sets them, and onEvent refreshes
     * and updateDayView's total query reuse them.
     */
    private var rangeStart = 0L
    private var rangeEnd = 0L

    companion object {
    }

    private val repositoryLazy = lazy { RepositoryProvider.obtain(WaterRecordRepository.Companion) }
    private val repository get() = repositoryLazy.value
    private val prefsLazy = lazy {
        PrefsManager.init(app.prefs.AppContextHolder.appContext)
        PrefsHolder()
    }
    /**
     * Timestamp of the selected day, not necessarily now. The arrow methods move it to a
     * neighbouring record's BackupLong3, setupViews resets it to the current time, and the chart
     * receives it on each load.
     */
    private var today = System.currentTimeMillis()

    /**
     * Returns seven names produced by StringDecoder to BaseFragment.
     */
    override fun getEventNames(): Array<String> {
        return arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_history_day
    }

    private var adapter: BaseQuickAdapter<WaterRecord, BaseViewHolder>? = null
    /**
     * Nearest records before rangeStart and after rangeEnd, fetched again on every load.
     * previousRecord decides whether the previous arrow is enabled, and showPreviousDay and
     * showNextDay each read one of them.
     */
    private var previousRecord: WaterRecord? = null
    private var nextRecord: WaterRecord? = null

    override fun setupViews() {
        today = System.currentTimeMillis()
        adapter = HistoryAdapter(this)
        // This manager turns off vertical scrolling, so the list cannot scroll on its own. The
        // adapter is given at most 20 records.
        val layoutManager = object : LinearLayoutManager(app.prefs.AppContextHolder.appContext, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvHistoryDay.layoutManager = layoutManager
        binding.rvHistoryDay.adapter = adapter
        binding.ivDayPre.setOnClickListener(ClickListener(this, 12))
        binding.ivDayNext.setOnClickListener(PuddingClickListener(this, 17))
        binding.btnAdd.setOnClickListener(ClickAction(this, 16))
        loadHistoryData(DateHelper.getDayStart(today), DateHelper.getDayEnd(today))
    }

    /**
     * The range is stored before the coroutine starts, so an event that arrives during the query
     * reloads the same day.
     */
    private fun loadHistoryData(s: Long, tomorrowDate: Long) {
        rangeStart = s;rangeEnd = tomorrowDate
        lifecycleScope.launch(Dispatchers.IO) {
            val list = repository.getRecordsInRange(s, tomorrowDate, false)
            val data = ArrayList<Long>()
            var tempList = list.toMutableList()
            var newList = ArrayList<WaterRecord>()
            // Splits the day into 24 one-hour windows of 3,600,000 ms and sums the water logged in
            // each. A counted record is removed, so later hours scan fewer records. Example: with
            // s at midnight, a record whose BackupLong3 is 01:30 lies 5,400,000 ms after s and
            // lands in j = 1.
            for (j in 0..23) {
                data.add(0L)
                newList.clear()
                tempList.iterator().let {
                    while (it.hasNext()) {
                        val record = it.next()
                        if (record.BackupLong3 >= s + 3600000 * j && record.BackupLong3 < s + 3600000 * (j + 1)) {
                            data[j] += record.water
                            it.remove()
                        } else {
                            newList.add(record)
                        }
                    }
                }
                // newList holds the records still unmatched, and tempList is replaced only when
                // some remain. When every record matched, the iterator has already emptied
                // tempList.
                if (newList.isNotEmpty()) {
                    tempList = newList.toMutableList()
                }
            }
            // Fetched on the IO thread before the switch to Main, so updateDayView sees the
            // neighbours of the new range.
            previousRecord = repository.findPreviousRecord(rangeStart)
            nextRecord = repository.findNextRecord(rangeEnd)
            withContext(Dispatchers.Main) {
                // The fragment may be detached by the time the query finishes; binding is used
                // only while it is added.
                if (!isAdded) return@withContext
                val data2 = ArrayList<Long>()
                var sum = 0L
                // Builds running totals for hours that had intake and keeps 0 for empty hours.
                // Example: hourly [0, 200, 0, 300] becomes [0, 200, 0, 500].
                data.forEach {
                    if (it != 0L) {
                        sum += it
                        data2.add(sum)
                    } else
                        data2.add(0)
                }
                binding.chart.setData(today, data2)
                // An empty result hides the list and shows the empty placeholder instead.
                if (list.isNullOrEmpty()) {
                    binding.rvHistoryDay.visibility = View.GONE
                    binding.conEmpty.visibility = View.VISIBLE
                } else {
                    adapter?.setList(if (list.size > 20) list.subList(0, 20) else list)
                    binding.conEmpty.visibility = View.GONE
                    binding.rvHistoryDay.visibility = View.VISIBLE
                }
                updateDayView(s)
            }
        }
    }

    private fun updateDayView(s: Long) {
        if (!isAdded) return
        // When the current day is shown, the next arrow is greyed out and the title uses the today
        // string. Any other day shows its date formatted in the current locale.
        if (s == DateHelper.getDayStart(System.currentTimeMillis())) {
            binding.ivDayNext.alpha = 0.3f
            binding.ivDayNext.isClickable = false
            binding.tvTitle.text = getString(R.string.today)
        } else {
            binding.ivDayNext.alpha = 1.0f
            binding.ivDayNext.isClickable = true
            Calendar.getInstance().timeInMillis = s
            binding.tvTitle.text = SimpleDateFormat(StringDecoder.decode("", ""), Languages.currentLocale).format(s)
        }
        // The previous arrow is usable only when a record exists before the shown range.
        binding.ivDayPre.alpha = if (previousRecord == null) 0.3f else 1.0f
        binding.ivDayPre.isClickable = previousRecord != null
        binding.tvUnit.text = resources.getString(
            R.string.parentheses,
            resources.getString(R.string.unit),
            UnitFormatter.getUnitNames(false)[UserPrefs.unitIndex]
        )
        // The total comes from a fresh query of rangeStart to rangeEnd. It is summed as a Float
        // and truncated to Long for display beside the daily goal.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isAdded) return@launch
            val records = repository.getRecordsInRange(rangeStart, rangeEnd, false)
            var total = 0.0f
            records.forEach { total += it.water.toFloat() }
            withContext(Dispatchers.Main) {
                if (!isAdded) return@withContext
                binding.tvTotal.text = CapacityUtils.formatCapacity(total.toLong(), true)
                binding.tvTarget.text =
                    CapacityUtils.formatCapacity(WaterData.getDailyGoal().toLong(), true)
            }
        }
    }

    /**
     * True between onPause and onResume; while it is set, onEvent ignores every event.
     */
    private var isPaused = false
    var lastPreClickTime = 0L
    var lastNextClickTime = 0L

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onEvent(event: String, vararg args: Any?) {
        // Events are handled only while the fragment is added and resumed. Several branches reload
        // the stored range, and others only redraw the list or chart from the data already loaded.
        if (!isAdded || isPaused) return
        when (event) {
            StringDecoder.decode("", "") -> loadHistoryData(rangeStart, rangeEnd)

            StringDecoder.decode("", "") -> {
                adapter?.notifyDataSetChanged()
            }

            // Rebinds the list rows, refreshes the title, unit label and totals for the selected
            // day, and redraws the inner LineChart.
            StringDecoder.decode("", "") -> {
                adapter?.notifyDataSetChanged()
                updateDayView(DateHelper.getDayStart(today))
                binding.chart.findViewById<LineChart>(R.id.mWaterChart)?.invalidate()
            }

            StringDecoder.decode("", "") -> loadHistoryData(rangeStart, rangeEnd)
            StringDecoder.decode("", "") -> loadHistoryData(rangeStart, rangeEnd)

            StringDecoder.decode("", "") -> {
                // Steps back 12 hours (43,200,000 ms) from the current rangeEnd, then recomputes
                // and reloads the whole-day range around that instant.
                rangeEnd -= 1000 * 60 * 60 * 12
                rangeStart = DateHelper.getDayStart(rangeEnd)
                rangeEnd = DateHelper.getDayEnd(rangeEnd)
                loadHistoryData(rangeStart, rangeEnd)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /** Shows the day of the latest record before the shown day (the previous-day arrow). */
    fun showPreviousDay() {
        // With no earlier record, nothing happens. Otherwise today takes that record's
        // BackupLong3, and the day bounds are derived from it.
        val record = previousRecord ?: return
        today = record.BackupLong3
        loadHistoryData(DateHelper.getDayStart(today), DateHelper.getDayEnd(today))
    }

    /** Shows the day of the first record after the shown day, at most today (the next-day arrow). */
    fun showNextDay() {
        val now = System.currentTimeMillis()
        // When no later record exists, or one is timestamped after now, the target falls back to
        // the current time, so the view never moves past today.
        val next = nextRecord?.BackupLong3 ?: now
        today = if (next > now) now else next
        loadHistoryData(DateHelper.getDayStart(today), DateHelper.getDayEnd(today))
    }
}
