/*
 * Shows a guide page where one of three options, hot, temperate or cold, is picked, stored as 0, 1
 * or 2. The choice lives in currentStep, which starts from UserPrefs.weatherType, is restored from
 * the saved state bundle and is written back to UserPrefs on save and in saveSelection. Every tap
 * restyles the three options and tells NewUserGuideActivity to enable its next control for
 * guidePosition. Visibility changes enable or disable that control depending on whether a choice
 * exists. The entry animation hides the title, the options container and the tip, then animates
 * them in one after another.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.property.viewBindingFragment
import app.core.DisplayUtils as DeviceUtils
import dimens.DimenUtils
import prefs.UserPrefs
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import strings.StringDecoder
import base.BaseFragment

class Guide4Fragment : BaseFragment() {
    /**
     * Views are looked up through Guide4BindingFactory, so each viewBinding access needs the
     * fragment's view to exist.
     */
    val viewBinding by viewBindingFragment(Guide4BindingFactory())

    /**
     * Holds 0, 1 or 2 for the chosen option; -1 is treated in setUserVisibleHint as having no
     * choice.
     */
    var currentStep: Int = UserPrefs.weatherType

    /**
     * The same decoded key is used to write and to read currentStep in the state bundle.
     */
    val stateKey = StringDecoder.decode("", "")

    /**
     * Passed with every setNextEnabled call so the activity knows which page is asking.
     */
    val guidePosition = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored value replaces the one read from UserPrefs when the field was initialised.
        savedInstanceState?.let {
            currentStep = savedInstanceState.getInt(stateKey)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (activity != null) {
            val activity = activity as NewUserGuideActivity
            // Next is enabled only while this page is visible and has a choice; hiding the page
            // always disables it for this position.
            if (isVisibleToUser && currentStep != -1) {
                activity.setNextEnabled(true, guidePosition)
            } else {
                activity.setNextEnabled(false, guidePosition)
            }
        }
    }

    override fun onPause() {
        viewBinding.tvTitle.animate().cancel()
        viewBinding.conWeather.clearAnimation()
        viewBinding.guideTip.clearAnimation()
        super.onPause()
    }

    /**
     * Writing UserPrefs here as well means initView, which reads UserPrefs rather than
     * currentStep, highlights the option that was saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateKey, currentStep)
        UserPrefs.weatherType = currentStep
    }

    /**
     * All three options are first reset to the unselected style, so at most one ends up
     * highlighted; a weatherType outside 0 to 2 leaves none selected.
     */
    override fun initView() {
        applyUnselectedStyle(viewBinding.viewHot, viewBinding.tvHotTitle)
        applyUnselectedStyle(viewBinding.viewTemperate, viewBinding.tvTemperateTitle)
        applyUnselectedStyle(viewBinding.viewCold, viewBinding.tvColdTitle)

        when (UserPrefs.weatherType) {
            0 -> applySelectedStyle(viewBinding.viewHot, viewBinding.tvHotTitle)
            1 -> applySelectedStyle(viewBinding.viewTemperate, viewBinding.tvTemperateTitle)
            2 -> applySelectedStyle(viewBinding.viewCold, viewBinding.tvColdTitle)
        }
        // Each listener stores its index, enables next and selects its own option while
        // unselecting the other two.
        viewBinding.viewHot.setOnClickListener {
            currentStep = 0
            (activity as? NewUserGuideActivity)?.setNextEnabled(true, guidePosition)
            applySelectedStyle(viewBinding.viewHot, viewBinding.tvHotTitle)
            applyUnselectedStyle(viewBinding.viewTemperate, viewBinding.tvTemperateTitle)
            applyUnselectedStyle(viewBinding.viewCold, viewBinding.tvColdTitle)
        }
        viewBinding.viewTemperate.setOnClickListener {
            currentStep = 1
            (activity as? NewUserGuideActivity)?.setNextEnabled(true, guidePosition)
            applyUnselectedStyle(viewBinding.viewHot, viewBinding.tvHotTitle)
            applySelectedStyle(viewBinding.viewTemperate, viewBinding.tvTemperateTitle)
            applyUnselectedStyle(viewBinding.viewCold, viewBinding.tvColdTitle)
        }
        viewBinding.viewCold.setOnClickListener {
            currentStep = 2
            (activity as? NewUserGuideActivity)?.setNextEnabled(true, guidePosition)
            applyUnselectedStyle(viewBinding.viewHot, viewBinding.tvHotTitle)
            applyUnselectedStyle(viewBinding.viewTemperate, viewBinding.tvTemperateTitle)
            applySelectedStyle(viewBinding.viewCold, viewBinding.tvColdTitle)
        }
        // On small screens the three option views are given the dp_60 height.
        if (DeviceUtils.isSmallScreen()) {
            viewBinding.viewHot.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.dp_60)
            viewBinding.viewTemperate.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.dp_60)
            viewBinding.viewCold.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.dp_60)
        }
    }

    override fun startEnterAnimation() {
        // Title, options and tip start hidden and moved 200 dp to the right, so the slide starts
        // from there.
        viewBinding.tvTitle.alpha = 0f
        viewBinding.tvTitle.translationX = DimenUtils.dpToPx(200f)
        viewBinding.conWeather.alpha = 0f
        viewBinding.conWeather.translationX = DimenUtils.dpToPx(200f)
        viewBinding.guideTip.alpha = 0f
        viewBinding.guideTip.translationX = DimenUtils.dpToPx(200f)

        // The delays of 0, 150 and 300 ms bring in the title, then the options, then the tip.
        animateIn(viewBinding.tvTitle)
        animateIn(viewBinding.conWeather, startDelay = 150L)
        animateIn(viewBinding.guideTip, startDelay = 300L)
        if (activity != null && activity is NewUserGuideActivity) {
            val activity = activity as NewUserGuideActivity
            activity.onPageShown()
        }
    }

    /**
     * Returns false and leaves UserPrefs unchanged unless currentStep is 0, 1 or 2; for example, a
     * currentStep of -1 returns false.
     */
    override fun saveSelection(): Boolean {
        if (arrayOf(0, 1, 2).contains(currentStep)) {
            UserPrefs.weatherType = currentStep
            return true
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_guide_4
    }

    /**
     * Selected options get the gradient background and white text.
     */
    fun applySelectedStyle(view: View, tv: TextView) {
        view.setBackgroundResource(R.drawable.bg_guide_round_gradient_r_18)
        tv.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Unselected options get the white stroked background and grey text.
     */
    fun applyUnselectedStyle(view: View, tv: TextView) {
        view.setBackgroundResource(R.drawable.bg_round_solid_white_stroke_r_18)
        tv.setTextColor(resources.getColor(R.color.gray_6F7594))
    }

    // Slides a page view in after [startDelay] ms.
    private fun animateIn(view: View, startDelay: Long = 0L) = slideViewIn(view, startDelay)
}
