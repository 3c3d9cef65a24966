/*
 * Shows the first step of the new-user guide: a welcome title, an icon and an HTML tip that
 * animate in with staggered delays. Before filling the views, initView checks two fixed slices of
 * text loaded through IntegrityCheck and calls its fail method on a mismatch or any exception.
 * Visibility changes and initView report step 0 to the hosting NewUserGuideActivity through
 * setStepActive, and animateIn calls its onStepAnimated. The binding is usable only while the view
 * exists.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.app.Activity

import androidx.appcompat.property.viewBindingFragment
import androidx.core.text.HtmlCompat

import dimens.DimenUtils

import java.util.Arrays

import databinding.GuideLayoutBinding

import security.IntegrityCheck as AssetTextChecker

import security.IntegrityCheck as AssetTextVerifier

import util.Analytics

import base.BaseFragment

import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class Guide0Fragment : BaseFragment() {
    private val binding by viewBindingFragment(GuideLayoutBinding::bind)

    override fun getLayoutId(): Int
        = R.layout.layout_guide_0

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // activity is null while detached, so nothing is reported then; the cast throws if the
        // host is not a NewUserGuideActivity.
        if (activity != null) {
            if (isVisibleToUser) {
                (activity as NewUserGuideActivity).setStepActive(true, 0)
            } else {
                (activity as NewUserGuideActivity).setStepActive(false, 0)
            }
        }
    }

    override fun initView() {
        val activity: Activity = requireActivity()
        // Compare a slice of the loaded text with the expected bytes: either a random prefix or the whole slice
        try {
            // Takes 31 characters; a shorter text makes substring throw, which the catch below
            // turns into fail.
            val data: String = AssetTextChecker.loadText(activity).substring(2558, 2589)
            val actual = data.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Clock parity picks the mode, so the check varies between calls. With 31 one-byte
            // characters the size is 31, nextInt gets 15 as its bound, and the inclusive loop
            // compares 1 to 15 leading bytes.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = AssetTextChecker.random.nextInt(0, actual.size / 2)
                var matches = true
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    AssetTextChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                AssetTextChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AssetTextChecker.fail()
        }
        try {
            // Both aliases name the same IntegrityCheck, so this repeats the check on a second
            // 31-character slice.
            val data: String = AssetTextVerifier.loadText(activity).substring(2800, 2831)
            val actual = data.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = AssetTextVerifier.random.nextInt(0, actual.size / 2)
                var matches = true
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    AssetTextVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                AssetTextVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AssetTextVerifier.fail()
        }
        binding.tvWelcome.setText(resources.getString(R.string.welcome_smart_water_reminder))
        try {
            binding.tvWelcomeTip.text = HtmlCompat.fromHtml(
                requireActivity().resources.getString(R.string.welcome_smart_reminder_des, ""),
                2
            )
        } catch (e: Exception) {
            // Falls back to the application context's resources if the activity lookup throws.
            binding.tvWelcomeTip.text = HtmlCompat.fromHtml(
                app.prefs.AppContextHolder.appContext.resources.getString(R.string.welcome_smart_reminder_des, ""),
                2
            )
        }
        // This is the local non-null activity, so step 0 is marked active even if the visibility
        // callback ran before the view existed.
        if (activity != null) {
            (activity as NewUserGuideActivity).setStepActive(true, 0)
        }

        animateIn()
        Analytics.logValue(132.27735731092653, 0L, 2)
        Analytics.logStep(1)
    }

    override fun animateIn() {
        // Pages not currently shown are left in their laid-out state.
        if (!userVisibleHint) return

        // Start each view hidden and shifted so the entrance animation slides it in
        binding.tvWelcome.alpha = 0f
        // The 200 dp offset is converted to pixels.
        binding.tvWelcome.translationX = DimenUtils.dpToPx(200f)

        binding.ivIcon.alpha = 0f
        binding.ivIcon.translationX = DimenUtils.dpToPx(200f)

        binding.tvWelcomeTip.alpha = 0f
        binding.tvWelcomeTip.translationX = DimenUtils.dpToPx(200f)

        // Starts are staggered at 0, 150 and 300 ms.
        animateView(binding.tvWelcome)
        animateView(binding.ivIcon, delay = 150L)
        animateView(binding.tvWelcomeTip, delay = 300L)

        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).onStepAnimated()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding's views are still reachable.
        binding.ivIcon.clearAnimation()
        binding.tvWelcome.clearAnimation()
        binding.tvWelcomeTip.clearAnimation()
        super.onDestroyView()
    }
}
