/*
 * Runs one page of a new-user guide where the user picks a time of day on hour, minute and
 * optional AM/PM pickers. onCreate loads the stored time from UserPrefs, and a saved instance
 * state value replaces it when present. initViews styles and fills the pickers, wires listeners
 * that keep selectedTime in step with them, and positions the pickers from selectedTime. On back,
 * saveSelectedTime writes the time to UserPrefs and a derived value to WaterData. Visibility
 * changes report this page's step to NewUserGuideActivity and log a page event the first time
 * only.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import app.views.ViewFinder as ViewLookup
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.property.viewBindingFragment
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.text.HtmlCompat as HtmlText
import time.TimeUtils as TimeFormatHelper
import androidx.core.math.MathUtils
import analytics.EventLogger as FacebookEvents
import time.TimeUtils as TimeParser
import app.dimens.dpToPx
import logging.AppLogger
import prefs.UserPrefs
import oj.GuideToSleepBinding
import fonts.FontLoader
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterData
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import strings.StringDecoder
import base.BaseFragment

class GuideToSleepFragment : BaseFragment() {
    // Binds the layout views; throws with the missing view's resource name.
    private val binding: GuideToSleepBinding by viewBindingFragment { fragment: Fragment ->
        val view = fragment.requireView()
        // Holds the id of the lookup in progress, so a failed lookup's resource name ends up in
        // the thrown message.
        var id = R.id.amPmPicker
        // Each lookup returns null from this block on a miss, so the first missing view stops the
        // chain and the elvis below throws.
        run bind@{
            val amPmPicker = ViewLookup.findChildViewById(view, id) as NumberPickerView? ?: return@bind null
            id = R.id.con_picker
            val conPicker = ViewLookup.findChildViewById(view, id) as ConstraintLayout? ?: return@bind null
            id = R.id.guide_tip
            val guideTip = ViewLookup.findChildViewById(view, id) as ConstraintLayout? ?: return@bind null
            id = R.id.hourPicker
            val hourPicker = ViewLookup.findChildViewById(view, id) as NumberPickerView? ?: return@bind null
            id = R.id.iv_tip
            val ivTip = ViewLookup.findChildViewById(view, id) as ImageView? ?: return@bind null
            id = R.id.minutePicker
            val minutePicker = ViewLookup.findChildViewById(view, id) as NumberPickerView? ?: return@bind null
            id = R.id.space_0
            val space0 = ViewLookup.findChildViewById(view, id) as Space? ?: return@bind null
            id = R.id.space_1
            val space1 = ViewLookup.findChildViewById(view, id) as Space? ?: return@bind null
            id = R.id.space_2
            val space2 = ViewLookup.findChildViewById(view, id) as Space? ?: return@bind null
            id = R.id.space_3
            val space3 = ViewLookup.findChildViewById(view, id) as Space? ?: return@bind null
            id = R.id.tv_divide
            val tvDivide = ViewLookup.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.tv_tip
            val tvTip = ViewLookup.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.tv_title
            val tvTitle = ViewLookup.findChildViewById(view, id) as TextView? ?: return@bind null
            // The fragment's root view itself must be a ConstraintLayout, or this cast throws.
            GuideToSleepBinding(
                view as ConstraintLayout, amPmPicker, conPicker, guideTip, hourPicker, ivTip,
                minutePicker, space0, space1, space2, space3, tvDivide, tvTip, tvTitle
            )
        } ?: throw NullPointerException(StringDecoder.decode("", "") + view.resources.getResourceName(id))
    }
    /**
     * Step number this page reports to NewUserGuideActivity.setStepVisible.
     */
    private val stepIndex = 6
    /**
     * Picked time string; onCreate replaces this initial value before the views are set up.
     */
    private var selectedTime = StringDecoder.decode("", "")
    /**
     * Bundle key under which selectedTime survives recreation.
     */
    private var selectedTimeKey = StringDecoder.decode("", "")
    /**
     * The resource arrays are lazy because resources are only available once the fragment is
     * attached.
     */
    private val minuteValues: Array<out String> by lazy {
        resources.getStringArray(R.array.minute_array)
    }
    private val hourValues: Array<out String> by lazy {
        resources.getStringArray(R.array.hour_array)
    }
    private val halfDayValues: Array<out String> by lazy {
        resources.getStringArray(R.array.half_day)
    }
    /**
     * Only used as labels in 12-hour mode; saved values are always taken from hourValues.
     */
    private val hourValues12: Array<out String> by lazy {
        resources.getStringArray(R.array.hour_array_12)
    }

    /**
     * Gives all three pickers the same bold font for both normal and selected text, then fills
     * them and restores the stored time.
     */
    override fun initViews() {
        binding.hourPicker.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireContext(), R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        binding.hourPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireContext(), R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        binding.minutePicker.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireContext(), R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        binding.minutePicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireContext(), R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        binding.amPmPicker.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireContext(), R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        binding.amPmPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireContext(), R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        // The AM/PM picker only appears in 12-hour format, but its listener and value are still
        // set in 24-hour format.
        binding.amPmPicker.visibility = if (!TimeFormatHelper.is24HourFormat()) View.VISIBLE else View.GONE

        val displayedValue = if (TimeFormatHelper.is24HourFormat()) {
            hourValues
        } else {
            hourValues12
        }
        // The hour picker shows 12-hour or 24-hour labels, but its value is used as an index into
        // hourValues in both cases.
        binding.hourPicker.r(displayedValue)
        binding.minutePicker.r(minuteValues)
        binding.amPmPicker.r(halfDayValues)

        // Keeps AM/PM in step with the hour: value 9 selects 0, value 15 selects 1.
        binding.hourPicker.setOnValueChangedListener { _, _, newVal ->
            binding.amPmPicker.value = if (newVal < 12) 0 else 1
            selectedTime = pickedTime()
        }

        binding.minutePicker.setOnValueChangedListener { _, _, newVal ->
            selectedTime = pickedTime()
        }
            // Moves the hour into the chosen half of the day while keeping its hour within the
            // half: value 15 with newVal 0 becomes 3, value 3 with newVal 1 becomes 15.
            binding.amPmPicker.setOnValueChangedListener { _, _, newVal ->
                binding.hourPicker.value = binding.hourPicker.value % 12 + 12 * newVal
                selectedTime = pickedTime()
            }

        // Splits the stored time into hour and minute and looks each up in the 24-hour and minute
        // label arrays; a part with no match leaves its picker where it is.
        try {
            val list = selectedTime.split(StringDecoder.decode("", ""))
            val hour = list[0]
            val hourIndex = hourValues.indexOf(hour)
            val minute = list[1]
            val minuteIndex = minuteValues.indexOf(minute)
            if (hourIndex != -1) {
                binding.hourPicker.value = hourIndex
                // Index 20 selects 1 (PM), index 8 selects 0.
                binding.amPmPicker.value = if (hourIndex < 12) {
                    0
                } else {
                    1
                }
            }
            if (minuteIndex != -1) {
                binding.minutePicker.value = minuteIndex
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            // The tip text is built with an empty format argument.
            binding.tvTip.text = HtmlText.fromHtml(
                requireContext().resources.getString(
                    R.string.ask_end_day_time_des, ""
                ), 2
            )
        } catch (e: Exception) {
            // Used when requireContext throws because the fragment is detached; the text comes
            // from the application context's resources instead.
            binding.tvTip.text = HtmlText.fromHtml(
                app.prefs.AppContextHolder.appContext.resources.getString(
                    R.string.ask_end_day_time_des, ""
                ), 2
            )

        }

    }

    /**
     * Does nothing unless attached; otherwise the title, picker block and tip each start
     * transparent and shifted 200dp right, then slideIn runs on them with delays of 0 (default),
     * 300 and 600 ms.
     */
    override fun playEntryAnimation() {
        if (!isAdded) {
            return
        }
        binding.tvTitle.run {
            alpha = 0f
            translationX = 200f.dpToPx()
        }
        binding.conPicker.run {
            alpha = 0f
            translationX = 200f.dpToPx()
        }
        binding.guideTip.run {
            alpha = 0f
            translationX = 200f.dpToPx()
        }
        slideIn(binding.tvTitle)
        slideIn(binding.conPicker, delay = 300L)
        slideIn(binding.guideTip, delay = 600L)
        // Tells the hosting guide activity that this page has been shown.
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).onGuidePageShown()
        }
    }

    /**
     * Stays true until the first time the page becomes visible.
     */
    private var shouldLogView = true

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // Reports both shown and hidden states for stepIndex, casting the host activity to
        // NewUserGuideActivity.
        if (activity != null) {
            if (isVisible) {
                (activity as NewUserGuideActivity).setStepVisible(true, stepIndex)
            } else {
                (activity as NewUserGuideActivity).setStepVisible(false, stepIndex)

            }
        }
        // Logging is skipped when the page is hidden or has already logged once.
        if (!shouldLogView || !isVisible) {
            return
        }
        shouldLogView = false
        // The page view is logged only the first time it becomes visible.
        val eventName = StringDecoder.decode("", "")
        // A failure in either logger is reported through AppLogger.error and does not propagate.
        try {
            AppLogger.debug(eventName)
            FacebookEvents.logger.logEvent(eventName)
        } catch (e: Throwable) {
            AppLogger.error(e)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.layout_guide_to_sleep

    /**
     * Saves the picked time and returns true in every case.
     */
    override fun onBackPressed(): Boolean {
        saveSelectedTime()
        return true
    }

    // The picked time as it is saved: the hour picker's value is the hour of the day in both formats.
    private fun pickedTime() = String.format(
        StringDecoder.decode("", ""),
        hourValues[binding.hourPicker.value],
        binding.minutePicker.contentByCurrValue
    )

    /**
     * Reads the pickers, so it does nothing when the fragment is not attached.
     */
    private fun saveSelectedTime() {
        if (!isAdded) {
            return
        }
        // The same string goes into the field and into UserPrefs.
        val newSelectedTime = pickedTime()
        selectedTime = newSelectedTime
        UserPrefs.selectedTime =
            newSelectedTime
        // The picker value, an index into hourValues.
        val hour = binding.hourPicker.value
        val minuteStr = binding.minutePicker.contentByCurrValue
        // Throws NumberFormatException if the current minute label is not numeric.
        val minute = minuteStr.toInt()

        // Times later than the reference time store one fixed setting; earlier or equal times
        // store an hour derived from the picked time.
        if (TimeParser.toMinutes(newSelectedTime) > TimeParser.toMinutes(StringDecoder.decode("", ""))) {
            WaterData.setCachedSetting(StringDecoder.decode("", ""))
        } else {
            // Rounds the hour up whenever minutes are present: 2:30 gives 3, 4:00 stays 4.
            val hour =
                if (hour >= 0 && minute > 0) {
                    hour.let { hourValue ->
                        hourValue + 1
                    }
                } else {
                    hour
                }

            // The hour is clamped to 0 through 6 before formatting, so a computed 8 becomes 6.
            val startTime = String.format(
                StringDecoder.decode(
                    "", ""
                ), MathUtils.clamp(hour, 0, 6)

            )
            WaterData.setCachedSetting(
                startTime
            )
        }

    }

    /**
     * The UserPrefs value is the default; a value saved under selectedTimeKey overrides it after
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTime = UserPrefs.selectedTime
        val configured = selectedTime
        selectedTime = savedInstanceState?.getString(selectedTimeKey, configured) ?: configured
    }

    /**
     * Cancels the three entry animations so none keep running once the view is torn down.
     */
    override fun onDestroyView() {
        with(binding) {
            tvTitle.animate().cancel()
            conPicker.animate().cancel()
            guideTip.animate().cancel()
        }
        super.onDestroyView()
    }

    /**
     * Saves the latest picked time so onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(selectedTimeKey, selectedTime)
    }
}
