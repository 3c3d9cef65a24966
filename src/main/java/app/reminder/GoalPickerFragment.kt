/*
 * Shows a number picker with the values 1 to 100 inside the new-user guide, starting from
 * AppPreferences.unitSize and writing the chosen number back to it. okPressed reads the picker's
 * current text and stores it. It runs from the fake button's click action, from isAnimationEnabled
 * and before state is saved, so the preference follows the picker whenever the host moves on or
 * the fragment saves state. The same number goes into the saved-state Bundle and is read back in
 * onCreate, before setupViews positions the picker. The fake button's visibility and the
 * next-button style come from the NewUserGuideActivity host.
 */
package app.reminder

import app.ads.AdsInitializer
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import app.billing.ActionCallback
import app.binding2.PickerLiteBinding
import app.core.EventTracker
import app.util.AppUtils
import app.water.AppPreferences
import app.dimen.DimenConverter
import fonts.FontLoader
import app.screen.ScreenSetup as ScreenAdapter
import app.screen.ScreenSetup as SystemBarAdapter
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class GoalPickerFragment : BasePickerFragment() {
    val binding: PickerLiteBinding by ViewBindingProperty(
        { fragment: GoalPickerFragment -> PickerLiteBinding.bind(fragment.requireView()) },
        1
    )
    /**
     * Picker index i shows the number i + 1, so index 0 shows "1" and index 99 shows "100".
     */
    private val pickerValues = (1..100).map { it.toString() }.toTypedArray()
    /**
     * Starts from the stored preference; onCreate may replace it with the saved-state value before
     * setupViews uses it.
     */
    private var value = AppPreferences.unitSize
    private val saveKey = AppUtils.decodeString("", "")
    private val defaultGoal = NewUserGuideActivity.stepTwo

    override fun getLayoutId() = 2131558601

    override fun setupViews() {
        val activity = getHostActivity()

        ScreenAdapter.apply(activity)

        SystemBarAdapter.apply(activity)

        binding.titleTv.text = app.core.DisplayUtils.fromHtml(4, getHostActivity(), getString(2131887059))
        binding.numberPickerView.setContentNormalTextTypeface(
            Typeface.create(
                FontLoader.load(getHostActivity(), 2131296261),
                Typeface.NORMAL
            )
        )
        binding.numberPickerView.setContentSelectedTextTypeface(
            Typeface.create(
                FontLoader.load(getHostActivity(), 2131296261),
                Typeface.NORMAL
            )
        )
        binding.numberPickerView.setDisplayedValues(pickerValues)
        binding.numberPickerView.maxValue = pickerValues.size - 1
        binding.numberPickerView.minValue = 0
        // The index is found by matching strings: a value of 8 gives index 7. A value outside
        // 1..100 is not found, and indexOf yields -1.
        binding.numberPickerView.value = pickerValues.indexOf(value.toString())
        // A click on the fake button commits the picked number through okPressed.
        AdsInitializer.setClickAction(
            binding.fakeButton,
            ActionCallback(::okPressed)
        )

        // ORing in the flag keeps the existing paint flags and adds the underline.
        binding.tvSkip.paintFlags = binding.tvSkip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Posting defers HeightSyncTask until the picker's message queue handles it, after
        // setupViews has returned.
        binding.numberPickerView.post(HeightSyncTask(binding.numberPickerView))
    }

    /**
     * Moves three views 200dp to the right and makes them transparent, then animates them in with
     * increasing delays of none, 150 and 300.
     */
    override fun onReset() {
        binding.tvContinue.alpha = 0.0f
        binding.tvContinue.translationX = DimenConverter.dpToPx(200.0f)
        binding.clContent.alpha = 0.0f
        binding.clContent.translationX = DimenConverter.dpToPx(200.0f)
        binding.flNativeViewContainer.alpha = 0.0f
        binding.flNativeViewContainer.translationX = DimenConverter.dpToPx(200.0f)
        binding.tvContinue.animateIn()
        binding.clContent.animateIn(150L)
        binding.flNativeViewContainer.animateIn(300L)
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }

    /**
     * Commits the picked value and logs an event before reporting that animation is enabled.
     */
    override fun isAnimationEnabled(): Boolean {
        okPressed()
        EventTracker.track(getHostActivity(), AppUtils.decodeString("", ""))
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a Bundle; if the key is missing, the preference value is
        // kept.
        if (savedInstanceState != null) {
            value = savedInstanceState.getInt(saveKey, value)
        }
    }

    override fun onResume() {
        super.onResume()
        if(activity != null && activity is NewUserGuideActivity) {
        // The fake button appears only once the host's animation has played; INVISIBLE keeps its
        // layout space.
        binding.fakeButton.visibility = if((activity as NewUserGuideActivity).animationPlayed) View.VISIBLE else View.INVISIBLE
    }}

    override fun onSaveInstanceState(outState: Bundle) {
        // Commits the picker first so that the value saved to the Bundle is the latest choice.
        okPressed()
        outState.putInt(saveKey, value)
    }

    /**
     * Stops running view animations before the view is torn down.
     */
    override fun onDestroyView() {
        binding.tvContinue.animate().cancel()
        binding.clContent.animate().cancel()
        binding.flNativeViewContainer.animate().cancel()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity == null) return
        val activity = (this.activity as NewUserGuideActivity)
        // When shown, this syncs the fake button, logs an event and passes true with defaultGoal
        // to the host's next-button styling; when hidden, it passes false.
        if (isVisibleToUser) {
            binding.fakeButton.visibility = if(activity.animationPlayed) View.VISIBLE else View.INVISIBLE
            EventTracker.track(activity, AppUtils.decodeString("", ""))
            activity.updateNextButtonStyle(defaultGoal,true)
        } else {
            activity.updateNextButtonStyle(defaultGoal,false)
        }
    }

    private fun okPressed() {
        // The binding is built from requireView(), so the picker is read only while the fragment
        // is attached.
        if (!isAdded) return
        binding.numberPickerView
            .getContentByCurrValue().let {
                // The current text, such as "25", is parsed to 25 and stored both locally and in
                // the preference.
                value = it.toInt()
                AppPreferences.unitSize = value
            }
    }

}
