/*
 * Onboarding step that asks for body weight through two pickers, one for the value and one for the
 * unit. The weight is held in pounds in weightLbs. It is turned into display units with
 * AppIdProvider.displayWeight when a picker is filled, and turned back into pounds by
 * readWeightFromPicker, so switching units keeps the same weight. The value survives recreation
 * through the saved-state bundle. persistWeight writes it to WeightPrefs when state is saved and
 * whenever isAnimationEnabled is called.
 */
package app.reminder

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.core.content.res.ResourcesCompat
import app.binding2.FragmentCupPickerBinding
import app.core.EventTracker
import app.util.AppUtils
import app.util.ClickUtils
import app.reminder.HeightSyncTask as PickerPostTask
import app.dimen.DimenConverter as DensityUtils
import format.WeightFormatter
import app.security.SignatureVerifier as IntegrityGuard
import picker.WeightValues
import app.security.SignatureVerifier
import viewbinding.FragmentViewBindingDelegate
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import weight.WeightPrefs
import java.util.Arrays

class WeightFragment : BasePickerFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentCupPickerBinding::bind)

    private lateinit var weightDisplayValues: Array<String>
    private lateinit var unitDisplayValues: Array<String>

    /**
     * Despite its name, this holds the weight in display units, not a picker index; it is
     * formatted and then looked up among the displayed values.
     */
    private var pickedWeightIndex = 0.0
    /**
     * Only 0 or 1 is ever assigned; AppIdProvider.isKg on this value decides whether picker text
     * is converted to pounds.
     */
    private var unitMode = 1

    private val defaultUnitMode   = 1
    private val defaultWeightKg   = 60.0
    /**
     * Starts at 60, but onCreate replaces it with 60 kg expressed in pounds.
     */
    private var weightLbs         = 60.0

    /**
     * Bounds of the picker list in display units; the lower bound is also the kilogram floor
     * checked in initViews.
     */
    private val weightRange = 20..230

    private val weightKey            = AppUtils.decodeString("", "")
    override fun getLayoutId()       = R.layout.fragment_cup_picker
    private val initialStep          = NewUserGuideActivity.stepThree

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 60 × 2.2046226 ≈ 132.28 lb.
        weightLbs = defaultWeightKg * KG_TO_LB  // Ensure initial value in onCreate
        // A restored value replaces the default.
        savedInstanceState?.let { weightLbs = it.getDouble(weightKey, weightLbs) }
    }

    override fun onDestroyView() {
        // Cancels the animations started by animateIn in onReset, so none keeps running against a
        // destroyed view.
        binding.titleText.animate().cancel()
        binding.firstContainer.animate().cancel()
        binding.secondContainer.animate().cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is NewUserGuideActivity) {
            binding.actionButton.visibility = if ((activity as NewUserGuideActivity).animationPlayed) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The picker's current position is read and stored first, so the bundle gets the value on
        // screen rather than the last one read.
        persistWeight()
        outState.putDouble(weightKey, weightLbs)
    }

    /**
     * Only acts while attached: when visible, the next button is enabled and the action button
     * follows animationPlayed; when hidden, the next button is disabled.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null) {
            val act = activity as NewUserGuideActivity

            if (isVisibleToUser) {
                binding.actionButton.visibility = if ((activity as NewUserGuideActivity).animationPlayed) View.VISIBLE else View.INVISIBLE
            }

            if (isVisibleToUser) {
                EventTracker.checkAndSend(act, AppUtils.decodeString("", ""))
            }

            if (isVisibleToUser) {
                act.updateNextButtonStyle(initialStep, true)
            } else {
                act.updateNextButtonStyle(initialStep, false)
            }
        }
    }

    override fun initViews() {
        val activity = requireActivity()
        IntegrityGuard.init(activity)

        // Compare part of the app signature with the expected value; fail() aborts on mismatch
        try {
            val signature = SignatureVerifier.getSignature(activity).substring(665, 696)
            val actualBytes = signature.toByteArray()
            val expectedBytes = "".toByteArray()
            // On an even clock millisecond, only a random prefix of the bytes is compared;
            // otherwise the whole arrays are compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkUntil = SignatureVerifier.random.nextInt(0, actualBytes.size / 2)
                for (i in 0..checkUntil) {
                    if (actualBytes[i] != expectedBytes[i]) {
                        SignatureVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        binding.weightPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireActivity(), R.font.manrope_bold), Typeface.NORMAL))
        binding.unitPicker.setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(requireActivity(), R.font.manrope_bold), Typeface.NORMAL))
        binding.weightPicker.setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(requireActivity(), R.font.manrope_bold), Typeface.NORMAL))
        binding.unitPicker.setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(requireActivity(), R.font.manrope_bold), Typeface.NORMAL))

        unitMode = defaultUnitMode
        // Resets weights under the kilogram floor, e.g. 40 lb × 0.4536 ≈ 18.1 kg < 20, so
        // weightLbs becomes ≈132.28.
        if (weightLbs * LB_TO_KG < weightRange.first) weightLbs = defaultWeightKg * KG_TO_LB

        pickedWeightIndex = app.util4.AppIdProvider.displayWeight(weightLbs, unitMode)

        // Weight picker
        weightDisplayValues = WeightValues.buildDisplayValues(weightRange.first, weightRange.last, app.util4.AppIdProvider.isKg(unitMode))
        binding.weightPicker.displayedValues = weightDisplayValues
        binding.weightPicker.maxValue = weightDisplayValues.size - 1
        binding.weightPicker.minValue = 0
        // Selection matches the formatted text against the list; indexOf gives -1 if the formatted
        // value is not present.
        binding.weightPicker.value = weightDisplayValues.indexOf(WeightFormatter.format(pickedWeightIndex))

        val decimalValues = arrayOfNulls<String>(10)
        for (i in 0 until 10) {
            decimalValues[i] = "$i."
        }

        // Unit picker
        val secondUnitLabel = ""
        unitDisplayValues = arrayOf("", "")
        binding.unitPicker.displayedValues = unitDisplayValues
        binding.unitPicker.maxValue = 1
        binding.unitPicker.minValue = 0
        binding.unitPicker.value = unitDisplayValues.indexOf(if (unitMode != 1) "" else secondUnitLabel)

        // The weight is read while unitMode still holds the old unit. The list is then rebuilt for
        // the new unit, and the converted weight is reselected.
        binding.unitPicker.setOnValueChangedListener { _, _, newVal ->
            if (isAdded) {
                readWeightFromPicker()
                unitMode = if (newVal == 0) 0 else 1

                weightDisplayValues = WeightValues.buildDisplayValues(weightRange.first, weightRange.last, app.util4.AppIdProvider.isKg(unitMode))

                binding.weightPicker.displayedValues = weightDisplayValues
                binding.weightPicker.maxValue = weightDisplayValues.size - 1
                binding.weightPicker.minValue = 0

                pickedWeightIndex = app.util4.AppIdProvider.displayWeight(weightLbs, unitMode)
                val pickerVal = weightDisplayValues.indexOf(WeightFormatter.format(pickedWeightIndex))
                binding.weightPicker.value = pickerVal
            }
        }

        val aff_text = app.core.DisplayUtils.fromHtml(4, requireActivity(), getString(R.string.dialog_affirmative))
        binding.hintText.text = aff_text

        ClickUtils.setOnSingleClick(binding.actionButton) {
            EventTracker.checkAndSend(requireActivity(), AppUtils.decodeString("", ""))
        }

        binding.linkText.setPaintFlags(binding.linkText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        val weightPicker = binding.weightPicker
        // Each picker gets a HeightSyncTask that runs on the UI thread after initViews returns;
        // the second argument tells the two pickers apart.
        weightPicker.post(PickerPostTask(weightPicker, 0))

        val unitPicker = binding.unitPicker
        unitPicker.post(PickerPostTask(unitPicker, 1))
    }

    /**
     * Hides the title and both containers 200 dp to the right, then slides them in 0, 150 and 300
     * ms apart.
     */
    override fun onReset() {
        binding.titleText.alpha = 0f
        binding.titleText.translationX = DensityUtils.dpToPx(200f)
        binding.firstContainer.alpha = 0f
        binding.firstContainer.translationX = DensityUtils.dpToPx(200f)
        binding.secondContainer.alpha = 0f
        binding.secondContainer.translationX = DensityUtils.dpToPx(200f)

        animateIn(binding.titleText)
        animateIn(binding.firstContainer, delay = 150L)
        animateIn(binding.secondContainer, delay = 300L)

        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }

    /**
     * Always returns true; calling it also saves the weight and sends a tracking event.
     */
    override fun isAnimationEnabled(): Boolean =
        true.also {
            persistWeight()
            EventTracker.checkAndSend(requireActivity(), AppUtils.decodeString("", ""))
        }

    /**
     * The selected entry's text is parsed as a number and stored in pounds, e.g. "70" in kilogram
     * mode gives 70 × 2.2046 ≈ 154.32 lb; in the other mode it is stored as is.
     */
    fun readWeightFromPicker() {
        if (!isAdded) return
        view?.findViewById<NumberPickerView>(R.id.picker_weight)?.contentByCurrValue?.let { it ->
            weightLbs = if (app.util4.AppIdProvider.isKg(unitMode)) it.toDouble() * KG_TO_LB else it.toDouble()
        }
    }

    private fun persistWeight() {
        // Returns early when the view is gone, so nothing is read or written then.
        view?.findViewById<NumberPickerView>(R.id.picker_weight) ?: return

        readWeightFromPicker()

        // Rounds half-up to one decimal, e.g. 132.2773 becomes 132.3, before saving it with the
        // current unit.
        weightLbs = java.math.BigDecimal(weightLbs).setScale(1, java.math.RoundingMode.HALF_UP).toDouble()

        WeightPrefs.recordWeight(weightLbs)
        WeightPrefs.setWeightUnit(unitMode)
    }

    companion object {
        /**
         * LB_TO_KG is the exact definition of the pound in kilograms; KG_TO_LB is its reciprocal.
         */
        private const val KG_TO_LB = 2.2046226218487757
        private const val LB_TO_KG = 0.45359237
    }
}
