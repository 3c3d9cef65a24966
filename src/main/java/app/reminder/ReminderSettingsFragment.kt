/*
 * Shows the reminder schedule (interval, start time and stop time), lets the user edit the times
 * and writes the values back to ReminderStore. loadSettings replaces the three default pairs with
 * stored values: the interval is split from milliseconds and the two times are parsed from
 * strings. initViews renders the pairs into the labels and wires the click listeners, and
 * showTimePicker opens a dialog whose TimeSelectionListener receives the choice. The save methods
 * store times as "hour:minute" strings and the interval as milliseconds.
 */
package app.reminder

import analytics.EventLogger
import app.binding2.InsightBinding
import app.core.WaterTimeFormatter
import app.dialog.TimePickerDialog
import app.helpers.AppHelpers
import app.handler.TimeSelectionListener
import app.ui.DispatchLambda
import app.util.AppUtils
import app.util3.TimePairParser
import base.ActivityStateHolder
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.util.Locale

open class ReminderSettingsFragment : ActivityStateHolder() {

    val binding: InsightBinding by (lazy(DispatchLambda(this, 11)) as Lazy<InsightBinding>)
    /**
     * Interval as (hours, minutes); the default holds only until loadSettings overwrites it.
     */
    var intervalPair = Pair(0, 30)
    /**
     * Start time as (hour, minute) on a 24-hour clock, formatted for display by
     * WaterTimeFormatter.formatTimePair.
     */
    var startTimePair = Pair(8, 30)
    var stopTimePair = Pair(22, 0)
    final override fun getLayoutId(): Int =
        R.layout.fragment_popup_layout

    final override fun initViews() {
        // Returns early when the fragment is detached, because resources and requireActivity both
        // need an attached fragment.
        if (!isAdded) return
        AppUtils.applyTextSize(
            binding.c,
            AppHelpers.pxToSp(app.prefs.AppContextHolder.appContext, resources.getDimensionPixelSize(2131165732))
        )
        AppUtils.applyTextSize(
            binding.g,
            AppHelpers.pxToSp(app.prefs.AppContextHolder.appContext, resources.getDimensionPixelSize(2131165732))
        )
        AppUtils.applyTextSize(
            binding.f,
            AppHelpers.pxToSp(app.prefs.AppContextHolder.appContext, resources.getDimensionPixelSize(2131165732))
        )
        // The interval text shown in c is the same text that updateSummary embeds in the message
        // shown in e.
        binding.c.text = formatIntervalText()
        binding.g.text = WaterTimeFormatter.formatTimePair(stopTimePair)
        binding.f.text = WaterTimeFormatter.formatTimePair(startTimePair)
        updateSummary()
        // Each view gets its own listener instance, told apart only by the integer passed along
        // with the fragment.
        binding.d.setOnClickListener(GuideDialogClickListener(this, 0))
        binding.g.setOnClickListener(GuideDialogClickListener(this, 2))
        binding.f.setOnClickListener(GuideDialogClickListener(this, 1))
    }

    /**
     * Numbers and units are joined without a space, for example (0, 30) gives "30" plus the minute
     * unit.
     */
    fun formatIntervalText(): String {
        val minuteStr = resources.getString(R.string.timer_min)
        val hourStr = (resources.getString(R.string.hr_text)).lowercase(Locale.ROOT)
        val hoursStr = (resources.getString(R.string.hrs_text)).lowercase(Locale.ROOT)

        return when {
            intervalPair.first == 0 -> "${(intervalPair.second)}$minuteStr"
            // For example, (1, 0) uses the singular unit and (2, 0) the plural; (1, 15) gives the
            // hour part, a space, then "15" plus the minute unit.
            intervalPair.second == 0 -> "${(intervalPair.first)}${if (intervalPair.first == 1) hourStr else hoursStr}"
            else -> "${(intervalPair.first)}${if (intervalPair.first == 1) hourStr else hoursStr} ${(intervalPair.second)}$minuteStr"
        }
    }

    fun updateSummary() {
        if (!isAdded) return
        // The interval text is substituted into the message format string, and the result is
        // parsed as HTML with mode 4.
        binding.e.text = app.core.DisplayUtils.fromHtml(
            4, requireActivity(), resources.getString(R.string.schedule_dialog_message_text, formatIntervalText())
        )
    }

    open fun saveInterval() {
        ReminderStore.interval =
            WaterTimeFormatter.toMillis(intervalPair.first, (intervalPair.second))
    }

    open fun saveStartTime() {
        // Minutes are not zero-padded, so (8, 30) is stored as "8:30" and (22, 0) as "22:0".
        ReminderStore.reminderStart = "${(startTimePair.first)}:${(startTimePair.second)}"
    }

    open fun saveStopTime() {
        ReminderStore.reminderStop = "${(stopTimePair.first)}:${(stopTimePair.second)}"
    }

    fun showTimePicker(which: ReminderTimeType) {
        // The when covers both enum values, so the dialog always opens at the current pair with a
        // matching title.
        val (time, title) = when (which) {
            ReminderTimeType.END -> stopTimePair to resources.getString(R.string.reminder_stop_time_text)
            ReminderTimeType.START -> startTimePair to resources.getString(R.string.reminder_start_time_text)
        }

        TimePickerDialog(requireActivity(), time.first, time.second).apply {
            setTitleText(title)
            // The listener receives the time type, so one listener class can tell which pair a
            // selection applies to.
            listener = TimeSelectionListener(6, which, this@ReminderSettingsFragment)
            show()
        }
    }

    override fun initData() = loadSettings()

    open fun loadSettings() {
        val millis = ReminderStore.interval
        val intervalParts = WaterTimeFormatter.splitDuration(millis)
        // Each part of the split duration is looked up in a map; if the hour entry is missing it
        // falls back to 30, and if the minute entry is missing it falls back to 0.
        intervalPair = Pair(
            (intervalParts[AppUtils.decodeString("", "")] ?: 30),
            (intervalParts[AppUtils.decodeString("", "")] ?: 0)
        )
        stopTimePair = TimePairParser.parseTime(ReminderStore.reminderStop)
        startTimePair = TimePairParser.parseTime(ReminderStore.reminderStart)
    }

    companion object {
        @JvmStatic
        fun rescheduleReminder(fragment: ReminderSettingsFragment) {
            // Asks the shared reminder manager to schedule the drink reminder, then logs an event.
            DrinkModelCenter.getInstance(app.prefs.AppContextHolder.appContext).reminderManager.scheduleDrinkReminder()
            EventLogger.getInstance().logEvent(AppUtils.decodeString("", ""))
        }

        const val zeroValue = 0
    }
}
