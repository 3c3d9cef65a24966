/*
 * Shows one insight result screen, built from an InsightBean passed in the launching intent.
 * onCreate first runs two signature checks, each of which calls fail() on a mismatch or on any
 * exception. It then reads the bean and takes its cId as an index into the InsightStyles text,
 * background and button lists, which set the colors. The No and Yes views act as a two-way choice
 * with a short pulse animation, and the close button finishes the activity.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.property.viewBindingActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import base.BaseActivity
import config.LovelyUtils
import databinding.ActivityInsightResultBinding
import app.security.SignatureVerifier as SignatureGuard
import insight.InsightStyles
import java.util.Arrays
import app.security.SignatureVerifier as SignatureCheck
import tracking.ScreenTracker as ActivityTracker
import strings.StringDecoder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean

class InsightResultActivity : BaseActivity() {

    private val binding by viewBindingActivity(ActivityInsightResultBinding::bind)

    /**
     * Set in onCreate before any click listener is registered, so the !! in the listeners depends
     * on that order.
     */
    private var insightBean: InsightBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_insight_result
    }

    override fun onCreate() {
        // Integrity check: compares part of the app signature with the expected bytes,
        // either a random prefix or the whole range
        try {
            // Takes the characters from 615 up to but not including 646, which is 31 characters; a
            // shorter signature throws and ends up in the catch below.
            val signature = SignatureCheck.getSignature(this).substring(615, 646)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            // The parity of the clock picks the mode: an even millisecond compares only a random
            // prefix, and an odd one compares the whole array.
            if (System.currentTimeMillis() % 2 == 0L) {
                // nextInt excludes its upper bound. With 31 bytes, size/2 is 15, so end falls in
                // 0..14 and the inclusive loop checks 1 to 15 leading bytes.
                val end = SignatureCheck.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureCheck.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            // Any failure here, whether the lookup, the substring or an index out of range, counts
            // as a failed check.
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // Second check on the same scheme, over characters 1755 up to but not including 1786,
            // through the other alias.
            val signature = SignatureGuard.getSignature(this).substring(1755, 1786)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureGuard.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureGuard.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.fail()
        }
        // The cast throws if the extra is missing or of another type, so the activity needs a bean
        // to start.
        val bean = intent.getSerializableExtra(StringDecoder.decode("", "")) as InsightBean
        insightBean = bean
        // The color resolves once and is captured by both click lambdas, which use it to reset the
        // label that is not selected.
        val color = ContextCompat.getColor(this, InsightStyles.textColorList[bean.cId].toInt())
        binding.root.setBackgroundResource(InsightStyles.backgroundResList[insightBean!!.cId].toInt())
        binding.ivBg.setImageResource(insightBean!!.pic)
        binding.tvTitle.setText(insightBean!!.title)
        binding.tvTitle.setTextColor(color)
        binding.tvQ.setTextColor(color)
        binding.tvNo.setTextColor(color)
        binding.tvYes.setTextColor(color)
        binding.vNo.apply {
            setRoundBackground(R.color.white_50)
            // Paints No as selected and Yes as not selected, so only one option looks chosen after
            // each tap.
            app.util.ClickUtils.setOnSingleClick(this, {
                binding.tvNo.setTextColor(ContextCompat.getColor(this@InsightResultActivity, R.color.white))
                binding.tvYes.setTextColor(color)
                binding.vNo.setRoundBackground(InsightStyles.buttonColorList[insightBean!!.cId].toInt())
                binding.vYes.setRoundBackground(R.color.white_50)
                // All four animators run at once for 600 ms, and each goes 1.0 to 1.1 to 1.0, so
                // the view ends at its starting value.
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(
                            binding.vNo, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        ), ObjectAnimator.ofFloat(
                            binding.vNo, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        ), ObjectAnimator.ofFloat(
                            binding.ivNo, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        ), ObjectAnimator.ofFloat(
                            binding.ivNo, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        )
                    )
                    duration = 600
                    start()
                }
            })
        }
        binding.vYes.apply {
            setRoundBackground(R.color.white_50)
            // Mirror of the No handler with the roles swapped.
            app.util.ClickUtils.setOnSingleClick(this, {
                binding.tvNo.setTextColor(color)
                binding.tvYes.setTextColor(ContextCompat.getColor(this@InsightResultActivity, R.color.white))
                binding.vNo.setRoundBackground(R.color.white_50)
                binding.vYes.setRoundBackground(InsightStyles.buttonColorList[insightBean!!.cId].toInt())
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(
                            binding.vYes, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        ), ObjectAnimator.ofFloat(
                            binding.vYes, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        ), ObjectAnimator.ofFloat(
                            binding.ivYes, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        ), ObjectAnimator.ofFloat(
                            binding.ivYes, StringDecoder.decode("", ""), 1.0f, 1.1f, 1.0f
                        )
                    )
                    duration = 600
                    start()
                }
            })
        }
        binding.tvStudy.setTextColor(color)
        binding.tvStudyContent0.setTextColor(color)
        binding.tvStudyContent1.setTextColor(color)
        binding.tvStudyContent2.setTextColor(color)
        binding.tvStudyContent3.setTextColor(color)
        binding.btnClose.apply {
            // Uses the same entry from the button list as the selected answer, so the close button
            // matches the highlight.
            val buttonColor = InsightStyles.buttonColorList[insightBean!!.cId].toInt()
            setRoundBackground(buttonColor)
            app.util.ClickUtils.setOnSingleClick(this, { finish() })
        }
        binding.tvTips.apply {
            // Only ever makes the view visible and never hides it, so otherwise its visibility
            // comes from the layout.
            if (LovelyUtils.instance.shouldShowTips()) {
                isVisible = true
            }
            setTextColor(color)
        }
    }

    /**
     * Sets the status bar color and light style, then pads the root.
     */
    override fun applySystemBars() {
        StringDecoder.setStatusBarColor(this)
        StringDecoder.setStatusBarLight(this)
        StringDecoder.setStatusBarPadding(binding.root, false, 1)
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to the tracker each time it comes to the foreground.
        ActivityTracker.onResume(this)
    }

    // Rounded background in the given color resource with the dp_24 corner radius
    private fun View.setRoundBackground(colorRes: Int) {
        // getDimension returns pixels, so the radius follows the screen density.
        val radius = resources.getDimension(R.dimen.dp_24)
        background = GradientDrawable().apply {
            // The color resolves through the app context held by AppContextHolder, not through the
            // view's own context.
            setColor(ContextCompat.getColor(app.prefs.AppContextHolder.appContext, colorRes))
            cornerRadius = radius
        }
    }
}
