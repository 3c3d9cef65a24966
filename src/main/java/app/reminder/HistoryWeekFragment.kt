/*
 * Shows one week of water-intake history around a chosen day held in selectedTime. loadRecords
 * stores the week's bounds in startTime and endTime and runs a HistoryLoader for them on a new
 * thread. refreshUi then redraws the range header, the two navigation buttons, the average and
 * total from the chart, and the intake text. Events from the base class reload either the stored
 * range or the week of selectedTime, but only while the fragment is attached and not paused.
 * onResume reloads the stored range, which is 0 to 0 until loadRecords first runs.
 */
package app.reminder

import com.android.waterplan.utils.dayStartTimeByDayStart
import app.ui3.RecordProvider
import app.util.AppUtils
import app.water.AppPreferences
import app.water.WaterHelper
import app.binding2.WeekChartBinding
import app.core.DrinkUnit
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

class HistoryWeekFragment : BaseWaterFragment() {

    val binding: WeekChartBinding by ViewBindingProperty(WeekChartBinding::bind, 1)

    /**
     * Created in initViews; one event only notifies it and redraws, without reloading.
     */
    var adapter: RecordProvider? = null
    var startTime = 0L
    var endTime = 0L
    /**
     * Set to the current time here, then normalized to its day start in initViews before the first
     * load.
     */
    var selectedTime = System.currentTimeMillis()
    /**
     * refreshUi dims and disables the previous-week button (d) while this is null.
     */
    var todayRecord: WaterRecord? = null
    var yesterdayRecord: WaterRecord? = null
    /**
     * Set in onPause and cleared in onResume, so onEvent ignores events while the fragment is in
     * the background.
     */
    var paused = false

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Catches up on any events skipped while paused by reloading the last stored range.
        loadRecords(startTime, endTime)
    }

    override fun getEventKeys(): Array<String> = arrayOf(
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
    )

    override fun onEvent(key: String, vararg args: Any?) {
        // Events that arrive before the fragment is added, or while it is paused, are dropped
        // rather than queued.
        if (!isAdded || paused) return
        when (key) {
            AppUtils.decodeString("", "") -> loadRecords(startTime, endTime)
            AppUtils.decodeString("", "") -> {
                adapter?.notifyDataSetChanged()
                refreshUi()
            }

            AppUtils.decodeString("", "") -> loadRecords(startTime, endTime)
            AppUtils.decodeString("", "") -> loadRecords(startTime, endTime)
            // These two keys rebuild the range from selectedTime instead of reusing startTime and
            // endTime.
            AppUtils.decodeString("", "") -> loadRecords(
                weekStart(selectedTime.dayStartTimeByDayStart()),
                weekEnd(selectedTime.dayStartTimeByDayStart())
            )

            AppUtils.decodeString("", "") -> loadRecords(
                weekStart(selectedTime.dayStartTimeByDayStart()),
                weekEnd(selectedTime.dayStartTimeByDayStart())
            )
        }
    }

    override fun getLayoutId() = R.layout.week_chart

    override fun initViews() {
        app.prefs.AppContextHolder.appContext
        adapter = RecordProvider(R.layout.day_record_item, null)
        binding.d.setOnClickListener {
            // Steps to one millisecond before weekStart and normalizes it to that day's start, so
            // the selection moves to a day of the preceding week.
            selectedTime = (weekStart(selectedTime) - 1).dayStartTimeByDayStart()
            loadRecords(weekStart(selectedTime), weekEnd(selectedTime))
        }
        binding.c.setOnClickListener {
            // One millisecond past weekEnd, normalized, moves the selection to a day of the
            // following week.
            selectedTime = (weekEnd(selectedTime) + 1).dayStartTimeByDayStart()
            loadRecords(weekStart(selectedTime), weekEnd(selectedTime))
        }
        selectedTime = selectedTime.dayStartTimeByDayStart()
        loadRecords(weekStart(selectedTime), weekEnd(selectedTime))
    }

    fun loadRecords(start: Long, end: Long) {
        startTime = start
        endTime = end
        // startTime and endTime are assigned before the thread starts, so refreshUi formats the
        // newest range even while an earlier loader is still running.
        Thread(HistoryLoader(start, end, this, 1)).start()
    }

    fun refreshUi() {
        if (!isAdded || view == null) return
        val b = binding
        // When the selected week is the week containing today, the next button (c) is dimmed to
        // 0.3 and made unclickable.
        if (weekStart(selectedTime.dayStartTimeByDayStart()) == weekStart(System.currentTimeMillis().dayStartTimeByDayStart())) {
            b.c.alpha = 0.3f
            b.c.isClickable = false
        } else {
            b.c.alpha = 1f
            b.c.isClickable = true
        }
        // If the range starts in the current year, short dates are used with the year appended
        // once; otherwise both ends use the full date format.
        b.f.text = if (yearOf(startTime) == yearOf(System.currentTimeMillis())) {
            shortDate(startTime).toString() + AppUtils.decodeString("", "") + shortDate(endTime.dayStartTimeByDayStart()).toString() + "," + yearOf(startTime).toString()
        } else {
            fullDate(startTime).toString() + AppUtils.decodeString("", "") + fullDate(endTime.dayStartTimeByDayStart()).toString()
        }

        if (todayRecord == null) {
            b.d.alpha = 0.3f
            b.d.isClickable = false
        } else {
            b.d.alpha = 1f
            b.d.isClickable = true
        }

        // A formatting failure is only printed, so the remaining fields are still updated.
        try {
            b.e.text = formatWaterAmount(this, b.b.averageValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            b.g.text = formatWaterAmount(this, b.b.totalValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val amount = resources.getString(R.string.af_water_need_number_1000)
        val preferences = AppPreferences.instance
        // With the NOSHOW unit, the label is entry 3 of the activity-specific list; otherwise
        // drinkCount is used directly as the index.
        val unitLabel = if (preferences.drinkCount == DrinkUnit.NOSHOW.type) {
            WaterHelper.getOptionLabelsFor(false, requireActivity())[3]
        } else {
            WaterHelper.getOptionLabels(false)[preferences.drinkCount]
        }

        b.h.text = resources.getString(R.string.water_need_intake, amount, unitLabel)
    }

    companion object {
        /** This companion, as the loaders and comparators read it. */
        @JvmField
        val cache: Companion = this
    }
}
