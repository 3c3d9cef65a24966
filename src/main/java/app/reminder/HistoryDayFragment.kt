/*
 * Shows one day's water records in a list and a line chart, with header buttons that move between
 * days. Each load goes through loadRecords, which stores the requested range in
 * rangeStart/rangeEnd and hands it to HourlyStatsLoader on the IO dispatcher. Events from the base
 * class either reload the stored range or only refresh the adapter, header and chart. While the
 * fragment is paused, events are ignored and the paused flag is left set, so onResume reloads the
 * stored range once. updateHeader sets the date label and the prev/next buttons, then starts
 * WaterTotalLoader in the background.
 */
package app.reminder

import brirora.waterreminder.watertrackerapp.drinkwater.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RecordAdapter as WaterRecordAdapter
import app.binding2.DayChartBinding
import app.util.AppUtils
import app.water.AppPreferences
import app.water.WaterHelper
import app.water.WaterRecordDao
import com.android.waterplan.utils.dayEndTimeByDayStart
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.github.mikephil.charting.charts.LineChart
import language.Languages
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Daily history screen.
 *
 * Shows the records of a single day in a list and a chart, with header buttons to move
 * between days.
 */
class HistoryDayFragment : BaseWaterFragment() {

    // -----------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------

    override fun getLayoutId(): Int =
        R.layout.d_day

    /**
     * onEvent compares each incoming event with decoded keys of this kind; the keys are decoded
     * again on every call rather than cached.
     */
    override fun getEventKeys(): Array<String> =
        arrayOf(
            AppUtils.decodeString("", ""),
            AppUtils.decodeString("", ""),
            AppUtils.decodeString("", ""),
            AppUtils.decodeString("", ""),
            AppUtils.decodeString("", ""),
            AppUtils.decodeString("", ""),
        )


    /**
     * The binding is built by DayChartBinding::bind through ViewBindingProperty, so it can only be
     * read while the fragment's view exists.
     */
    val binding by ViewBindingProperty(DayChartBinding::bind, 1)

    /**
     * The DAO is created on first access, and that access calls requireContext, so it must not run
     * before the fragment is attached; the companion's getViewModel forces it.
     */
    @JvmField
    val viewModel: Lazy<WaterRecordDao> = lazy { WaterRecordRepository.getInstance(requireContext()).waterRecordDao() }

    // Time of the day currently displayed (ms)
    @JvmField var selectedDay: Long = System.currentTimeMillis()

    // Bounds of the range passed to the last load.
    @JvmField var rangeStart: Long = 0
    @JvmField var rangeEnd: Long = 0

    /**
     * This stays null until initViews runs; onEvent calls it with ?. so a refresh event that comes
     * earlier does nothing.
     */
    @JvmField var adapter: WaterRecordAdapter? = null
    /**
     * updateHeader dims and disables the previous button while this is null.
     */
    @JvmField var earliestRecord: WaterRecord? = null
    @JvmField var latestRecord: WaterRecord? = null
    // True while the screen is paused so events don't touch the UI; resuming reloads.
    private var paused = false
    @JvmField var cachedStart: Long = 0
    @JvmField var cachedEnd: Long = 0

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------

    override fun onPause() {
        // The flag is set before super.onPause so that any event that arrives during the pause is
        // dropped by onEvent.
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes that came while paused were dropped: reload what the screen shows.
        if (paused) loadRecords(rangeStart, rangeEnd)
        // The flag is cleared only after the check, so the first resume, which has no earlier
        // pause, does not reload on top of the load started in initViews.
        paused = false
    }

    override fun onEvent(event: String, vararg args: Any?) {
        // An event that arrives while the fragment is detached would reach binding and getString,
        // so it is ignored; a paused fragment relies on onResume instead.
        if (!isAdded || paused) return

        if (event == AppUtils.decodeString("", "")) {
            loadRecords(rangeStart, rangeEnd)
        } else if (event == AppUtils.decodeString("", "")) {
            adapter?.notifyDataSetChanged()
        } else if (event == AppUtils.decodeString("", "")) {
            adapter?.notifyDataSetChanged()
            // The header is rebuilt from the start of selectedDay, not from rangeStart, so it
            // shows the day chosen by navigation.
            updateHeader(dayStartTimeByDayStart(selectedDay))
            (binding.chartInclude.findViewById<android.view.View>(R.id.content) as LineChart).invalidate()
        } else if (event == AppUtils.decodeString("", "")) {
            loadRecords(rangeStart, rangeEnd)
        } else if (event == AppUtils.decodeString("", "")) {
            loadRecords(rangeStart, rangeEnd)
        } else if (event == AppUtils.decodeString("", "")) {
            // Move the range end back by 12 hours and reload the whole day it falls in.
            rangeEnd -= 12 * 60 * 60 * 1000L
            // Both bounds come from the shifted rangeEnd, so rangeStart has to be computed before
            // rangeEnd is overwritten on the next line.
            rangeStart = dayStartTimeByDayStart(rangeEnd)
            rangeEnd = dayEndTimeByDayStart(rangeEnd)
            loadRecords(rangeStart, rangeEnd)
        }
    }

    // -----------------------------------------------------------------------
    // initViews
    // -----------------------------------------------------------------------

    override fun initViews() {
        // Each call to initViews resets the screen to today, whatever day was shown before.
        selectedDay = System.currentTimeMillis()

        adapter = WaterRecordAdapter(this)

        app.prefs.AppContextHolder.appContext

        // The layout manager uses the application context from AppContextHolder, not the
        // fragment's context.
        val layoutManager = LinearLayoutManager(app.prefs.AppContextHolder.appContext)

        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter


        // The three header buttons share one listener class, which is told apart by its second
        // argument: 0 for prev, 1 for next and 2 for the date.
        binding.btnPrev.setOnClickListener(DateNavClickListener(this, 0))

        binding.btnNext.setOnClickListener(DateNavClickListener(this, 1))

        binding.dateButton.setOnClickListener(DateNavClickListener(this, 2))

        // Initial load: the whole of the current day
        loadRecords(dayStartTimeByDayStart(selectedDay), dayEndTimeByDayStart(selectedDay))
    }

    // -----------------------------------------------------------------------
    // Data loading
    // -----------------------------------------------------------------------

    fun loadRecords(start: Long, end: Long) {
        // The range is stored before the load starts, so onResume and any reload event use this
        // range even while the load is still running.
        rangeStart = start
        rangeEnd = end
        // The loader runs in lifecycleScope and is cancelled when the fragment's lifecycle is
        // destroyed. It is passed as a suspend block with a null continuation argument.
        lifecycleScope.launch(
                Dispatchers.IO,
                block = HourlyStatsLoader(this, start, end, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    fun updateHeader(dayStart: Long) {
        // This can be called from background work after a detach, and getString and requireContext
        // need an attached fragment.
        if (!isAdded) return
        val todayStart = dayStartTimeByDayStart(System.currentTimeMillis())
        val currentDayStart = dayStart

        // Days are compared by their start time. For example, any moment of today maps to
        // todayStart, which disables the next button and labels the day as today.
        if (currentDayStart == todayStart) {
            binding.btnNext.alpha = 0.3f
            binding.btnNext.isClickable = false
            binding.tvDate.text = getString(R.string.h_today)
        } else {
            binding.btnNext.alpha = 1.0f
            binding.btnNext.isClickable = true
            Calendar.getInstance().timeInMillis = currentDayStart
            // The date is formatted with a decoded pattern and the app's current language locale,
            // so the label follows the in-app language.
            binding.tvDate.text = SimpleDateFormat(AppUtils.decodeString("", ""), Languages.currentLocale).format(currentDayStart)
        }

        // Previous button is only active while earliestRecord is set
        binding.btnPrev.alpha = when(earliestRecord) { null -> 0.3f; else -> 1.0f }
        binding.btnPrev.isClickable = when(earliestRecord) { null -> false; else -> true }



        // Subtitle
        binding.tvSummary.text = requireContext().getString(
            R.string.p_24__,
            requireContext().getString(R.string.s9),
            WaterHelper.getOptionLabels(false)[AppPreferences.instance.selectedTab],
        )

        // Totals for this day are loaded in the background
        lifecycleScope.launch(
                Dispatchers.IO,
                block = WaterTotalLoader(this) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * The companion gives code outside the fragment access to the lazy DAO without reaching the
     * field directly.
     */
    companion object : app.companion.ScreenCompanion {
        /** The record store of the screen. */
        @JvmStatic
        fun getViewModel(fragment: HistoryDayFragment): WaterRecordDao = fragment.viewModel.value
    }
}
