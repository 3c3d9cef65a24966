/*
 * Onboarding page on which the user picks one of four cards, numbered 0 to 3; each card is made of
 * a container view plus two text views. The choice lives in selectedStep, which starts from
 * DrinkPreferences.drinkCount, is restored from the saved state in onCreate, and is written back
 * to drinkCount by isAnimationEnabled and onSaveInstanceState. onReset slides three views in from
 * the right, and onHiddenChanged and onResume keep the host NewUserGuideActivity's next button and
 * the visibility of q in step with the page. Each selection restyles every card, so at most one
 * card is highlighted at a time.
 */
package app.reminder

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.action.GuideClickAction
import app.ads.AdsInitializer
import app.binding2.UserGuideFragment2Binding
import app.core.EventTracker
import viewbinding.ViewBindingProperty
import app.dimen.DimenConverter
import app.startup.ShowGuideRunnable
import app.util.AppUtils
import app.water.AppPreferences as DrinkPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class UserGuideFragment2 : BasePickerFragment() {

    val bindingDelegate = ViewBindingProperty(UserGuideFragment2Binding::bind, 1)
    val binding: UserGuideFragment2Binding by bindingDelegate
    /**
     * Onboarding can come back to this page with the earlier choice still selected, because this
     * value starts from the stored count.
     */
    var selectedStep = DrinkPreferences.drinkCount
    /**
     * The same key is used for writing in onSaveInstanceState and reading in onCreate, so the
     * saved selection comes back after recreation.
     */
    val stateKey = AppUtils.decodeString("", "")

    /**
     * Identifies this page to the host activity when updateNextButtonStyle is called.
     */
    val initialStep: Int = NewUserGuideActivity.stepFour
    val guidePage get() = initialStep
    override fun getLayoutId(): Int =
        R.layout.ac_user_guide_2

    override fun setupViews() {
        binding.o.text = app.core.DisplayUtils.fromHtml(4, requireActivity(), getString(R.string.settings_label))
        // All four cards are reset to the default style first, so only the card picked below ends
        // up highlighted.
        applyDefaultStyle(binding.s, binding.i, binding.h)
        applyDefaultStyle(binding.u, binding.n, binding.m)
        applyDefaultStyle(binding.t, binding.k, binding.j)
        applyDefaultStyle(binding.r, binding.g, binding.f)

        // A stored count outside 0 to 3 leaves every card in the default style.
        when (DrinkPreferences.drinkCount) {
            0 -> applyHighlightStyle(binding.s, binding.i, binding.h)
            1 -> applyHighlightStyle(binding.u, binding.n, binding.m)
            2 -> applyHighlightStyle(binding.t, binding.k, binding.j)
            3 -> applyHighlightStyle(binding.r, binding.g, binding.f)
        }

        binding.m.text = resources.getString(
            R.string.ft_reminder_body,
            AppUtils.decodeString("", "")
        )

        binding.f.text = resources.getString(
            2131886616,
            AppUtils.decodeString("", "")
        )

        // Each card's listener records its index and highlights itself while resetting the other
        // three cards.
        binding.s.setOnClickListener {
            selectedStep = 0
            applyHighlightStyle(binding.s, binding.i, binding.h)

            applyDefaultStyle(binding.u, binding.n, binding.m)
            applyDefaultStyle(binding.t, binding.k, binding.j)
            applyDefaultStyle(binding.r, binding.g, binding.f)
        }

        binding.u.setOnClickListener {
            selectedStep = 1
            applyHighlightStyle(binding.u, binding.n, binding.m)

            applyDefaultStyle(binding.s, binding.i, binding.h)
            applyDefaultStyle(binding.t, binding.k, binding.j)
            applyDefaultStyle(binding.r, binding.g, binding.f)
        }

        binding.t.setOnClickListener {
            selectedStep = 2
            applyHighlightStyle(binding.t, binding.k, binding.j)

            applyDefaultStyle(binding.s, binding.i, binding.h)
            applyDefaultStyle(binding.u, binding.n, binding.m)
            applyDefaultStyle(binding.r, binding.g, binding.f)
        }

        binding.r.setOnClickListener {
            selectedStep = 3
            applyHighlightStyle(binding.r, binding.g, binding.f)

            applyDefaultStyle(binding.s, binding.i, binding.h)
            applyDefaultStyle(binding.u, binding.n, binding.m)
            applyDefaultStyle(binding.t, binding.k, binding.j)
        }

        AdsInitializer.setClickAction(binding.q, GuideClickAction(this, 16))

        // The OR keeps the existing paint flags and only adds the underline.
        binding.l.paintFlags = binding.l.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // On small screens, e and the four cards get the shorter heights from the dimension
        // resources.
        if (app.core.DisplayUtils.isSmallScreen()) {
            binding.e.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.reminder_style_layout_height)
            binding.s.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.ft_finish_style_layout_height)
            binding.u.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.ft_finish_style_layout_height)
            binding.t.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.ft_finish_style_layout_height)
            binding.r.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.ft_finish_style_layout_height)
        }

        // Posting defers the runnable until the view's message queue runs it, which is after the
        // current setup finishes.
        binding.c.post(
            ShowGuideRunnable(this, 9))
    }

    override fun isAnimationEnabled(): Boolean {
        // Copies the selection into drinkCount only for indexes 0 to 3; any other value returns
        // false and logs nothing. For example, a selectedStep of 2 stores 2, tracks the event and
        // returns true.
        when (selectedStep) {
            0 -> DrinkPreferences.drinkCount = 0
            1 -> DrinkPreferences.drinkCount = 1
            2 -> DrinkPreferences.drinkCount = 2
            3 -> DrinkPreferences.drinkCount = 3
            else -> return false
        }
        val context = requireActivity()
        EventTracker.trackIfEnabled(context, AppUtils.decodeString("", ""))
        return true
    }

    override fun onReset() {
        binding.p.alpha = 0f
        // Each view starts invisible and 200dp to the right, so animateIn can bring it into place.
        binding.p.translationX = DimenConverter.dpToPx(200f)

        binding.c.alpha = 0f
        binding.c.translationX = DimenConverter.dpToPx(200f)

        binding.b.alpha = 0f
        binding.b.translationX = DimenConverter.dpToPx(200f)

        animateIn(binding.p)
        // Staggered delays of 0, 150 and 300 ms make p, c and b enter one after another.
        animateIn(binding.c, delay = 150L)
        animateIn(binding.b, delay = 300L)

        // The next button is animated only when the host is a NewUserGuideActivity.
        if (activity != null && activity is NewUserGuideActivity) {
            (activity as NewUserGuideActivity).animateNextButtonIn()
        }
    }

    fun applyHighlightStyle(
        mainView: View,
        title: TextView,
        subtitle: TextView
    ) {
        mainView.setBackgroundResource(R.drawable.bg_item_user_guide_ft_finish_highlight)
        title.setTextColor(resources.getColor(R.color.white))
        subtitle.setTextColor(resources.getColor(R.color.white))
    }

    fun applyDefaultStyle(
        mainView: View,
        title: TextView,
        subtitle: TextView
    ) {
        mainView.setBackgroundResource(R.drawable.background_item_user_guide_ft_finish)
        title.setTextColor(resources.getColor(R.color.tw__solid_white))
        subtitle.setTextColor(resources.getColor(R.color.tw__solid_white))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The bundle is null on first creation, so selectedStep keeps the value taken from
        // drinkCount.
        if (bundle != null) {
            selectedStep = bundle.getInt(stateKey)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateKey, selectedStep)
        // Persists the selection so the stored count matches what was on screen when the state was
        // saved.
        when (selectedStep) {
            0 -> DrinkPreferences.drinkCount = 0
            1 -> DrinkPreferences.drinkCount = 1
            2 -> DrinkPreferences.drinkCount = 2
            3 -> DrinkPreferences.drinkCount = 3
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (activity == null) return

        // This cast throws if the host is any other activity type, so this page must be hosted by
        // NewUserGuideActivity.
        val guideActivity = activity as NewUserGuideActivity
        if (!hidden) {
            // q stays invisible until the host reports that its animation has played.
            binding.q.visibility =
                if (!(activity as NewUserGuideActivity).animationPlayed) View.INVISIBLE else View.VISIBLE

            EventTracker.trackIfEnabled(guideActivity, AppUtils.decodeString("", ""))

            // Any selection other than -1 gives the next button its enabled style; hiding the page
            // always gives it the disabled style.
            if (selectedStep != -1) {
                guideActivity.updateNextButtonStyle(initialStep, true)
            } else {
                guideActivity.updateNextButtonStyle(initialStep, false)
            }
        } else {
            guideActivity.updateNextButtonStyle(initialStep, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is NewUserGuideActivity) {
            binding.q.visibility =
                if (!(activity as NewUserGuideActivity).animationPlayed) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Running animations are stopped before super releases the view hierarchy, so they do not
        // keep acting on discarded views.
        binding.p.animate().cancel()
        binding.c.clearAnimation()
        binding.b.clearAnimation()
        super.onDestroyView()
    }
}
