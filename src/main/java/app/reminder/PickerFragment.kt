/*
 * Hosts a two- or three-column picker whose column positions are read from, and written back to,
 * one of three AppPreferences strings chosen by mode (0 displayName, 1 email, 2 locale). The
 * fragment's lifecycle sets mode and savedValue first: onCreateView reads them from arguments or
 * saved state, and setupViews then calls populatePickers to split the stored string and move the
 * columns to match. commitSelection formats the current columns into a string, stores it in
 * savedValue and the chosen preference, and reports it to a GuideFragment parent.
 * onSaveInstanceState writes savedValue back both to the preference and to the bundle.
 */
package app.reminder

import brirora.waterreminder.watertrackerapp.drinkwater.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding2.TwoPickerBinding
import app.core.WaterTimeFormatter
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import app.water.AppPreferences

class PickerFragment: BasePickerFragment() {

    val binding: TwoPickerBinding by ViewBindingProperty({ view: View -> TwoPickerBinding.bind(view) }, 1)
    /**
     * Picks which preference is read and written: 0, 1 and 2 map to displayName, email and locale,
     * and any other value touches none of them.
     */
    private var mode              = 0
    /**
     * Holds the last formatted selection; an empty value makes populatePickers load it from the
     * preference for the current mode.
     */
    private var savedValue        = ""

    private val modeKey  = AppUtils.decodeString("", "")
    private val valueKey = AppUtils.decodeString("", "")

    /**
     * valueLabels feeds the first column in 24-hour format, and every index lookup and format in
     * this class goes through it regardless of the format.
     */
    val valueLabels: Array<String> by lazy(StringArrayProvider(this, 0))
    private val firstColumnLabels: Array<String> by lazy(StringArrayProvider(this, 1))
    private val secondColumnLabels: Array<String> by lazy(StringArrayProvider(this, 2))
    private val thirdColumnLabels: Array<String> by lazy(StringArrayProvider(this, 3))

    override fun getLayoutId() = R.layout.picker_two_row

    override fun setupViews() {
        // Each picker gets the same light font for both normal and selected items.
        binding.firstPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.nunito_light), Typeface.NORMAL))
        binding.firstPicker.setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.nunito_light), Typeface.NORMAL))
        binding.secondPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.nunito_light), Typeface.NORMAL))
        binding.secondPicker.setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.nunito_light), Typeface.NORMAL))
        binding.thirdPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.nunito_light), Typeface.NORMAL))
        binding.thirdPicker.setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.nunito_light), Typeface.NORMAL))

        AppUtils.decodeString("", "")
        // In 24-hour format the third column is hidden, leaving two visible columns.
        binding.thirdPicker.setVisibility(if (WaterTimeFormatter.isUsing24HourFormat(WaterTimeFormatter)) View.GONE else View.VISIBLE)

        populatePickers()

        // Listeners are attached only after populatePickers, so its setValue calls happen before
        // any listener is registered.
        binding.firstPicker.setOnValueChangedListener(PickerValueListener(this, 0))
        binding.secondPicker.setOnValueChangedListener(PickerValueListener(this, 1))
        binding.thirdPicker.setOnValueChangedListener(PickerValueListener(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Arguments set the mode only when the parent is a GuideFragment; otherwise mode stays 0
        // unless saved state supplies it.
        if (parentFragment is GuideFragment) {
            arguments?.let { mode = it.getInt(AppUtils.decodeString("", ""), 0) }
        }
        // Saved state overrides the argument mode and restores the last selection.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(modeKey, mode)
            savedValue = savedInstanceState.getString(valueKey, savedValue)
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(modeKey, mode)
        // Besides saving to the bundle, the current savedValue is also pushed into the preference
        // for the mode.
        when (mode) {
            0 -> AppPreferences.displayName = savedValue
            1 -> AppPreferences.email   = savedValue
            2 -> AppPreferences.locale    = savedValue
        }
        outState.putString(valueKey, savedValue)
    }

    fun applyEnabledStyle(enabled: Boolean) {
        // Returns early while the fragment is detached, since binding and resources are needed
        // below.
        if (!isAdded || context == null) return

        if (enabled) {
            // Dimmed: highlight color at half alpha, click area takes the taps
            binding.firstPicker.setNormalTextColor(resources.getColor(R.color.highlight))
            binding.firstPicker.setSelectedTextColor(resources.getColor(R.color.highlight))
            binding.firstPicker.setAlpha(0.5f)

            binding.secondPicker.setNormalTextColor(resources.getColor(R.color.highlight))
            binding.secondPicker.setSelectedTextColor(resources.getColor(R.color.highlight))
            binding.secondPicker.setAlpha(0.5f)

            binding.thirdPicker.setNormalTextColor(resources.getColor(R.color.highlight))
            binding.thirdPicker.setSelectedTextColor(resources.getColor(R.color.highlight))
            binding.thirdPicker.setAlpha(0.5f)

            binding.label.setTextColor(resources.getColor(R.color.highlight))
            binding.label.setAlpha(0.5f)

            binding.clickArea.setClickable(true)
        } else {
            // Normal colors, fully opaque, click area not clickable
            binding.firstPicker.setNormalTextColor(resources.getColor(R.color.normal))
            binding.firstPicker.setSelectedTextColor(resources.getColor(R.color.white_primary))
            binding.firstPicker.setAlpha(1.0f)

            binding.secondPicker.setNormalTextColor(resources.getColor(R.color.normal))
            binding.secondPicker.setSelectedTextColor(resources.getColor(R.color.white_primary))
            binding.secondPicker.setAlpha(1.0f)

            binding.thirdPicker.setNormalTextColor(resources.getColor(R.color.normal))
            binding.thirdPicker.setSelectedTextColor(resources.getColor(R.color.white_primary))
            binding.thirdPicker.setAlpha(1.0f)

            binding.label.setTextColor(resources.getColor(R.color.white_primary))
            binding.label.setAlpha(1.0f)

            binding.clickArea.setClickable(false)
        }
    }

    fun populatePickers() {
        // Nothing happens when the fragment is detached; otherwise savedValue is filled from the
        // preference when empty, but the columns are always positioned from the preference itself.
        if (!isAdded || context == null) return
        try {
            var parts: List<String>? = null
            when (mode) {
                0 -> {
                    if (TextUtils.isEmpty(savedValue)) {
                        savedValue = AppPreferences.displayName
                    }
                    parts = AppPreferences.displayName.split(
                        AppUtils.decodeString("", ""))
                }

                1 -> {
                    if (TextUtils.isEmpty(savedValue)) {
                        savedValue = AppPreferences.email
                    }
                    parts = AppPreferences.email.split(
                        AppUtils.decodeString("", ""))
                }

                2 -> {
                    if (TextUtils.isEmpty(savedValue)) {
                        savedValue = AppPreferences.locale
                    }
                    parts = AppPreferences.locale.split(
                        AppUtils.decodeString("", ""))
                }
            }
            // parts stays null only when mode is outside 0 to 2, leaving the pickers untouched.
            if (parts != null) {
                if (WaterTimeFormatter.isUsing24HourFormat(WaterTimeFormatter)) {
                    binding.firstPicker.o(
                        valueLabels
                    )
                } else {
                    binding.firstPicker.o(
                        firstColumnLabels
                    )
                }
                binding.secondPicker.o(secondColumnLabels)
                binding.thirdPicker.o(thirdColumnLabels)

                // The hour part is looked up in valueLabels and the minute part in
                // secondColumnLabels; a value missing from its list (index -1) leaves that column
                // where it was.
                val idx0 = valueLabels.indexOf(parts[0])
                val idx1 = secondColumnLabels.indexOf(parts[1])
                if (idx0 != -1) {
                    binding.firstPicker.setValue(idx0)
                    // The third column is set from the hour index: for example index 14 selects
                    // item 1 and index 9 selects item 0.
                    binding.thirdPicker.setValue(if (idx0 >= 12) 1 else 0)
                }
                if (idx1 != -1) {
                    binding.secondPicker.setValue(idx1)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the first column's index into valueLabels and the second column's displayed content,
     * combines them with the decoded format string, then stores and reports the result.
     */
    fun commitSelection() {
        if (!isAdded) return
        try {
            val timeStr = String.format(
                AppUtils.decodeString("", ""),
                valueLabels[binding.firstPicker.value], binding.secondPicker.getContentByCurrValue()
            )
            AppUtils.decodeString("", "")

            savedValue = timeStr
            when (mode) {
                0 -> AppPreferences.displayName = timeStr
                1 -> AppPreferences.email   = timeStr
                2 -> AppPreferences.locale    = timeStr
            }

            // Only a GuideFragment parent is told of the new value, via setPageTime with the
            // current mode.
            val parent = parentFragment
            if (parent is GuideFragment) {
                parent.setPageTime(mode, savedValue)
            }
        } catch (_: Throwable) {
        }
    }

    companion object {
        /** This companion, as the providers read it. */
        @JvmField
        val sharedCache: Companion = this
    }
}
