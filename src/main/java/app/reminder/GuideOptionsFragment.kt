/*
 * Shows a guide step with three daily-intake options, keeping the user's pick in selectedOption
 * and styling the buttons from AppPreferences.dailyTarget. The hosting NewUserGuideActivity drives
 * it: visibility changes and onResume toggle the action and next buttons from its animationPlayed
 * flag and the current pick. onReset plays the staggered entry animation, and isAnimationEnabled
 * commits a valid pick to preferences before the step may proceed. The pick survives recreation
 * through the instance-state bundle under stateKey.
 */
package app.reminder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.AdsInitializer
import app.binding2.CupEditBinding
import app.billing.ActionCallback
import app.core.EventTracker
import viewbinding.ViewBindingProperty
import app.dimen.DimenConverter as DimensionUtils
import app.display.height.calculateAdjustedScreenHeight
import app.display.width.calculateAdjustedScreenWidth
import app.util.AppUtils
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class GuideOptionsFragment : BasePickerFragment() {

    /**
     * Index of the chosen option: 0, 1 and 2 match the light, regular and high buttons, and -1
     * keeps the next button disabled.
     */
    var selectedOption = AppPreferences.dailyTarget
    var savedOption: Int
        get() = selectedOption
        set(value) { selectedOption = value }

    val binding: CupEditBinding by ViewBindingProperty({ fragment: Fragment ->
        CupEditBinding.bind(fragment.requireView())
    }, 1)
    private val stateKey = AppUtils.decodeString("", "")
    val guideStep = NewUserGuideActivity.stepFive

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            // Only a recreated fragment restores its pick; Bundle.getInt yields 0 when the key is
            // absent, which selects the light option.
            selectedOption = bundle.getInt(stateKey)
        }
    }

    override fun onDestroyView() {
        // Stops the entry animations started by onReset before the views go away; the header runs
        // a property animator, so it is cancelled rather than cleared.
        binding.headerText.animate().cancel()
        binding.firstContainer.clearAnimation()
        binding.secondContainer.clearAnimation()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is NewUserGuideActivity) {
            // INVISIBLE hides the button but keeps its layout space, so the screen does not shift
            // once the activity's animation has played.
            binding.actionButton.visibility = if ((activity as NewUserGuideActivity).animationPlayed) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt(stateKey, selectedOption)
        // Writes the current pick to preferences whenever state is saved, whatever its value.
        AppPreferences.dailyTarget = selectedOption
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null) {
            val newUserGuideActivity = activity as NewUserGuideActivity
            if (isVisibleToUser) {
                binding.actionButton.visibility = if (newUserGuideActivity.animationPlayed) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            if (isVisibleToUser) {
                EventTracker.trackIfEnabled(newUserGuideActivity, AppUtils.decodeString("", ""))
            }
            val step = guideStep
            // The next button is enabled only while this page is visible and an option is picked;
            // hiding the page always disables it for this step.
            if (!isVisibleToUser || selectedOption == -1) {
                newUserGuideActivity.updateNextButtonStyle(step, false)
            } else {
                newUserGuideActivity.updateNextButtonStyle(step, true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return 2131558598
    }

    override fun setupViews() {
        val requireActivity = requireActivity()
        calculateAdjustedScreenWidth(requireActivity)
        calculateAdjustedScreenHeight(requireActivity)
        // Every option starts in its unselected style, then at most one is restyled below; a
        // dailyTarget outside 0 to 2 leaves all three unselected.
        val buttonLightIntake = binding.buttonLightIntake
        val lightIntakeCup = binding.lightIntakeCup
        resetOption(buttonLightIntake, lightIntakeCup)
        val buttonRegularIntake = binding.buttonRegularIntake
        val regularIntakeCup = binding.regularIntakeCup
        resetOption(buttonRegularIntake, regularIntakeCup)
        val buttonHighIntake = binding.buttonHighIntake
        val highIntakeCup = binding.highIntakeCup
        resetOption(buttonHighIntake, highIntakeCup)
        // Highlights from the stored preference rather than selectedOption, e.g. a dailyTarget of
        // 1 restyles the regular intake button and its cup text.
        when (AppPreferences.dailyTarget) {
            0 -> {
                val buttonLightIntakeHighlight = binding.buttonLightIntake
                val lightIntakeCupHighlight = binding.lightIntakeCup
                highlightOption(buttonLightIntakeHighlight, lightIntakeCupHighlight)
            }

            1 -> {
                val buttonRegularIntakeHighlight = binding.buttonRegularIntake
                val regularIntakeCupHighlight = binding.regularIntakeCup
                highlightOption(buttonRegularIntakeHighlight, regularIntakeCupHighlight)
            }

            2 -> {
                val buttonHighIntakeHighlight = binding.buttonHighIntake
                val highIntakeCupHighlight = binding.highIntakeCup
                highlightOption(buttonHighIntakeHighlight, highIntakeCupHighlight)
            }
        }
        // Each listener receives the same index that the when block above uses for its button.
        binding.buttonLightIntake.setOnClickListener(OptionClickListener(this, 0))
        binding.buttonRegularIntake.setOnClickListener(OptionClickListener(this, 1))
        binding.buttonHighIntake.setOnClickListener(OptionClickListener(this, 2))
        AdsInitializer.setClickListener(binding.actionButton, ActionCallback(this, 14))
        // underline
        binding.underlinedText.paintFlags = binding.underlinedText.paintFlags or 8
        // On small screens all three option buttons share one reduced height from the same
        // dimension resource.
        if (app.core.DisplayUtils.isSmallScreen()) {
            binding.buttonLightIntake.layoutParams.height = resources.getDimensionPixelOffset(2131165880)
            binding.buttonRegularIntake.layoutParams.height = resources.getDimensionPixelOffset(2131165880)
            binding.buttonHighIntake.layoutParams.height = resources.getDimensionPixelOffset(2131165880)
        }
    }

    override fun onReset() {
        // Each view starts transparent and shifted 200 dp right, then animateIn runs for the
        // header first and the two containers 150 and 300 ms later, giving a staggered entry.
        binding.headerText.alpha = 0.0f
        binding.headerText.translationX = DimensionUtils.dpToPx(200.0f)
        binding.firstContainer.alpha = 0.0f
        binding.firstContainer.translationX = DimensionUtils.dpToPx(200.0f)
        binding.secondContainer.alpha = 0.0f
        binding.secondContainer.translationX = DimensionUtils.dpToPx(200.0f)
        val headerText = binding.headerText
        animateIn(headerText)
        val buttonContainer1 = binding.firstContainer
        animateIn(buttonContainer1, delay = 150L)
        val buttonContainer2 = binding.secondContainer
        animateIn(buttonContainer2, delay = 300L)
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }

    override fun isAnimationEnabled(): Boolean {
        EventTracker.trackIfEnabled(requireActivity(), AppUtils.decodeString("", ""))
        // Only indexes 0 to 2 are committed and let the step proceed; e.g. -1 returns false and
        // leaves the preference unchanged.
        if (intArrayOf(0, 1, 2).contains(selectedOption)) {
            AppPreferences.dailyTarget = selectedOption
            return true
        }
        return false
    }

    /**
     * Applies the selected background and text colour to an option's button and cup label;
     * resetOption applies the unselected pair.
     */
    fun highlightOption(view: View, view2: TextView) {
        view.setBackgroundResource(2131230948)
        view2.setTextColor(resources.getColor(2131100517))
    }

    fun resetOption(view: View, view2: TextView) {
        view.setBackgroundResource(2131231003)
        view2.setTextColor(resources.getColor(2131099862))
    }
}
