/*
 * Runs the first page of the new-user guide. It fills and underlines the page's texts and slides
 * three views in one after another. It also keeps the host NewUserGuideActivity's skip button and
 * next-button style in step with whether the page is visible. initView compares a slice of the app
 * signature with expected bytes and calls fail on a mismatch or an exception, then writes a fixed
 * weight and unit to WeightPrefs. onPause clears the animations that onReset starts.
 */
package app.reminder

import android.app.Activity
import android.graphics.Paint
import android.view.View
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import app.binding2.ClockFragmentBinding
import app.core.EventTracker
import app.util.ClickUtils as AppBilling
import app.dimen.DimenConverter
import weight.WeightPrefs
import app.security.SignatureVerifier as SignatureChecker
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import java.util.Arrays

class NewUserGuideFragment() : BasePickerFragment() {

    val binding: ClockFragmentBinding by ViewBindingProperty(ClockFragmentBinding::bind, 1)

    override fun getLayoutId(): Int = R.layout.clock_fragment

    override fun onPause() {
        // Stops the entrance animations started in onReset so they do not keep running while
        // paused.
        binding.b.clearAnimation()
        binding.d.clearAnimation()
        binding.e.clearAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is NewUserGuideActivity) {
            // The skip view (f) is shown only when the host activity's skipVisible is true;
            // otherwise it is made invisible so it still keeps its space.
            binding.f.visibility = if (!(activity as NewUserGuideActivity).skipVisible) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The two events are logged before the null check below, so they are recorded even when
        // the view does not exist yet.
        if (isVisibleToUser) {
            EventTracker.logEvent(app.prefs.AppContextHolder.appContext, AppUtils.decodeString("", ""))
            EventTracker.recordEvent(app.prefs.AppContextHolder.appContext, AppUtils.decodeString("", ""))
        }
        if (activity == null || view == null) {
            return
        }
        // The cast here is unchecked, unlike in onResume, so this path requires the host to be a
        // NewUserGuideActivity.
        val guideActivity = activity as NewUserGuideActivity
        if (isVisibleToUser) {
            binding.f.visibility = if (!(activity as NewUserGuideActivity).skipVisible) View.INVISIBLE else View.VISIBLE
        }

        if (isVisibleToUser) {
            // Step 0's next-button style follows this page's visibility: active when shown,
            // inactive when hidden.
            guideActivity.updateNextButtonStyle(0, true)
        } else {
            guideActivity.updateNextButtonStyle(0, false)
        }
    }

    override fun initView() {
        val hostActivity: Activity = requireActivity()
        checkNotNull(hostActivity)
        // Compares part of the app signature with the expected value and aborts on mismatch.
        try {
            val signature = SignatureChecker.getSignature(hostActivity).substring(421, 452)
            val bytes = signature.toByteArray()
            val expected = "".toByteArray()
            // An even current millisecond picks a prefix comparison of random length, up to half
            // the slice; an odd one compares the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureChecker.random.nextInt(0, bytes.size / 2)
                var i = 0
                val result: Int
                while (true) {
                    // Getting past the limit with no mismatch sets the value that passes the xor
                    // test below, while a mismatch sets 16, which fails it.
                    if (i > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }

        binding.d.text = resources.getString(R.string.new_user_guide_one_1)
        binding.e.text = app.core.DisplayUtils.fromHtml(12, requireActivity(), getString(R.string.new_user_guide_one_2))
        AppBilling.setClickListener(binding.f) { EventTracker.whenNewUserDoClick() }
        binding.c.setPaintFlags(binding.c.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        if (activity != null) {
            (activity as NewUserGuideActivity).updateNextButtonStyle(0, true)
        }
        // Runs the entrance animation once at setup, in addition to any later reset.
        onReset()

        WeightPrefs.recordWeight(132.27735731092653)
        WeightPrefs.setWeightUnit(1)
    }

    override fun onReset() {
        // Returns early when the fragment is detached, since the binding views are then
        // unavailable.
        if (!isAdded) return
        // Each of the three views starts transparent and offset 200dp to the right before it is
        // animated back.
        binding.d.alpha = 0f
        binding.d.translationX = DimenConverter.dpToPx(200f)
        binding.b.alpha = 0f
        binding.b.translationX = DimenConverter.dpToPx(200f)
        binding.e.alpha = 0f
        binding.e.translationX = DimenConverter.dpToPx(200f)
        // The views start in the order d, b, e, with staggered values 0, 150 and 300.
        animateIn(binding.d, 0L)
        animateIn(binding.b, 150L)
        animateIn(binding.e, 300L)
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }
}
