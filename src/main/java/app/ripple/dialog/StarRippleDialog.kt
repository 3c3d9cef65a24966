/*
 * A bottom-sheet rating dialog. The constructor inflates the card layout and confirms that every
 * required view exists before building a CardBinding; if one is missing, it throws. onCreate
 * installs the layout, looks the views up into nullable fields, and puts name into the title. It
 * then wires the five choice icons and the confirm button to ClickListener instances, builds the
 * main icon's shrink and expand animators, and schedules setStage(0) after 500 ms. setStage is the
 * single place where the visible state changes: choice highlights, main icon, texts, pulse dots,
 * container visibility and the confirm button. It shares the stage, animating and pulseViews state
 * with pauseAndHidePulse.
 */
package app.ripple.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DismissAction
import app.util.AppUtils
import app.views.ViewFinder
import app.binding2.CardBinding
import bottomsheet.SheetDialog
import com.airbnb.lottie.LottieAnimationView
import com.android.ratelib.StarRippleView
import java.util.ArrayList
import rate.RateCallback as Callback
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * name is substituted into the ripple_title format string, both in onCreate and when stage 0 is
 * set.
 */
class StarRippleDialog(
    activity: Activity,
    val name: String,
    val callback: Callback
) : SheetDialog(activity) {

    /**
     * Built once in init; its content and root are installed as the dialog content in onCreate.
     */
    val binding: CardBinding

    /**
     * Created in onCreate only when mainIcon is found; while null, animateIcon does nothing.
     */
    var shrinkAnimator: ObjectAnimator? = null
    var expandAnimator: ObjectAnimator? = null
    /**
     * Filled in onCreate in the order dot_1 to dot_5, skipping any dot not found; setStage and
     * pauseAndHidePulse hide every entry.
     */
    val pulseViews = ArrayList<AppCompatImageView>()

    /**
     * These view fields stay null until onCreate runs, which is why every use goes through a safe
     * call.
     */
    var mainIcon: AppCompatImageView? = null
    var lottieView: LottieAnimationView? = null
    var titleText: AppCompatTextView? = null
    var subtitleText: AppCompatTextView? = null
    var container2: ConstraintLayout? = null

    var choice1Icon: AppCompatImageView? = null
    var choice2Icon: AppCompatImageView? = null
    var choice3Icon: AppCompatImageView? = null
    var choice4Icon: AppCompatImageView? = null
    var choice5Icon: AppCompatImageView? = null
    var confirmButton: AppCompatTextView? = null

    var pulseDot1: AppCompatImageView? = null
    var pulseDot2: AppCompatImageView? = null
    var pulseDot3: AppCompatImageView? = null
    var pulseDot4: AppCompatImageView? = null
    var pulseDot5: AppCompatImageView? = null

    var rippleView: StarRippleView? = null

    /**
     * The default setter for stage would compile to setStage(int), which clashes with the member
     * function setStage(Int) below; renaming the setter avoids that JVM signature conflict.
     */
    @set:JvmName("assignStage")
    var stage = 0
    /**
     * Set to true by every setStage call; pauseAndHidePulse acts only while it is true.
     */
    var animating = false

    init {
        // Inflated with no parent and attachToRoot false, so the view tree stands alone until
        // onCreate sets it as content.
        val inflate = layoutInflater.inflate(R.layout.card_info, null, false)
        // Throws with the resource name of the first required view that is missing
        binding = run {
            // missingId always holds the id currently being checked, and each successful lookup
            // advances it to the next id. When a check fails, it therefore names the first missing
            // view in this fixed order: choice_flipper, confirm_button, dot_1 to dot_5,
            // icon_lottie, icon_star, icon_choice_1 to 5, rate_button_text, ripple_caption,
            // ripple_subtitle, ripple_title, space1, space2, star_ripple_view.
            var missingId = R.id.choice_flipper
            // Each `as X?` cast accepts null, but a view that exists with a different type throws
            // ClassCastException rather than reaching the missing-id error below.
            if (ViewFinder.findDescendantById(R.id.choice_flipper, inflate) as ConstraintLayout? != null) {
                missingId = R.id.confirm_button
                // This confirm_button ConstraintLayout is the one handed to CardBinding as its
                // content view.
                val layout = ViewFinder.findDescendantById(R.id.confirm_button, inflate) as ConstraintLayout?
                if (layout != null) {
                    missingId = R.id.dot_1
                    if (ViewFinder.findDescendantById(R.id.dot_1, inflate) as AppCompatImageView? != null) {
                        missingId = R.id.dot_2
                        if (ViewFinder.findDescendantById(R.id.dot_2, inflate) as AppCompatImageView? != null) {
                            missingId = R.id.dot_3
                            if (ViewFinder.findDescendantById(R.id.dot_3, inflate) as AppCompatImageView? != null) {
                                missingId = R.id.dot_4
                                if (ViewFinder.findDescendantById(R.id.dot_4, inflate) as AppCompatImageView? != null) {
                                    missingId = R.id.dot_5
                                    if (ViewFinder.findDescendantById(R.id.dot_5, inflate) as AppCompatImageView? != null) {
                                        missingId = R.id.icon_lottie
                                        if (ViewFinder.findDescendantById(R.id.icon_lottie, inflate) as LottieAnimationView? != null) {
                                            missingId = R.id.icon_star
                                            if (ViewFinder.findDescendantById(R.id.icon_star, inflate) as AppCompatImageView? != null) {
                                                missingId = R.id.icon_choice_1
                                                if (ViewFinder.findDescendantById(R.id.icon_choice_1, inflate) as AppCompatImageView? != null) {
                                                    missingId = R.id.icon_choice_2
                                                    if (ViewFinder.findDescendantById(R.id.icon_choice_2, inflate) as AppCompatImageView? != null) {
                                                        missingId = R.id.icon_choice_3
                                                        if (ViewFinder.findDescendantById(R.id.icon_choice_3, inflate) as AppCompatImageView? != null) {
                                                            missingId = R.id.icon_choice_4
                                                            if (ViewFinder.findDescendantById(R.id.icon_choice_4, inflate) as AppCompatImageView? != null) {
                                                                missingId = R.id.icon_choice_5
                                                                if (ViewFinder.findDescendantById(R.id.icon_choice_5, inflate) as AppCompatImageView? != null) {
                                                                    missingId = R.id.rate_button_text
                                                                    if (ViewFinder.findDescendantById(R.id.rate_button_text, inflate) as AppCompatTextView? != null) {
                                                                        missingId = R.id.ripple_caption
                                                                        if (ViewFinder.findDescendantById(R.id.ripple_caption, inflate) as AppCompatTextView? != null) {
                                                                            missingId = R.id.ripple_subtitle
                                                                            if (ViewFinder.findDescendantById(R.id.ripple_subtitle, inflate) as AppCompatTextView? != null) {
                                                                                missingId = R.id.ripple_title
                                                                                if (ViewFinder.findDescendantById(R.id.ripple_title, inflate) as AppCompatTextView? != null) {
                                                                                    missingId = R.id.space1
                                                                                    if (ViewFinder.findDescendantById(R.id.space1, inflate) as Space? != null) {
                                                                                        missingId = R.id.space2
                                                                                        if (ViewFinder.findDescendantById(R.id.space2, inflate) as Space? != null) {
                                                                                            missingId = R.id.star_ripple_view
                                                                                            if (ViewFinder.findDescendantById(R.id.star_ripple_view, inflate) as StarRippleView? != null) {
                                                                                                // Reached only when all 21 lookups succeed; the
                                                                                                // inflated root itself is cast to ConstraintLayout,
                                                                                                // so a different root type throws here.
                                                                                                return@run CardBinding(7, layout, inflate as ConstraintLayout)
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full "package:type/entry" name of the first id that
            // failed the chain above; it is appended to the AppUtils.decodeString result to form
            // the exception message.
            val resourceName = inflate.resources.getResourceName(missingId)
            throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
        }
    }

    /**
     * super.onCreate runs first so the sheet is set up before the content and behavior are
     * configured.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        contentView = binding.content as ConstraintLayout
        setContentView(binding.root as ConstraintLayout)
        // Taps outside the sheet do not dismiss it, but the dialog stays cancelable by other
        // means, such as the back key.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // getBehavior() may return null, so the behavior settings and the sheet callback are
        // skipped in that case.
        getBehavior()?.isGestureInsetBottomIgnored = true
        getBehavior()?.addBottomSheetCallback(BackPressCallback(this, 0))

        // These lookups search the content just set, which the init check has already confirmed
        // holds each id.
        mainIcon = findViewById(R.id.icon_star)
        lottieView = findViewById(R.id.icon_lottie)
        titleText = findViewById(R.id.ripple_title)
        subtitleText = findViewById(R.id.ripple_subtitle)
        findViewById<AppCompatTextView>(R.id.ripple_caption)
        container2 = findViewById(R.id.choice_flipper)
        choice1Icon = findViewById(R.id.icon_choice_1)
        choice2Icon = findViewById(R.id.icon_choice_2)
        choice3Icon = findViewById(R.id.icon_choice_3)
        choice4Icon = findViewById(R.id.icon_choice_4)
        choice5Icon = findViewById(R.id.icon_choice_5)
        confirmButton = findViewById(R.id.rate_button_text)
        pulseDot1 = findViewById(R.id.dot_1)
        pulseDot2 = findViewById(R.id.dot_2)
        pulseDot3 = findViewById(R.id.dot_3)
        pulseDot4 = findViewById(R.id.dot_4)
        pulseDot5 = findViewById(R.id.dot_5)
        rippleView = findViewById(R.id.star_ripple_view)

        // The same formatted title is set again whenever stage 0 is entered.
        titleText?.let { tv ->
            tv.text = String.format(activity.getString(R.string.ripple_title), name)
        }

        // Only dots that were found are added, so pulseViews can hold fewer than five views.
        pulseDot1?.let { pulseViews.add(it) }
        pulseDot2?.let { pulseViews.add(it) }
        pulseDot3?.let { pulseViews.add(it) }
        pulseDot4?.let { pulseViews.add(it) }
        pulseDot5?.let { pulseViews.add(it) }

        // Disabled until setStage receives a stage other than 0.
        confirmButton?.isEnabled = false
        // Each choice icon gets its index, 0 to 4, and the confirm button gets 5; every listener
        // also receives this dialog.
        choice1Icon?.setOnClickListener(ClickListener(this, 0))
        choice2Icon?.setOnClickListener(ClickListener(this, 1))
        choice3Icon?.setOnClickListener(ClickListener(this, 2))
        choice4Icon?.setOnClickListener(ClickListener(this, 3))
        choice5Icon?.setOnClickListener(ClickListener(this, 4))
        confirmButton?.setOnClickListener(ClickListener(this, 5))

        // Both animators tween the same property on the main icon over 100 ms at a constant rate,
        // between 1.0 and 0.4. Shrink goes 1.0 to 0.4 and expand goes back. They are built only if
        // icon_star was found.
        mainIcon?.let { star ->
            shrinkAnimator = ObjectAnimator.ofFloat(star, AppUtils.decodeString("", ""), 1.0f, 0.4f).apply {
                duration = 100
                interpolator = LinearInterpolator()
            }
            expandAnimator = ObjectAnimator.ofFloat(star, AppUtils.decodeString("", ""), 0.4f, 1.0f).apply {
                duration = 100
                interpolator = LinearInterpolator()
            }
        }
        // On dismiss, DismissAction is invoked with this dialog and 9.
        setOnDismissListener(DismissAction(this, 9))

        // Handler() binds to the looper of the calling thread, here the one running onCreate, so
        // setStage(0) runs on that thread 500 ms later.
        Handler().postDelayed({ setStage(0) }, 500L)
    }

    /**
     * Does nothing unless a stage has been set. Otherwise it pauses the given animator and hides
     * every pulse dot, skipping dots that are already invisible.
     */
    fun pauseAndHidePulse(animator: ValueAnimator) {
        if (animating) {
            animator.pause()
            for (dot in pulseViews) {
                if (dot.visibility != View.INVISIBLE) {
                    dot.visibility = View.INVISIBLE
                }
            }
        }
    }

    // Update step of the last pulse dot's animator (same as the other dots)
    fun onPulseUpdate(animator: ValueAnimator) = pauseAndHidePulse(animator)

    /**
     * Records newStage, then configures the view for that stage. For stage n from 1 to 5, choices
     * 1 to n show bg_pulse_dot and the rest go through updateIcon. For example, setStage(3) marks
     * choices 1 to 3, shows choice 4 as hovered and choice 5 as active, swaps the main icon using
     * R.raw.impressed, sets the mid title and rate-suggest subtitle, and enables the confirm
     * button labelled ripple_button. Values outside 0 to 5 skip the `when` and apply only the
     * shared steps after it.
     */
    fun setStage(newStage: Int) {
        stage = newStage
        when (newStage) {
            0 -> {
                choice1Icon?.let { updateIcon(it) }
                choice2Icon?.let { updateIcon(it) }
                choice3Icon?.let { updateIcon(it) }
                choice4Icon?.let { updateIcon(it) }
                choice5Icon?.let { updateIcon(it) }
                // Stage 0 passes 0 as the resource id, unlike the other stages, which pass a raw
                // resource.
                mainIcon?.let { animateIcon(it, 0) }
                titleText?.let { tv ->
                    tv.text = String.format(activity.getString(R.string.ripple_title), name)
                }
                subtitleText?.setText(R.string.ripple_tap_star)
            }
            1 -> {
                choice1Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice2Icon?.let { updateIcon(it) }
                choice3Icon?.let { updateIcon(it) }
                choice4Icon?.let { updateIcon(it) }
                choice5Icon?.let { updateIcon(it) }
                mainIcon?.let { animateIcon(it, R.raw.sad) }
                titleText?.setText(R.string.ripple_title_low)
                subtitleText?.setText(R.string.ripple_hint)
            }
            2 -> {
                choice1Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice2Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice3Icon?.let { updateIcon(it) }
                choice4Icon?.let { updateIcon(it) }
                choice5Icon?.let { updateIcon(it) }
                mainIcon?.let { animateIcon(it, R.raw.meh) }
                titleText?.setText(R.string.ripple_title_low)
                subtitleText?.setText(R.string.ripple_hint)
            }
            3 -> {
                choice1Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice2Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice3Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice4Icon?.let { updateIcon(it) }
                choice5Icon?.let { updateIcon(it) }
                mainIcon?.let { animateIcon(it, R.raw.impressed) }
                titleText?.setText(R.string.ripple_title_mid)
                subtitleText?.setText(R.string.ripple_rate_suggest)
            }
            4 -> {
                choice1Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice2Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice3Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice4Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice5Icon?.let { updateIcon(it) }
                mainIcon?.let { animateIcon(it, R.raw.heart) }
                titleText?.setText(R.string.rateus_happy_title)
                subtitleText?.setText(R.string.rateus_happy_msg)
            }
            5 -> {
                choice1Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice2Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice3Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice4Icon?.setImageResource(R.drawable.bg_pulse_dot)
                choice5Icon?.setImageResource(R.drawable.bg_pulse_dot)
                mainIcon?.let { animateIcon(it, R.raw.party) }
                titleText?.setText(R.string.rateus_title)
                subtitleText?.setText(R.string.rateus_msg)
            }
        }

        // These run for every stage, so after any setStage call pauseAndHidePulse is active and
        // the ripple view is marked running.
        animating = true
        rippleView?.running = true

        for (dot in pulseViews) {
            if (dot.visibility != View.INVISIBLE) {
                dot.visibility = View.INVISIBLE
            }
        }

        // The choice container is hidden only at stage 5 and shown only at stage 0; stages 1 to 4
        // leave its visibility unchanged.
        if (newStage == 5) {
            container2?.visibility = View.GONE
        } else if (newStage == 0) {
            container2?.visibility = View.VISIBLE
        }

        // Enabled for every stage except 0; the label switches to rateus_button_positive only at
        // stage 5.
        confirmButton?.isEnabled = newStage != 0
        confirmButton?.setText(if (newStage == 5) R.string.rateus_button_positive else R.string.ripple_button)
    }

    /**
     * The comparison is against the choice5Icon field, so only the last choice gets the active
     * drawable and every other unselected choice shows the hovered one.
     */
    fun updateIcon(imageView: AppCompatImageView) {
        if (imageView == choice5Icon) {
            imageView.setImageResource(R.drawable.bg_pulse_dot_active)
        } else {
            imageView.setImageResource(R.drawable.bg_pulse_dot_hovered)
        }
    }

    /**
     * Adds a new ImageVisibilityAnimatorListener, carrying icon and resId, to the shared shrink
     * animator on each call and then starts it. If shrinkAnimator is null, which happens when
     * icon_star was not found in onCreate, nothing happens.
     */
    fun animateIcon(icon: AppCompatImageView, resId: Int) {
        shrinkAnimator?.let { shrink ->
            shrink.addListener(ImageVisibilityAnimatorListener(this, icon, resId))
            shrink.start()
        }
    }
}
