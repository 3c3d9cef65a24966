/*
 * Runs one onboarding page where the user picks a cup size (modes 0, 1 and 2), with a sub-choice
 * under mode 1, and stores the choice in AppPreferences as a cupSize and unitType pair. initViews
 * checks the app signature, adapts the layout for small screens, rebuilds the selection from the
 * stored unitType and wires the click handlers. setMode and selectOption keep the mode and
 * selectedOption fields and the views in step, and they tell the hosting NewUserGuideActivity to
 * update its next button. onSaveInstanceState and isAnimationEnabled both turn the current choice
 * back into preference values, and isAnimationEnabled also logs tracking events.
 */
package app.reminder

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ads.AdsInitializer
import app.binding2.GroupFragmentBinding
import app.core.EventTracker
import app.security.SignatureVerifier
import app.screen.ScreenSetup as ActivitySetup
import strings.StringDecoder
import androidx.fragment.app.Fragment
import viewbinding.ViewBindingProperty
import app.dimen.DimenConverter
import app.water.AppPreferences
import java.util.Arrays
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class UserGuideFragment : BasePickerFragment() {
    /**
     * The binding is created from requireView, so it can only be read while the fragment has a
     * view, from initViews until onDestroyView.
     */
    val binding: GroupFragmentBinding by ViewBindingProperty({ fragment: Fragment -> GroupFragmentBinding.bind(fragment.requireView()) }, 1)
    /**
     * Starts from the stored cupSize, and a saved bundle in onCreate can override it. setMode(-1)
     * is never called here, yet setUserVisibleHint treats -1 as "no choice".
     */
    private var mode: Int = AppPreferences.cupSize
    private var selectedOption = 0 // 0 = none selected
    /**
     * Bundle key under which mode survives recreation.
     */
    private val stateKey = StringDecoder.decode("", "")
    /**
     * Page index passed to every updateNextButtonStyle call.
     */
    val startPage: Int = NewUserGuideActivity.stepOne

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Falls back to the current mode when the key is absent.
            mode = savedInstanceState.getInt(stateKey, mode)
        }
    }

    override fun onDestroyView() {
        // Stops the three entrance animations started in onReset before the view is torn down.
        binding.s.animate().cancel()
        binding.d.clearAnimation()
        binding.f.clearAnimation()
        val view: String = StringDecoder.decode("", "")
        println(view)

        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()

        if (activity != null && activity is NewUserGuideActivity) {
            // The t view is shown only after the host activity reports that its animation has
            // played.
            binding.t.visibility = if ((activity as NewUserGuideActivity).animationPlayed) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateKey, mode)

        // Save cupSize and unitType to AppPreferences based on mode and selectedOption
        when (mode) {
            0 -> {
                AppPreferences.cupSize = 0
                AppPreferences.unitType = 0
            }
            1 -> {
                AppPreferences.cupSize = 1
                // Mode 1 turns selectedOption 0, 1 and 2 into unitType 1, 3 and 4. initViews
                // reverses this mapping.
                when (selectedOption) {
                    0 -> AppPreferences.unitType = 1
                    1 -> AppPreferences.unitType = 3
                    2 -> AppPreferences.unitType = 4
                }
            }
            2 -> {
                AppPreferences.cupSize = 2
                AppPreferences.unitType = 2
            }
        }

        super.onSaveInstanceState(outState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (activity != null) {
            val guideActivity = activity as NewUserGuideActivity
            if (isVisibleToUser) {
                binding.t.visibility = if ((activity as NewUserGuideActivity).animationPlayed) View.VISIBLE else View.INVISIBLE
            }
            if (isVisibleToUser) {
                EventTracker.trackIfEnabled(guideActivity, StringDecoder.decode("", ""))
            }
            val pageIndex: Int = startPage
            // The next button gets true only while this page is visible and some mode is set.
            // Hiding the page always sends false.
            if (isVisibleToUser && mode != -1) {
                guideActivity.updateNextButtonStyle(pageIndex, true)
            } else {
                guideActivity.updateNextButtonStyle(pageIndex, false)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_container_zzz

    override fun initViews() {
        val provideContext: Activity = requireHostActivity()

        // Signature check: stops the app when the signing data does not match
        try {
            // Takes the 31 characters at offsets 2540 to 2570 of the signature string. An input
            // that is too short throws, and the catch below then calls fail.
            val signature = SignatureVerifier.signatureString(provideContext).substring(2540, 2571)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // An even millisecond clock compares only a random prefix of the bytes. Otherwise the
            // whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The limit falls in [0, size/2). For 31 bytes it is 0 to 14, so bytes 0 through
                // limit are compared.
                val limit = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > limit) {
                        // This marker means every compared byte matched. Any mismatch leaves 16,
                        // and the xor test below then calls fail.
                        result = 0x8000000
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        ActivitySetup.prepare(provideContext)

        // Compact screens get fewer text lines, 60dp-tall k and i views and a smaller top margin
        // on n.
        if (app.core.DisplayUtils.isSmallScreen()) {
            binding.s.maxLines = 1
            binding.r.maxLines = 3
            binding.k.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_60)
            binding.i.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_60)
            binding.n.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = resources.getDimensionPixelOffset(R.dimen.margin_20)
            }
        }

        // Rebuilds the selection from the stored unitType. For example, 3 gives mode 1 with option
        // 1 checked and 4 gives mode 1 with option 2. Any other value is used as the mode
        // directly, so 1 gives mode 1 with no option checked.
        when (AppPreferences.unitType) {
            3 -> {
                setMode(1)
                binding.h.setImageResource(R.drawable.badge_focused)
                binding.g.setImageResource(R.drawable.radio_unchecked)
                // Set directly rather than through selectOption, which would toggle the value.
                selectedOption = 1
            }
            4 -> {
                setMode(1)
                binding.g.setImageResource(R.drawable.badge_focused)
                binding.h.setImageResource(R.drawable.radio_unchecked)
                selectedOption = 2
            }
            else -> {
                setMode(AppPreferences.unitType)
            }
        }

        // Click listeners
        binding.k.setOnClickListener { setMode(0) }
        binding.i.setOnClickListener { setMode(1) }
        binding.c.setOnClickListener { setMode(2) }
        binding.b.setOnClickListener { selectOption(1) }
        // Each of n, o and t gets a ViewCallback holding this fragment and a distinct index 0, 1
        // or 2.
        AdsInitializer.setClickAction(binding.n, ViewCallback(this, 0))
        AdsInitializer.setClickAction(binding.o, ViewCallback(this, 1))
        binding.r.text = app.core.DisplayUtils.fromHtml(
            4,
            requireHostActivity(),
            getString(R.string.txt_fill_exactly)
        )
        AdsInitializer.setClickAction(binding.t, ViewCallback(this, 2))
        // OR-ing in 8, Paint.UNDERLINE_TEXT_FLAG, underlines q and keeps its other paint flags.
        binding.q.paintFlags = binding.q.paintFlags or 8

    }

    override fun onReset() {

        // Each of the three views starts transparent and 200dp to the right. animateIn then
        // receives them with increasing values 0, 150 and 300.
        binding.s.alpha = 0f
        binding.s.translationX = DimenConverter.dpToPx(200f)
        binding.d.alpha = 0f
        binding.d.translationX = DimenConverter.dpToPx(200f)
        binding.f.alpha = 0f
        binding.f.translationX = DimenConverter.dpToPx(200f)
        animateIn(binding.s, 0)
        animateIn(binding.d, 150)
        animateIn(binding.f, 300)
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }

    /**
     * Writes the preferences for the current mode, as onSaveInstanceState does, and returns true
     * only for modes 0, 1 and 2. For example, mode 1 with selectedOption 2 stores cupSize 1 and
     * unitType 4 and returns true. A mode-specific event is logged only when result is true, and
     * the final event is logged in every case.
     */
    override fun isAnimationEnabled(): Boolean {
        var result: Boolean
        var key: String
        if (mode == 0) {
            AppPreferences.cupSize = 0
            AppPreferences.unitType = 0
            key = StringDecoder.decode("", "")
            result = true
        } else {
            result = false
            key = ""
        }
        if (mode == 1) {
            AppPreferences.cupSize = 1
            AppPreferences.unitType = when (selectedOption) {
                1 -> {
                    key = StringDecoder.decode("", "")
                    3
                }
                2 -> {
                    key = StringDecoder.decode("", "")
                    4
                }
                else -> {
                    key = StringDecoder.decode("", "")
                    1
                }
            }
            result = true
        }
        if (mode == 2) {
            AppPreferences.cupSize = 2
            AppPreferences.unitType = 2
            key = StringDecoder.decode("", "")
            result = true
        }
        if (result) {
            EventTracker.trackIfEnabled(requireHostActivity(), key)
        }
        EventTracker.trackIfEnabled(requireHostActivity(), StringDecoder.decode("", ""))
        return result
    }

    /**
     * resetViews runs first in each known mode, so only the chosen cup stays highlighted. Another
     * value only stores the mode and refreshes the next button.
     */
    fun setMode(newMode: Int) {
        mode = newMode
        when (newMode) {
            0 -> { // Small cup
                resetViews()
                binding.k.setImageResource(R.drawable.small_cup_active)
                binding.p.setTextColor(resources.getColor(R.color.text_color_purple))
                binding.l.visibility = View.VISIBLE
            }
            1 -> { // Medium cup
                resetViews()
                binding.i.setImageResource(R.drawable.medium_cup_active)
                binding.m.setTextColor(resources.getColor(R.color.text_color_purple))
                binding.j.visibility = View.VISIBLE
                binding.e.visibility = View.VISIBLE
                // Mode 1 hides o and shows j and e. resetViews reverses these changes when the
                // mode changes.
                binding.o.visibility = View.GONE
            }
            2 -> { // Large cup
                resetViews()
                binding.o.setTextColor(resources.getColor(R.color.white))
                binding.o.setBackgroundDrawable(resources.getDrawable(R.drawable.round_drawable_rect_blue_gradient_dark_4))
                binding.n.setTextColor(resources.getColor(R.color.white))
                binding.n.setBackgroundDrawable(resources.getDrawable(R.drawable.round_drawable_rect_blue_gradient_dark_4))
            }
        }
        // Update the "Next" button style based on the new mode
        if (activity != null) {
            (activity as NewUserGuideActivity).updateNextButtonStyle(startPage, true)
        }
    }

    fun selectOption(option: Int) {
        // Selecting the current option again clears it
        selectedOption = if (option == selectedOption) 0 else option

        when (selectedOption) {
            0 -> {
                binding.g.setImageResource(R.drawable.radio_unchecked)
                binding.h.setImageResource(R.drawable.radio_unchecked)
            }
            1 -> {
                binding.h.setImageResource(R.drawable.badge_focused)
                binding.g.setImageResource(R.drawable.radio_unchecked)
            }
            2 -> {
                binding.g.setImageResource(R.drawable.badge_focused)
                binding.h.setImageResource(R.drawable.radio_unchecked)
            }
        }
    }

    /**
     * Returns every cup view, label and the n and o buttons to their inactive look. The visibility
     * changes made in setMode are undone here as well.
     */
    fun resetViews() {
        binding.k.setImageResource(R.drawable.small_cup_inactive)
        binding.p.setTextColor(resources.getColor(R.color.text_color_light))
        binding.l.visibility = View.GONE
        binding.i.setImageResource(R.drawable.medium_cup_inactive)
        binding.m.setTextColor(resources.getColor(R.color.text_color_light))
        binding.j.visibility = View.GONE
        binding.e.visibility = View.INVISIBLE
        binding.o.visibility = View.VISIBLE
        binding.o.setTextColor(resources.getColor(R.color.text_color_light))
        binding.o.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_square_gradient_purple))
        binding.n.setTextColor(resources.getColor(R.color.text_color_light))
        binding.n.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_square_gradient_purple))
    }

    companion object {
        /** The fragment's delegated properties (the view binding). */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<*>> = arrayOf(UserGuideFragment::binding)
    }
}
