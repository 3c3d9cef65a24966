/*
 * Runs the gender question page of the new-user guide, where currentStep picks the male card (0),
 * the female card (1) or the "other" choice (2), and tempSelectedOption holds the female
 * sub-choice of pregnant (1) or breastfeeding (2). setupViews reads UserPrefs.genderType to
 * rebuild the on-screen choice, and handleBack and onSaveInstanceState write the choice back as
 * gender plus genderType. Each choice tells the host NewUserGuideActivity to enable its Next
 * button for TAB_INDEX. Visibility changes also toggle that button and log an event the first time
 * the page is shown.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.property.viewBindingFragment

import app.click.setClickAction
import app.prefs.AppContextHolder

import analytics.EventLogger as FacebookAnalytics

import androidx.core.text.HtmlCompat

import base.BaseFragment

import databinding.Guide1Binding

import app.dimens.dpToPx

import logging.AppLogger as EventLog

import prefs.UserPrefs

import screen.ScreenUtils

import strings.StringDecoder

import brirora.waterreminder.watertrackerapp.drinkwater.R

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class Guide1Fragment : BaseFragment() {

    /**
     * Stays true until the first visible callback logs the event, then flips to false so the event
     * is sent at most once per fragment instance.
     */
    private var eventLogged = true

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        super.onUserVisibilityChanged(isVisibleToUser)
        activity?.let { activity ->
            (activity as NewUserGuideActivity).also {
                // Next is enabled only while the page is visible and a step has been chosen;
                // currentStep starts from UserPrefs.gender, so a stored -1 keeps Next off until
                // the user taps a card.
                if (isVisibleToUser && currentStep != -1) {
                    it.updateNextButton(true, TAB_INDEX)
                } else {
                    it.updateNextButton(false, TAB_INDEX)
                }
            }
        }
        // Log the event the first time the page becomes visible
        if (eventLogged && isVisibleToUser) {
            eventLogged = false
            val eventName = StringDecoder.decode("", "")
            // A failure in either logger is caught and reported through EventLog.error, so it
            // never interrupts the visibility handling.
            try {
                EventLog.tree.log(eventName)
                FacebookAnalytics.logger.logEvent(eventName)
            } catch (e: Throwable) {
                EventLog.error(e)
            }
        }
    }

    private val binding by viewBindingFragment(Guide1Binding::bind)

    /**
     * 0 means neither female sub-option is ticked; it only affects the saved genderType when
     * currentStep is 1.
     */
    private var tempSelectedOption = 0
    /**
     * Read from UserPrefs when the fragment is created; restoreState may replace it with the saved
     * value.
     */
    private var currentStep = UserPrefs.gender

    /**
     * Bundle key under which onSaveInstanceState stores currentStep and restoreState reads it
     * back.
     */
    private val stateKey = StringDecoder.decode("", "")

    override fun getLayoutId(): Int {
        return R.layout.layout_guide_1
    }

    override fun setupViews() {
        // On small screens the title and tip are limited in lines and the gender images and the
        // "other" label margin are shrunk so the page still fits.
        if (ScreenUtils.isSmallScreen(null, 0, 3)) {
            binding.tvTitle.setMaxLines(1)
            binding.tvTip.setMaxLines(3)
            binding.ivMale.getLayoutParams().height = resources.getDimensionPixelOffset(R.dimen.dp_70)
            binding.ivFemale.getLayoutParams().height = resources.getDimensionPixelOffset(R.dimen.dp_70)
            var layoutParams: ViewGroup.MarginLayoutParams =
                binding.tvGenderOtherF.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_20)
            binding.tvGenderOtherF.setLayoutParams(layoutParams)
        }

        // Maps the stored genderType back to the UI: 3 gives female with pregnant ticked, 4 gives
        // female with breastfeeding ticked, and any other value is used directly as the step, so
        // 0, 1 and 2 select male, female and "other".
        when (UserPrefs.genderType) {
            3 -> {
                showStep(1)
                binding.ivCheckPregnant.setImageResource(R.drawable.icon_general_check_a)
                binding.ivCheckBreastfeeding.setImageResource(R.drawable.ic_general_uncheck)
                tempSelectedOption = 1
            }

            4 -> {
                showStep(1)

                binding.ivCheckBreastfeeding.setImageResource(R.drawable.icon_general_check_a)
                binding.ivCheckPregnant.setImageResource(R.drawable.ic_general_uncheck)
                tempSelectedOption = 2
            }

            else -> showStep(UserPrefs.genderType)
        }

        binding.ivMale.setOnClickListener { showStep(0) }
        binding.ivFemale.setOnClickListener { showStep(1) }
        binding.bgPregnant.setOnClickListener {
            selectOption(1)
        }
        binding.bgBreastfeeding.setOnClickListener {
            selectOption(2)
        }
        // Both "other" labels lead to step 2; showStep and resetSelections make sure only one of
        // them is shown at a time.
        binding.tvGenderOtherF.setClickAction { showStep(2) }

        binding.tvGenderOtherM.setClickAction { showStep(2) }

        // Fall back to the application context when the fragment has no context
        try {
            binding.tvTip.text = HtmlCompat.fromHtml(requireContext().resources.getString(R.string.ask_gender_des, ""), 2)
        } catch (e: Exception) {
            binding.tvTip.text = HtmlCompat.fromHtml(AppContextHolder.appContext.resources.getString(R.string.ask_gender_des, ""), 2)
        }
    }

    override fun animateEntrance() {
        // Delay between the staggered animations
        val startDelay = 150L

        // Set initial states
        binding.tvTitle.apply {
            // Each animated view starts fully transparent and shifted 200dp to the right,
            // converted to pixels, before animateViewIn is called on it.
            alpha = 0f
            translationX = 200f.dpToPx()
        }

        binding.conMaleFemale.apply {
            alpha = 0f
            translationX = 200f.dpToPx()
        }

        binding.guideTip.apply {
            alpha = 0f
            translationX = 200f.dpToPx()
        }

        // Animate elements sequentially
        animateViewIn(binding.tvTitle)
        // The three views start 0, 150 and 300 ms apart.
        animateViewIn(binding.conMaleFemale, delay = startDelay)
        animateViewIn(binding.guideTip, delay = startDelay * 2)

        (activity as? NewUserGuideActivity)?.onGuidePageShown()
    }

    /**
     * Saves the current choice to UserPrefs and returns true when a known step is chosen; it
     * returns false for any other step, e.g. -1.
     */
    override fun handleBack(): Boolean {
        when (currentStep) {
            0 -> {
                UserPrefs.apply {
                    gender = 0
                    genderType = 0
                }
                return true
            }

            1 -> {
                UserPrefs.apply {
                    gender = 1
                }
                // The female sub-choice sets genderType: no tick gives 1, pregnant gives 3,
                // breastfeeding gives 4, which are the values setupViews reads back.
                return when (tempSelectedOption) {
                    1 -> {
                        UserPrefs.genderType = 3
                        true
                    }

                    2 -> {
                        UserPrefs.genderType = 4
                        true
                    }

                    0 -> {
                        UserPrefs.genderType = 1
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            2 -> {
                UserPrefs.apply {
                    gender = 2
                    genderType = 2
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Sets currentStep first, then clears every highlight and marks only the chosen card, so
     * switching between cards never leaves two selected.
     */
    private fun showStep(step: Int) {
        currentStep = step

        when (step) {
            0 -> {
                resetSelections()
                binding.ivMale.setImageResource(R.drawable.img_newuser_male_b)
                binding.tvMale.setTextColor(resources.getColor(R.color.main_blue))

                binding.ivMaleCheck.visibility = View.VISIBLE
            }

            1 -> {

                resetSelections()
                binding.ivFemale.setImageResource(R.drawable.img_newuser_female_b)
                binding.tvFemale.setTextColor(resources.getColor(R.color.main_blue))

                binding.ivFemaleCheck.visibility = View.VISIBLE
                // Picking female shows the female sub-options panel and hides the male-side
                // "other" label, so the "other" entry then comes from tvGenderOtherF.
                binding.femaleOther.visibility = View.VISIBLE
                binding.tvGenderOtherM.visibility = View.GONE
            }

            2 -> {
                resetSelections()

                binding.tvGenderOtherM.setTextColor(resources.getColor(R.color.white))
                binding.tvGenderOtherM.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_guide_other_selected))

                binding.tvGenderOtherF.setTextColor(resources.getColor(R.color.white))
                binding.tvGenderOtherF.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_guide_other_selected))
            }
        }

        // Every call, including one with a step outside 0..2, enables Next, but only while the
        // fragment is attached to an activity.
        if (activity != null) {
            (activity as NewUserGuideActivity).updateNextButton(true, TAB_INDEX)
        }
    }

    private fun selectOption(option: Int) {

        // Tapping the ticked option again clears it: with 1 ticked, tapping pregnant gives 0 and
        // unticks both; tapping breastfeeding gives 2 instead.
        tempSelectedOption = when (option) {
            tempSelectedOption -> 0
            else -> {
                option
            }
        }

        when (tempSelectedOption) {
            1 -> {
                binding.ivCheckPregnant.setImageResource(R.drawable.icon_general_check_a)
                binding.ivCheckBreastfeeding.setImageResource(R.drawable.ic_general_uncheck)
            }

            2 -> {
                binding.ivCheckBreastfeeding.setImageResource(R.drawable.icon_general_check_a)
                binding.ivCheckPregnant.setImageResource(R.drawable.ic_general_uncheck)
            }

            0 -> {
                binding.ivCheckBreastfeeding.setImageResource(R.drawable.ic_general_uncheck)
                binding.ivCheckPregnant.setImageResource(R.drawable.ic_general_uncheck)
            }
        }
    }

    /**
     * Leaves the pregnant and breastfeeding ticks and tempSelectedOption unchanged, so a
     * sub-choice is kept when the user leaves the female card and comes back to it.
     */
    private fun resetSelections() {
        // Reset male
        binding.ivMale.setImageResource(R.drawable.img_newuser_male_a)
        binding.tvMale.setTextColor(resources.getColor(R.color.gray_888))

        binding.ivMaleCheck.visibility = View.GONE

        binding.ivFemale.setImageResource(R.drawable.img_newuser_female_a)
        binding.tvFemale.setTextColor(resources.getColor(R.color.gray_888))

        binding.ivFemaleCheck.visibility = View.GONE

        // INVISIBLE rather than GONE keeps the panel's space in the layout, so the rest of the
        // page does not shift when female is picked.
        binding.femaleOther.visibility = View.INVISIBLE
        binding.tvGenderOtherM.visibility = View.VISIBLE

        // Reset other
        binding.tvGenderOtherM.setTextColor(resources.getColor(R.color.gray_888))
        binding.tvGenderOtherM.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_guide_other))

        binding.tvGenderOtherF.setTextColor(resources.getColor(R.color.gray_888))
        binding.tvGenderOtherF.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_guide_other))
    }

    /**
     * Stores currentStep for restoreState and writes UserPrefs with the same mapping as
     * handleBack; an unknown step writes nothing to UserPrefs.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateKey, currentStep)
        when (currentStep) {
            0 -> {
                UserPrefs.apply {
                    gender = 0
                    genderType = 0
                }
            }

            1 -> {
                UserPrefs.gender = 1
                when (tempSelectedOption) {
                    1 -> UserPrefs.genderType = 3
                    2 -> UserPrefs.genderType = 4
                    0 -> UserPrefs.genderType = 1
                }
            }

            2 -> {
                UserPrefs.apply {
                    gender = 2
                    genderType = 2
                }
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        savedInstanceState?.let {
            // If the key is missing, the current value, read from UserPrefs at creation, is kept.
            currentStep = it.getInt(stateKey, currentStep)
        }
    }

    override fun onDestroyView() {
        // Stop any ongoing animations
        binding.tvTitle.animate().cancel()
        binding.conMaleFemale.clearAnimation()
        binding.guideTip.clearAnimation()
        println(StringDecoder.decode("", ""))
        super.onDestroyView()
    }


    companion object {
        private const val TAB_INDEX = 1 // Index của Guide1Fragment
    }
}
