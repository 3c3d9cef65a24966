/*
 * Shows a three-wheel time picker (hour, minute and an optional AM/PM wheel) as one step of the
 * new-user guide. When the user confirms, it stores the chosen time in AppPreferences.avatarUrl
 * and stores a derived hour in WaterStore.dayStart. The time string is loaded in onCreate, applied
 * to the wheels in initViews and rebuilt from the wheel positions in saveSelectedTime. The wheels'
 * change listeners keep one another in step: a minute wrap moves the hour, the hour sets the
 * period, and the period shifts the hour by twelve. onReset replays a staggered slide-in and
 * onPause cancels it.
 */
package app.reminder

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import app.binding2.ThreePickerBinding
import app.core.EventTracker
import app.core.WaterTimeFormatter
import app.util.AppUtils
import app.water.AppPreferences
import app.water.WaterStore
import com.android.waterplan.utils.stringTime
import app.click.setClickAction as setOnSingleClickListener
import app.dimen.DimenConverter
import viewbinding.ViewBindingProperty
import fonts.FontLoader
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class ReminderTimeFragment : BasePickerFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_reiminder_time

    private val bindingDelegate =
        ViewBindingProperty<android.view.View, ThreePickerBinding>(
            ThreePickerBinding::bind,
            1
        )
    val binding: ThreePickerBinding
        get() =
            bindingDelegate.getValue(this, ::binding)

    /**
     * Holds the last saved time string, which is split and formatted with decoded separators
     * rather than literal ones.
     */
    private var selectedTime: String = strings.StringDecoder.decode("", "")
    private val selectedTimeKey: String = strings.StringDecoder.decode("", "")

    /**
     * Guide step index passed to updateNextButtonStyle so the activity can style its next button
     * for this page.
     */
    private val guideStep: Int = NewUserGuideActivity.stepEight

    /**
     * The hour picker's value is always treated as an index into this 24-entry list, even when the
     * 12-hour labels are shown. The range checks and saveSelectedTime both read from it.
     */
    val hours24Values by lazy {
        AppUtils.generateHours(false)
    }
    private val hours12Values by lazy {
        AppUtils.generateHours(true)
    }
    private val minuteValues by lazy {
        AppUtils.generateMinutes()
    }
    private val periodValues by lazy {
        AppUtils.generatePeriods()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored preference is the default, and a saved instance state overrides it when one
        // exists.
        selectedTime = AppPreferences.avatarUrl
        if (savedInstanceState != null) {
            selectedTime = savedInstanceState.getString(selectedTimeKey, selectedTime)
        }
    }

    override fun onPause() {
        // Cancels any running or delayed slide-in started by onReset, so it does not keep running
        // while the fragment is paused.
        binding.titleText.animate().cancel()
        binding.centerLayout.animate().cancel()
        binding.bottomLayout.animate().cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The action button stays invisible until the guide activity reports that its animation
        // has played.
        if (activity != null && activity is NewUserGuideActivity) {
            binding.actionButton.visibility =
                if ((activity as NewUserGuideActivity).animationPlayed)
                    View.VISIBLE
                else
                    View.INVISIBLE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null) {
            val newUserGuideActivity = activity as NewUserGuideActivity
            if (isVisibleToUser) {
                binding.actionButton.visibility =
                    if (newUserGuideActivity.animationPlayed)
                        View.VISIBLE
                    else
                        View.INVISIBLE
            }
            if (isVisibleToUser) {
                EventTracker.logEvent(newUserGuideActivity, strings.StringDecoder.decode("", ""))
            }
            if (isVisibleToUser)
                newUserGuideActivity.updateNextButtonStyle(guideStep, true)
            else
                newUserGuideActivity.updateNextButtonStyle(guideStep, false)
        }
    }

    override fun initViews() {
        binding.hourPicker.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireActivity(),
                    R.font.montserrat_extra_light_20
                ), Typeface.NORMAL
            )
        )
        binding.hourPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireActivity(),
                    R.font.montserrat_extra_light_20
                ), Typeface.NORMAL
            )
        )

        binding.minutePicker.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.getFont(requireActivity(), R.font.montserrat_extra_light_20),
                Typeface.NORMAL
            )
        )
        binding.minutePicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.getFont(requireActivity(), R.font.montserrat_extra_light_20),
                Typeface.NORMAL
            )
        )

        binding.periodPicker.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireActivity(),
                    R.font.montserrat_extra_light_20
                ), Typeface.NORMAL
            )
        )
        binding.periodPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.getFont(
                    requireActivity(),
                    R.font.montserrat_extra_light_20
                ), Typeface.NORMAL
            )
        )

        // In 24-hour mode the period wheel is hidden, but the listeners below still update its
        // value.
        binding.periodPicker.visibility =
            if (WaterTimeFormatter.isUsing24HourFormat(WaterTimeFormatter)) View.GONE else View.VISIBLE

        binding.hourPicker.o(
            if (WaterTimeFormatter.isUsing24HourFormat(WaterTimeFormatter))
                hours24Values
            else
                hours12Values
        )
        binding.minutePicker.o(minuteValues)
        binding.periodPicker.o(periodValues)

        // Wraps indices at or past 24 back to 0 and derives the period from the index, so index 14
        // sets the period to 1.
        binding.hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            var updatedVal = newVal
            if (updatedVal >= hours24Values.size)
                updatedVal = 0
            picker.value = updatedVal
            binding.periodPicker.value = if (updatedVal >= 12) 1 else 0
        }

        // Treats a minute wrap as crossing an hour. A falling value that lands on "00" from the
        // last index moves the hour forward, with 23 becoming 0. A rising value that lands on "55"
        // from index 0 moves the hour back, with 0 becoming 23.
        binding.minutePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            if (oldVal > newVal) {
                if (binding.minutePicker.contentByCurrValue == "00" && oldVal == minuteValues.size - 1) {
                    if (binding.hourPicker.value != 23)
                        binding.hourPicker.value += 1
                    else binding.hourPicker.value = 0
                }
            } else {
                if (binding.minutePicker.contentByCurrValue == "55" && oldVal == 0) {
                    if (binding.hourPicker.value != 0)
                        binding.hourPicker.value -= 1
                    else binding.hourPicker.value = 23
                }
            }
            binding.periodPicker.value = if (binding.hourPicker.value >= 12) 1 else 0
        }

        binding.periodPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            var updatedVal = newVal
            if (updatedVal >= periodValues.size)
                updatedVal = 0
            picker.value = updatedVal
            // Keeps the hour within the same half of the day and adds twelve for period 1. For
            // example, index 15 with period 0 gives 15 % 12 + 0 = 3, and switching back to period
            // 1 gives 3 + 12 = 15.
            binding.hourPicker.value = binding.hourPicker.value % 12 + 12 * updatedVal
        }

        try {
            val timeParts = selectedTime.split(strings.StringDecoder.decode("", ""))
            // If a part does not match any label, indexOf returns -1, and that wheel keeps its
            // default position.
            val hourIndex = hours24Values.indexOf(timeParts[0])
            val minuteIndex = minuteValues.indexOf(timeParts[1])

            if (hourIndex != -1) {
                binding.hourPicker.value = hourIndex
                binding.periodPicker.value = if (hourIndex >= 12) 1 else 0
            }
            if (minuteIndex != -1) {
                binding.minutePicker.value = minuteIndex
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        binding.guideText.text =
            app.core.DisplayUtils.fromHtml(
                4,
                requireActivity(),
                getString(R.string.sleep_tring_guide)
            )

        // A click goes through isAnimationEnabled, which logs the event and then saves the time.
        binding.actionButton.setOnSingleClickListener {
            isAnimationEnabled()
        }

        binding.linkText.run {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Posting requestLayout makes each wheel re-measure after this setup pass, once its new
        // data and typefaces are in place.
        val hourPicker = binding.hourPicker
        hourPicker.post { hourPicker.requestLayout() }
        val minutePicker = binding.minutePicker
        minutePicker.post { minutePicker.requestLayout() }
        val periodPicker = binding.periodPicker
        periodPicker.post { periodPicker.requestLayout() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            selectedTimeKey,
            selectedTime
        )
    }

    override fun onReset() {
        // Returns early when the fragment is not attached, since the code below touches the
        // binding and the activity.
        if (!isAdded) return

        // Each block starts transparent and 200dp to the right, then animateIn brings it in at 0,
        // 300 and 600 ms.
        binding.titleText.alpha = 0f
        binding.titleText.translationX = DimenConverter.dpToPx(200f).toFloat()

        binding.centerLayout.alpha = 0f
        binding.centerLayout.translationX = DimenConverter.dpToPx(200f).toFloat()

        binding.bottomLayout.alpha = 0f
        binding.bottomLayout.translationX = DimenConverter.dpToPx(200f).toFloat()

        animateIn(binding.titleText)
        animateIn(binding.centerLayout, delay = 300L)
        animateIn(binding.bottomLayout, delay = 600L)

        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }

    /**
     * Always reports true once the event is logged and the time is saved.
     */
    override fun isAnimationEnabled(): Boolean {
        EventTracker.logEvent(requireActivity(), strings.StringDecoder.decode("", ""))
        saveSelectedTime()
        return true
    }

    fun saveSelectedTime() {
        // Exits without saving when the fragment is detached, because the picker values would not
        // be available.
        if (!isAdded) return

        // The hour label is taken from hours24Values and the minute from the wheel's shown text,
        // so the saved string is always in 24-hour form.
        val newSelectedTime =
            String.format(
                strings.StringDecoder.decode("", ""), hours24Values[binding.hourPicker.value],
                binding.minutePicker.contentByCurrValue
            )

        selectedTime = newSelectedTime
        AppPreferences.avatarUrl = newSelectedTime

        val hour = binding.hourPicker.value
        val minute = binding.minutePicker.contentByCurrValue.toInt()
        val newCurrentTime = stringTime(newSelectedTime)
        val latestTime = stringTime(strings.StringDecoder.decode("", ""))

        // A time later than the fixed limit sets dayStart to a fixed value. Otherwise the hour is
        // rounded up and capped at 6, so 4:30 gives 5, 5:00 gives 5 and 5:45 gives 6.
        if (newCurrentTime > latestTime) {
            WaterStore.dayStart = strings.StringDecoder.decode("", "")
        } else {
            // Round up to the next full hour when minutes are set
            val dayStart =
                if (hour >= 0 && minute > 0) (hour + 1) else hour
            WaterStore.dayStart = (
                String.format(strings.StringDecoder.decode("", ""), dayStart.coerceAtMost(6))
            )
        }
    }

}
