/*
 * Shows one month of water history and keeps it in step with a background loader. Every load goes
 * through loadRange, which stores the range in startMillis and endMillis and starts HistoryLoader
 * in mode 0 on a new thread. That loader fills firstRecord and lastRecord and posts its results
 * back. updateHeader then reads referenceTime, firstRecord and the chart's values to set the date
 * text, button states and summary texts. Events are ignored while the fragment is detached or
 * paused, and onResume reloads the stored range to catch up.
 */
package app.reminder

import app.binding2.MonthChartBinding
import app.core.DrinkUnit
import app.support2.ConfigKey
import app.ui.tasks.ViewBindingInflater
import strings.StringDecoder
import util.AppUtils
import app.water.AppPreferences
import app.water.WaterHelper
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.android.waterplan.utils.offsetByDayStart
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.ViewBindingProperty

class MonthStatsFragment : BaseWaterFragment() {

    val binding: MonthChartBinding by ViewBindingProperty(MonthChartBinding::bind, 1)
    var startMillis: Long = 0
    var endMillis: Long = 0
    var firstRecord: WaterRecord? = null
    var lastRecord: WaterRecord? = null
    var paused = false
    /**
     * The instant whose month is shown; updateHeader compares its month label with the current
     * month's label.
     */
    var referenceTime: Long = System.currentTimeMillis()

    companion object {
        val configKey = ConfigKey(9)

        /** This companion, as the providers read it. */
        @JvmField
        val logger: Companion = this
    }

    override fun getLayoutId() = R.layout.month_chart

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        loadRange(startMillis, endMillis)
    }

    /**
     * onEvent compares an incoming event with these keys branch by branch, and only the first
     * branch whose key equals the event runs.
     */
    override fun getEventKeys(): Array<String> = arrayOf(
        StringDecoder.decodeString("", ""),
        StringDecoder.decodeString("", ""),
        StringDecoder.decodeString("", ""),
        StringDecoder.decodeString("", ""),
        StringDecoder.decodeString("", "")
    )

    override fun onEvent(event: String, vararg args: Any?) {
        if (!isAdded) return
        if (paused) return

        when (event) {
            StringDecoder.decodeString("", "") -> {
                updateHeader()
            }
            StringDecoder.decodeString("", "") -> {
                loadRange(startMillis, endMillis)
            }
            StringDecoder.decodeString("", "") -> {
                loadRange(startMillis, endMillis)
            }
            StringDecoder.decodeString("", "") -> {
                loadRange(startMillis, endMillis)
            }
            // This branch reloads the month around referenceTime instead of the stored range, so
            // it picks up a changed reference instant.
            StringDecoder.decodeString("", "") -> {
                val ref = referenceTime
                loadRange(
                    offsetByDayStart(AppUtils.getStartOfMonth(dayStartTimeByDayStart(ref))),
                    offsetByDayStart(AppUtils.getEndOfMonth(dayStartTimeByDayStart(ref)))
                )
            }
        }
    }

    override fun initViews() {
        app.prefs.AppContextHolder.appContext
        LinearLayoutManager(app.prefs.AppContextHolder.appContext)

        binding.previousButton.setOnClickListener(MonthNavListener(this, 0))

        binding.nextButton.setOnClickListener(MonthNavListener(this, 1))

        // Moving referenceTime to its day start first makes the month bounds below come from the
        // configured day start, not the raw current time.
        referenceTime = dayStartTimeByDayStart(referenceTime)
        loadRange(
            offsetByDayStart(AppUtils.getStartOfMonth(referenceTime)),
            offsetByDayStart(AppUtils.getEndOfMonth(referenceTime))
        )
    }

    /**
     * Both fields are set before the thread starts because HistoryLoader reads them to look up
     * firstRecord and lastRecord, and onResume and onEvent reload from them.
     */
    fun loadRange(startTime: Long, endTime: Long) {
        startMillis = startTime
        endMillis = endTime
        Thread(HistoryLoader(startTime, endTime, this, 0)).start()
    }

    fun updateHeader() {
        // The binding needs an attached fragment with a view, so a header refresh that arrives too
        // early or too late does nothing.
        if (!isAdded) return
        if (view == null) return

        // In the current month the next button is dimmed to 0.3 alpha and made unclickable, so it
        // cannot be pressed there.
        if (monthLabel(referenceTime) == monthLabel(System.currentTimeMillis())) {
            binding.nextButton.setAlpha(0.3f)
            binding.nextButton.setClickable(false)
        } else {
            binding.nextButton.setAlpha(1.0f)
            binding.nextButton.setClickable(true)
        }

        val dateRange = binding.dateText
        val chart = binding.chart
        dateRange.setText(monthLabel(dayStartTimeByDayStart(referenceTime)))

        val prevBtn = binding.previousButton
        // A null firstRecord, as left by the last HistoryLoader run, dims and disables the
        // previous button.
        if (firstRecord == null) {
            prevBtn.setAlpha(0.3f)
            prevBtn.setClickable(false)
        } else {
            prevBtn.setAlpha(1.0f)
            prevBtn.setClickable(true)
        }

        // The average and total are read from the chart as it stands; a formatting failure is
        // printed and leaves that text as it was.
        try {
            binding.averageText.setText(BaseWaterFragment.formatWaterAmount(this, chart.averageValue))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            binding.totalText.setText(BaseWaterFragment.formatWaterAmount(this, chart.totalValue))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val res = requireContext()
        val totalGoalSuffix = res.getString(R.string.total_water_goal)
        val prefs = AppPreferences.instance
        // When the selected tab equals the custom unit value, the label comes from index 3 of the
        // activity-aware list; otherwise selectedTab itself indexes getOptionLabels(false), so it
        // must lie within that array.
        val labels = if (prefs.selectedTab == DrinkUnit.CUSTOM.value) {
            val presets = WaterHelper.presetValues
            WaterHelper.getOptionLabelsFor(false, requireActivity())[3]
        } else {
            val presets = WaterHelper.presetValues
            WaterHelper.getOptionLabels(false)[prefs.selectedTab]
        }
        val formatted = res.getString(R.string.format_goal, totalGoalSuffix, labels)
        binding.goalText.setText(formatted)
    }
}
