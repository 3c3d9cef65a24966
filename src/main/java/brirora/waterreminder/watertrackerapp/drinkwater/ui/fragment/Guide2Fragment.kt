/*
 * Collects the user's body weight on the second page of a new-user guide, using one picker for the
 * weight value and one for the unit. The weight is kept in pounds in weightLbs. onCreate restores
 * it from saved state. setupViews converts it to the chosen unit to position the pickers, and
 * updateWeightFromPicker reads the picker back into pounds. Changing the unit stores the current
 * value, updates defaultUnit and reruns setupViews to rebuild both pickers. When the page is
 * hidden or its state is saved, saveWeight rounds the weight and passes it and the unit to
 * Analytics.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import analytics.EventLogger as FacebookEvents
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.property.viewBindingFragment
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import base.BaseFragment
import app.core.WeightUnits
import util.Analytics
import databinding.LayoutGuide2Binding
import dimens.DimenUtils
import logging.AppLogger as AppLog
import strings.StringDecoder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class Guide2Fragment : BaseFragment() {

    private val binding by viewBindingFragment(LayoutGuide2Binding::bind)

    /**
     * Supplies the first and last values for the picker labels, and its first value is the lower
     * bound under which setupViews resets the weight.
     */
    private val weightRange = IntRange(20, 230)
    /**
     * setupViews copies this into unitType, and the unit picker listener writes its new index here
     * before rebuilding.
     */
    private var defaultUnit = 1
    private var unitType: Int = 1
    private var defaultWeightKg: Double = 60.0
    private var weightLbs: Double = 60.0
    private var convertedWeight: Double = 0.0
    private var weightKey = StringDecoder.decode("", "")
    private val guideStep = 2
    /**
     * Ensures the event below is logged only the first time the page becomes visible.
     */
    private var firstResume = true
    private lateinit var weightLabels: Array<String>
    private lateinit var decimalLabels: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 60 kg × 2.2046226218487757 ≈ 132.277 lbs, which is used when the bundle has no entry
        // under weightKey.
        weightLbs = defaultWeightKg * 2.2046226218487757
        val defaultWeightLbs = weightLbs
        savedInstanceState?.let {
            weightLbs = it.getDouble(weightKey, defaultWeightLbs)
        }
    }

    override fun setupViews() {
        binding.integerPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.outfit_bold), Typeface.NORMAL))
        binding.unitPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.outfit_bold), Typeface.NORMAL))
        binding.integerPicker.setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )
        binding.unitPicker.setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.outfit_bold
                ), Typeface.NORMAL
            )
        )

        unitType = defaultUnit

        val unitTypeLocal = unitType
        // Converts pounds to kilograms for the range check, e.g. 40 lbs gives about 18.1, which is
        // below 20, so weightLbs is reset.
        val weightToCheck = weightLbs * 0.45359237
        val rangeMin = weightRange.first

        // Fall back to 60 kg (in lbs) when the weight lies below the range
        if (weightToCheck < rangeMin) {
            weightLbs = 132.27735731092653
        }
        // The weight in the selected unit, which pickerLabel turns into the label the integer
        // picker should select.
        convertedWeight = WeightUnits.fromLbs(weightLbs, unitTypeLocal)

        val range = weightRange
        val minValue = range.first
        val maxValue = range.last

        // Weight values shown in the integer picker
        weightLabels = StringDecoder.buildWeightLabels(minValue, maxValue, WeightUnits.isKg(unitType))

        binding.integerPicker.setDisplayedValues(weightLabels)
        // Picker values are indices 0..size-1 into the label array, so setValue uses the index of
        // the label that matches convertedWeight.
        binding.integerPicker.setMaxValue(weightLabels.size - 1)
        binding.integerPicker.setMinValue(0)
        binding.integerPicker.setValue(weightLabels.indexOf(WeightUnits.pickerLabel(convertedWeight)))

        val decimalValues = Array(10) { ".$it" }

        // Unit labels shown in the unit picker
        decimalLabels = StringDecoder.buildDecimalLabels()

        binding.unitPicker.setDisplayedValues(decimalLabels)
        // The unit picker has only positions 0 and 1, and that index becomes defaultUnit.
        binding.unitPicker.setMaxValue(1)
        binding.unitPicker.setMinValue(0)
        binding.unitPicker.setValue(decimalLabels.indexOf(WeightUnits.unitLabel(unitType)))

        // Order matters: updateWeightFromPicker reads the picker using the old unitType before
        // setupViews replaces it with the new defaultUnit, so the old value is converted with its
        // own unit.
        binding.unitPicker.setOnValueChangedListener { _, _, newVal ->
            // Keep the weight picked so far and rebuild the pickers for the chosen unit
            updateWeightFromPicker()
            defaultUnit = newVal
            setupViews()
        }

        // If requireContext throws because the fragment is not attached, the tip text falls back
        // to the app-wide context held by AppContextHolder.
        try {
            binding.tvTip.text = HtmlCompat.fromHtml(
                requireContext()
                    .resources
                    .getString(R.string.ask_weight_des, ""),
                2
            )
        } catch (e: Exception) {
            binding.tvTip.text = HtmlCompat.fromHtml(app.prefs.AppContextHolder.appContext.resources
                .getString(R.string.ask_weight_des, ""), 2)
        }
    }

    override fun startAnimations() {
        binding.tvTitle.apply {
            alpha = 0f
            translationX = DimenUtils.dpToPx(200f)
        }
        binding.conPicker.apply {
            alpha = 0f
            translationX = DimenUtils.dpToPx(200f)
        }
        binding.guideTip.apply {
            alpha = 0f
            translationX = DimenUtils.dpToPx(200f)
        }
        // Each view starts transparent and shifted 200 dp to the right, then slides in with delays
        // of 0, 150 and 300 ms.
        animateIn(binding.tvTitle)
        animateIn(binding.conPicker, delay = 150L)
        animateIn(binding.guideTip, delay = 300L)
        if (activity != null && activity is NewUserGuideActivity) (activity as NewUserGuideActivity).onGuidePageShown()

    }

    /**
     * When the page is hidden, the weight is saved; in both directions the host activity is told
     * about step 2's visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // Save weight when swiping away from this page
            saveWeight()
        }

        if (activity != null)
        {
            // The cast is unchecked, so the host must be a NewUserGuideActivity.
            val activity = (this.activity as NewUserGuideActivity)
            if (isVisibleToUser){
                activity.updateStepVisibility(true,guideStep )
            }else{
                activity.updateStepVisibility(false, guideStep)
            }
        }
        if (firstResume && isVisibleToUser) {
            firstResume = false
            val event = StringDecoder.decode("", "")
            // Logging errors are caught and passed to AppLog.error, so they do not interrupt the
            // visibility change.
            try {
                AppLog.tree.debug(event)
                FacebookEvents.logger.logEvent(event)
            } catch (e: Throwable) {
                AppLog.error(e)
            }
        }
    }

    private fun updateWeightFromPicker() {
        // Early return if fragment is detached
        if (!isAdded) return

        // Reads the label shown by the integer picker; if the view or picker is missing, it
        // returns and weightLbs keeps its old value.
        val integerPickerView = view?.findViewById<NumberPickerView>(R.id.integerPicker)
        val decimalValue = integerPickerView?.let {
            integerPickerView.getContentByCurrValue()
        } ?: return
        // In kg mode the label is converted to pounds, e.g. 70 gives about 154.32 lbs; otherwise
        // the label is already in pounds.
        weightLbs = if (WeightUnits.isKg(unitType)) {
            (decimalValue.toDouble() * 2.2046226218487757)
        } else decimalValue.toDouble()
    }

    /**
     * Called from both setUserVisibleHint and onSaveInstanceState, so it may run several times for
     * one page, and each run reads the picker again.
     */
    private fun saveWeight() {
        // Nothing to save while the view does not exist
        view?.findViewById<NumberPickerView>(R.id.integerPicker) ?: return

        // Update weightLbs from picker
        updateWeightFromPicker()

        // Round weight value to one decimal place
        weightLbs = app.core.NumberUtils.round(weightLbs, 1)

        Analytics.updateWeight(weightLbs, 0L, 2)

        Analytics.updateWeightUnit(unitType)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Save weight whenever fragment state is saved
        saveWeight()
        // Saved after saveWeight, so onCreate later restores the rounded value in pounds.
        outState.putDouble(weightKey, weightLbs)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_guide_2
    }

    override fun onDestroyView() {
        // Cancels pending entry animations before the view and its binding are torn down.
        binding.tvTitle.animate().cancel()
        binding.conPicker.animate().cancel()
        binding.guideTip.animate().cancel()
        super.onDestroyView()
    }
}
