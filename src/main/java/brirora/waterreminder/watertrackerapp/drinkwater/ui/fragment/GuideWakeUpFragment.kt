/*
 * Lets a new user pick a wake-up time during the onboarding guide, then stores it along with a
 * reminder start time 30 minutes later. onCreate loads the last saved time from UserPrefs, or from
 * the saved instance state if there is one. setupViews styles the hour, minute and optional AM/PM
 * pickers and preselects them from that time. saveWakeUpTime writes the picker values back when
 * the user presses back. Visibility changes report this step's progress to the hosting
 * NewUserGuideActivity, and the first visible showing logs one analytics event.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import analytics.EventLogger as FbInit
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.property.viewBindingFragment
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import databinding.GuideWakeUpBinding
import java.util.Calendar
import language.Languages as AppLocale
import logging.AppLogger as AppLog
import prefs.UserPrefs
import strings.StringDecoder
import time.TimeUtils
import dimens.DimenUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class GuideWakeUpFragment : BaseFragment() {

    // Binds the layout's views; the first missing view is reported by its id
    private val binding: GuideWakeUpBinding by viewBindingFragment bind@{ fragment: Fragment ->
        val view = fragment.requireView()
        // id always holds the view currently being looked up, so a failed lookup at any depth can
        // be reported by name below.
        var id = R.id.amPmPicker
        val amPmPicker = ViewBindings.findChildViewById<NumberPickerView>(view, R.id.amPmPicker)
        if (amPmPicker != null) {
            id = R.id.con_picker
            val conPicker = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.con_picker)
            if (conPicker != null) {
                id = R.id.guide_tip
                val guideTip = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.guide_tip)
                if (guideTip != null) {
                    id = R.id.hourPicker
                    val hourPicker = ViewBindings.findChildViewById<NumberPickerView>(view, R.id.hourPicker)
                    if (hourPicker != null) {
                        id = R.id.iv_tip
                        val ivTip = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_tip)
                        if (ivTip != null) {
                            id = R.id.minutePicker
                            val minutePicker = ViewBindings.findChildViewById<NumberPickerView>(view, R.id.minutePicker)
                            if (minutePicker != null) {
                                id = R.id.space_0
                                val space0 = ViewBindings.findChildViewById<Space>(view, R.id.space_0)
                                if (space0 != null) {
                                    id = R.id.space_1
                                    val space1 = ViewBindings.findChildViewById<Space>(view, R.id.space_1)
                                    if (space1 != null) {
                                        id = R.id.space_2
                                        val space2 = ViewBindings.findChildViewById<Space>(view, R.id.space_2)
                                        if (space2 != null) {
                                            id = R.id.space_3
                                            val space3 = ViewBindings.findChildViewById<Space>(view, R.id.space_3)
                                            if (space3 != null) {
                                                id = R.id.tv_divide
                                                val tvDivide = ViewBindings.findChildViewById<TextView>(view, R.id.tv_divide)
                                                if (tvDivide != null) {
                                                    id = R.id.tv_tip
                                                    val tvTip = ViewBindings.findChildViewById<TextView>(view, R.id.tv_tip)
                                                    if (tvTip != null) {
                                                        id = R.id.tv_title
                                                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                                        if (tvTitle != null) {
                                                            return@bind GuideWakeUpBinding(
                                                                view as ConstraintLayout, amPmPicker, conPicker,
                                                                guideTip, hourPicker, ivTip, minutePicker, space0,
                                                                space1, space2, space3, tvDivide, tvTip, tvTitle
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName gives the full
        // package-qualified name of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("", "") + resourceName)
    }

    /*region param*/
    private var selectedTime = StringDecoder.decode("", "")
    /**
     * Bundle key shared by onSaveInstanceState and onCreate, so both must use the same value for a
     * restore to work.
     */
    private var stateKey = StringDecoder.decode("", "")
    /**
     * Passed unchanged to setStepProgress on every visibility change.
     */
    private val stepIndex = 4

    /**
     * Renames the generated getter so it does not clash on the JVM with the public getHourArray()
     * below.
     */
    @get:JvmName("lazyHourArray")
    private val hourArray by lazy {
        // Lazy so resources are only read on first use, once the fragment is attached.
        resources.getStringArray(R.array.hour_array)
    }

    private val hourArray12 by lazy {
        resources.getStringArray(R.array.hour_array_12)
    }

    private val minuteArray by lazy {
        resources.getStringArray(R.array.minute_array)
    }

    private val halfDayArray by lazy {
        resources.getStringArray(R.array.half_day)
    }

    /**
     * Cleared on the first visible showing, so the event below is logged at most once per fragment
     * instance.
     */
    private var isFirstShow = true
    // The page font (R read here: inside a picker's apply block its own field R would shadow it)
    private val outfitBold = R.font.outfit_bold
    /*endregion*/

    override fun getLayoutId(): Int =
        R.layout.layout_guide_wakeup

    /**
     * Both branches pass the same step index; only the flag changes, telling the host whether this
     * step is now shown.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        activity?.let {
            val act = it as NewUserGuideActivity
            if (visible) act.setStepProgress(true, stepIndex)
            else           act.setStepProgress(false, stepIndex)
        }
        if (isFirstShow && visible) {
            isFirstShow = false
            val event = StringDecoder.decode("", "")
            // Logging errors are caught and only reported, so a failing logger cannot break the
            // page transition.
            try {
                AppLog.tree.log(event)
                FbInit.logger.logEvent(event)
            } catch (e: Throwable) {
                AppLog.error(e)
            }
        }
    }

    override fun setupViews() {

        // Normal and selected items share the same font in all three pickers, so the selected row
        // differs only in whatever other styling the picker applies.
        binding.minutePicker.apply {
            contentNormalTextTypeface = Typeface.create(
                ResourcesCompat.getFont(requireContext(), outfitBold), Typeface.NORMAL
            )
            contentSelectedTextTypeface = Typeface.create(
                ResourcesCompat.getFont(requireContext(), outfitBold), Typeface.NORMAL
            )
        }

        binding.hourPicker.apply {
            contentNormalTextTypeface = Typeface.create(
                ResourcesCompat.getFont(requireContext(), outfitBold), Typeface.NORMAL
            )
            contentSelectedTextTypeface = Typeface.create(
                ResourcesCompat.getFont(requireContext(), outfitBold), Typeface.NORMAL
            )
        }

        binding.amPmPicker.apply {
            contentNormalTextTypeface = Typeface.create(
                ResourcesCompat.getFont(requireContext(), outfitBold), Typeface.NORMAL
            )
            contentSelectedTextTypeface = Typeface.create(
                ResourcesCompat.getFont(requireContext(), outfitBold), Typeface.NORMAL
            )
        }

        // In 24-hour mode the AM/PM picker is hidden, because the hour picker alone identifies the
        // hour.
        binding.amPmPicker.isGone = TimeUtils.is24HourFormat()

        if (TimeUtils.is24HourFormat()) {
            binding.hourPicker.r(hourArray)
        } else {
            binding.hourPicker.r(hourArray12)
        }
        binding.minutePicker.r(minuteArray)
        binding.amPmPicker.r(halfDayArray)

        // Keeps AM/PM in step with the hour index: indices 0 to 11 select 0, and 12 to 23 select
        // 1, so index 14 gives 1.
        binding.hourPicker.setOnValueChangedListener { picker, _, newVal ->
            binding.amPmPicker.let { picker ->
                if (newVal < 12) picker.value = 0
                else             picker.value = 1
            }
        }
        binding.minutePicker.setOnValueChangedListener { picker, oldVal, newVal ->
        }
        // Moves the hour into the chosen half of the day while keeping its clock position, for
        // example hour 15 with AM (0) gives 15 % 12 + 0 = 3, and hour 3 with PM (1) gives 3 + 12 =
        // 15.
        binding.amPmPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.hourPicker.value = binding.hourPicker.value % 12 + 12 * newVal
        }

        // selectedTime is split into hour and minute labels, and each label is matched against the
        // resource arrays; a label that is not found gives -1 and leaves that picker at its
        // default.
        try {
            val values = selectedTime.split(StringDecoder.decode("", ""))
            val hourIndex: Int = hourArray.indexOf(values[0])
            val minuteIndex: Int = minuteArray.indexOf(values[1])
            if (hourIndex != -1) {
                binding.hourPicker.value = hourIndex
                // Sets AM/PM directly, using the same split as the hour listener.
                if (hourIndex < 12) binding.amPmPicker.value = 0
                else binding.amPmPicker.value = 1
            }
            if (minuteIndex != -1) binding.minutePicker.value = minuteIndex
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // requireContext throws when the fragment is detached; the catch then builds the same text
        // from the application-wide context held by AppContextHolder.
        try {
            binding.tvTip.text = HtmlCompat.fromHtml(
                requireContext()
                    .resources
                    .getString(R.string.ask_wake_up_time_des, ""),
                2
            )
        } catch (e: Exception) {
            binding.tvTip.text = HtmlCompat.fromHtml(
                app.prefs.AppContextHolder.appContext
                    .resources
                    .getString(R.string.ask_wake_up_time_des, ""),
                2
            )
        }
    }

    override fun playEntranceAnimation() {
        // Does nothing when the fragment is not attached, because binding needs the fragment's
        // view.
        if (!isAdded) return
        // Each view starts transparent and shifted 200dp to the right, the state the slide-in
        // starts from.
        binding.tvTitle.apply { alpha = 0f; translationX = DimenUtils.dpToPx(200f) }
        binding.conPicker.apply { alpha = 0f; translationX = DimenUtils.dpToPx(200f) }
        binding.guideTip.apply   { alpha = 0f; translationX = DimenUtils.dpToPx(200f) }

        // Title, pickers and tip follow each other at 0, 300 and 600 ms, and the host is told the
        // page is ready right after the animations are started.
        animateViewIn(binding.tvTitle)
        animateViewIn(binding.conPicker, startDelay = 300L)
        animateViewIn(binding.guideTip, startDelay = 600L)
        (activity as? NewUserGuideActivity)?.onGuideReady()
    }

    override fun onBackPressed(): Boolean {
        // The choice is saved on every back press, and true is returned after saving.
        saveWakeUpTime()
        return true
    }

    /**
     * Get hour array resource
     */
    fun getHourArray() : Array<String> {
        return hourArray
    }

    fun saveWakeUpTime() {
        // Returns early when not attached, since the pickers are read through binding.
        if (!isAdded) return
        // The hour label is taken from the 24-hour array by the hour picker's index, and the
        // minute from the minute picker's current content.
        selectedTime = String.format(StringDecoder.decode("", ""), getHourArray()[binding.hourPicker.value], binding.minutePicker.getContentByCurrValue())
        val user = UserPrefs
        user.wakeUpTime = selectedTime

        val wakeUpTime = getHourArray()[binding.hourPicker.value]
        val wakeUp = binding.minutePicker.getContentByCurrValue()

        // Time 30 minutes after the chosen wake-up time
        val startTime = try {
            val c = Calendar.getInstance()
            // toInt throws NumberFormatException on a non-numeric label, which sends control to
            // the fallback below.
            c[Calendar.HOUR_OF_DAY] = wakeUpTime.toInt()
            c[Calendar.MINUTE] = wakeUp.toInt()
            c[Calendar.SECOND] = 0
            // Calendar carries the overflow across hours and days: 7:45 becomes 8:15, and 23:50
            // becomes 00:20 because HOUR_OF_DAY wraps to 0.
            c.add(Calendar.MINUTE, 30)

            val hour = c[Calendar.HOUR_OF_DAY]
            val min = c[Calendar.MINUTE]

            String.format(AppLocale.currentLocale, StringDecoder.decode("", ""), hour, min)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // Fallback start time used when either label cannot be parsed.
            String.format(AppLocale.currentLocale, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        user.setReminderStartTime(startTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored value is the default; a saved instance state, when present, replaces it so a
        // recreated fragment keeps its last value.
        selectedTime = UserPrefs.getSavedWakeUpTime()

        savedInstanceState?.let {
            // getString falls back to the preference value when the key is absent.
            selectedTime = it.getString(stateKey, selectedTime)
        }

    }

    override fun onDestroyView() {
        // Animations are cancelled before super so the views are still reachable through binding.
        binding.tvTitle.animate().cancel()
        binding.conPicker.animate().cancel()
        binding.guideTip.animate().cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores selectedTime, which changes only when it is loaded or saved, so picker moves made
        // since the last saveWakeUpTime are not included.
        outState.putString(stateKey, selectedTime)
    }

    // Slides a page view in after [startDelay] ms.
    private fun animateViewIn(view: View, startDelay: Long = 0L) = slideViewIn(view, startDelay)
}
