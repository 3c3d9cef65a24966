/*
 * Lets the user edit one meal's reminder time (breakfast, lunch or dinner, chosen by mealType 0, 1
 * or 2) with hour, minute and AM/PM pickers, and keeps the result in UserPrefs. newInstance stores
 * mealType in the arguments, and onCreateView reads it back, letting savedInstanceState override
 * both mealType and selectedTime. setupPickers styles the pickers, fills them from the stored
 * preference through loadPickerValues, and attaches listeners. Every picker change goes through
 * saveSelection, which formats the time, writes the matching preference and passes it to a
 * GuideMealTimeFragment parent. onUserVisible logs one analytics event the first time the page
 * becomes visible.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.property.viewBindingFragment
import base.BaseFragment
import prefs.UserPrefs
import databinding.ViewMealSubItemBinding
import analytics.EventLogger
import fonts.FontLoader as FontCompat
import logging.AppLogger
import strings.StringDecoder
import time.TimeUtils as TimeFormatUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R

class MealSubFragment : BaseFragment() {
    /**
     * Bound through ViewMealSubItemBinding::bind, so it is only usable while the fragment's view
     * exists.
     */
    private val binding: ViewMealSubItemBinding by viewBindingFragment(ViewMealSubItemBinding::bind)
    // Index of the meal this page edits
    private var mealType: Int = 0
    /**
     * Empty until loadPickerValues copies the stored preference into it, or until state is
     * restored. A restored value is kept because the copy only happens when this is empty.
     */
    private var selectedTime: String = ""
    /**
     * Bundle keys shared by onSaveInstanceState and the restore in onCreateView.
     */
    private val selectedTimeKey = StringDecoder.decode("", "")
    private val mealTypeKey = StringDecoder.decode("", "")
    
    override fun getLayoutId() = R.layout.view_meal_sub_item

    /**
     * Lazy because resources need an attached fragment. The position in this list turns picker
     * positions into stored text, both in loadPickerValues and in saveSelection.
     */
    private val hourArray by lazy {
        resources.getStringArray(R.array.hour_array) // 24-hour format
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

    private fun loadPickerValues() {
        try {
            if (!isAdded || context == null) return

            // Stays null for a mealType outside 0..2, and then the pickers are left untouched.
            var values: List<String>? = null
            when (mealType) {
                0 -> {
                    if (TextUtils.isEmpty(selectedTime)) selectedTime = UserPrefs.breakfastTime
                    // The pickers are filled from the preference itself, not from selectedTime,
                    // split into hour and minute text.
                    values = UserPrefs.breakfastTime.split(StringDecoder.decode("", ""))
                }

                1 -> {
                    if (TextUtils.isEmpty(selectedTime)) selectedTime = UserPrefs.lunchTime
                    values = UserPrefs.lunchTime.split(StringDecoder.decode("", ""))
                }

                2 -> {
                    if (TextUtils.isEmpty(selectedTime)) selectedTime = UserPrefs.dinnerTime
                    values = UserPrefs.dinnerTime.split(StringDecoder.decode("", ""))
                }
            }

            if (values != null) {
                if (TimeFormatUtils.is24HourFormat()) {
                    // Sử dụng binding trực tiếp
                    binding.hourPicker.r(hourArray)
                } else {
                    binding.hourPicker.r(hourArray12)
                }
                binding.minutePicker.r(minuteArray)
                binding.amPmPicker.r(halfDayArray)

                // If the stored string splits into fewer than two parts, values[1] throws, and the
                // catch below leaves the pickers as they are.
                val indexHour = hourArray.indexOf(values[0])
                val indexMinute = minuteArray.indexOf(values[1])

                if (indexHour != -1) {
                    binding.hourPicker.value = indexHour
                    // Positions 0..11 count as AM. For example, a stored hour at position 14
                    // selects PM (1).
                    binding.amPmPicker.value = if (indexHour < 12) 0 else 1
                }

                if (indexMinute != -1) {
                    binding.minutePicker.value = indexMinute
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    
    /**
     * Not saved in the bundle, so a recreated fragment logs its event again.
     */
    private var firstShow = true
    
    override fun onUserVisible(visible: Boolean) {
        super.onUserVisible(visible)
        if (firstShow && visible) {
            firstShow = false
            // Any mealType other than 0 or 1 falls to the last event.
            val event = when (mealType) {
                0 -> StringDecoder.decode("", "")
                1 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
            try {
                AppLogger.tree.log(event)
                EventLogger.logger.logEvent(event)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }
    
    override fun setupPickers() {
        // One bold typeface is used for both normal and selected text on all three pickers.
        val typeface = Typeface.create(FontCompat.getFont(requireHostContext(), R.font.outfit_bold), Typeface.NORMAL)
        
        // Sử dụng binding trực tiếp
        binding.hourPicker.setContentNormalTextTypeface(typeface)
        binding.hourPicker.setContentSelectedTextTypeface(typeface)
        binding.minutePicker.setContentNormalTextTypeface(typeface)
        binding.minutePicker.setContentSelectedTextTypeface(typeface)
        binding.amPmPicker.setContentNormalTextTypeface(typeface)
        binding.amPmPicker.setContentSelectedTextTypeface(typeface)
        
        // In 24-hour mode the AM/PM picker is hidden, but the hour listener still keeps its value
        // in step.
        binding.amPmPicker.visibility = if (TimeFormatUtils.is24HourFormat()) View.GONE else View.VISIBLE
        loadPickerValues()
        
        // Set up listeners for real-time updates
        binding.hourPicker.setOnValueChangedListener { _, _, newVal ->
            binding.amPmPicker.value = if (newVal < 12) 0 else 1
            saveSelection()
        }
        binding.minutePicker.setOnValueChangedListener { _, _, _ ->
            saveSelection()
        }
        binding.amPmPicker.setOnValueChangedListener { _, _, newVal ->
            // Move the hour into the chosen half of the day
            val hour = binding.hourPicker.value
            // Shifts the hour by 12 into the chosen half. For example, hour 15 with AM becomes 3,
            // and hour 9 with PM becomes 21.
            if (newVal == 0 && hour >= 12) {
                binding.hourPicker.value = hour - 12
            } else if (newVal == 1 && hour < 12) {
                binding.hourPicker.value = hour + 12
            }
            saveSelection()
        }
    }

    // Saves the current selection
    override fun saveSelection(): Boolean {
        // Returns false when the fragment is detached, or when anything below throws (for example
        // a hour position outside hourArray), and in that case nothing is written.
        if (!isAdded) return false
        try {
            val hourIndex = binding.hourPicker.value
            // The minute is taken as the picker's displayed content, while the hour is looked up
            // by position in hourArray.
            val minuteValues = binding.minutePicker.contentByCurrValue
            selectedTime = String.format(
                StringDecoder.decode("", ""), 
                hourArray[hourIndex], 
                minuteValues
            )
            
            // For an unknown mealType no preference is written, but the parent is still notified.
            when (mealType) {
                0 -> UserPrefs.breakfastTime = selectedTime
                1 -> UserPrefs.lunchTime = selectedTime
                2 -> UserPrefs.dinnerTime = selectedTime
            }
            
            // Notify parent fragment
            val parentActivity = parentFragment
            // The parent is notified only when it is a GuideMealTimeFragment.
            if (parentActivity is GuideMealTimeFragment) {
                parentActivity.setMealTime(mealType, selectedTime)
            }
            return true
        } catch (e: Throwable) {
            AppLogger.error(e)
            return false
        }
    }

    // Method to update enabled/disabled colors
    fun updateColors(isBreakfastEnabled: Boolean) {
        // Returns early when detached, because resources and binding need an attached fragment
        // with a view.
        if (!isAdded || context == null) {
            return
        }

        // A true flag dims every picker and the divider to black_30 at half alpha and makes
        // viewClick clickable.
        if (isBreakfastEnabled) {
            // Disabled colors
            binding.hourPicker.setNormalTextColor(resources.getColor(R.color.black_30))
            binding.hourPicker.setSelectedTextColor(resources.getColor(R.color.black_30))
            binding.hourPicker.alpha = 0.5f

            binding.minutePicker.setNormalTextColor(resources.getColor(R.color.black_30))
            binding.minutePicker.setSelectedTextColor(resources.getColor(R.color.black_30))
            binding.minutePicker.alpha = 0.5f

            binding.amPmPicker.setNormalTextColor(resources.getColor(R.color.black_30))
            binding.amPmPicker.setSelectedTextColor(resources.getColor(R.color.black_30))
            binding.amPmPicker.alpha = 0.5f

            binding.tvDivide.setTextColor(resources.getColor(R.color.black_30))
            binding.tvDivide.alpha = 0.5f

            binding.viewClick.isClickable = true
        } else {
            // Enabled colors
            binding.hourPicker.setNormalTextColor(resources.getColor(R.color.black_35))
            binding.hourPicker.setSelectedTextColor(resources.getColor(R.color.color_4769D6))
            binding.hourPicker.alpha = 1.0f

            binding.minutePicker.setNormalTextColor(resources.getColor(R.color.black_35))
            binding.minutePicker.setSelectedTextColor(resources.getColor(R.color.color_4769D6))
            binding.minutePicker.alpha = 1.0f

            binding.amPmPicker.setNormalTextColor(resources.getColor(R.color.black_35))
            binding.amPmPicker.setSelectedTextColor(resources.getColor(R.color.color_4769D6))
            binding.amPmPicker.alpha = 1.0f

            binding.tvDivide.setTextColor(resources.getColor(R.color.color_4769D6))
            binding.tvDivide.alpha = 1.0f

            binding.viewClick.isClickable = false
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs first, so the binding's view exists before any state is restored.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        
        // Restore state after super.onCreateView
        val parentActivity = parentFragment
        // The arguments are only read when the parent is a GuideMealTimeFragment. Otherwise
        // mealType keeps 0 unless a saved state sets it.
        if (parentActivity is GuideMealTimeFragment) {
            // Get data from arguments first
            arguments?.let { bundle ->
                mealType = bundle.getInt(StringDecoder.decode("", ""), 0)
            }

        }
        
        // Restore from savedInstanceState (cho recreate activity)
        savedInstanceState?.let { bundle ->
            mealType = bundle.getInt(mealTypeKey, mealType)
            // Saved values win over the arguments. Missing keys fall back to the current fields.
            selectedTime = bundle.getString(selectedTimeKey, selectedTime)
        }
        
        return view!!
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        // Also writes selectedTime back to the meal's preference, so the stored time matches the
        // bundle.
        outState.putInt(mealTypeKey, mealType)
        // Save current selected time
        when (mealType) {
            0 -> UserPrefs.breakfastTime = selectedTime
            1 -> UserPrefs.lunchTime = selectedTime
            2 -> UserPrefs.dinnerTime = selectedTime
        }
        outState.putString(selectedTimeKey, selectedTime)
    }

    companion object {
        /**
         * This is the way to create a page for a meal: mealType goes into the arguments that
         * onCreateView reads.
         */
        fun newInstance(mealType: Int): MealSubFragment {
            val fragment = MealSubFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), mealType)
            fragment.arguments = args
            return fragment
        }
    }
}
