/*
 * Runs the new-user guide as a pager of ten page fragments, with currentStep kept equal to the
 * shown page. It also shows a native ad, gates one step on notification permission and logs an
 * analytics event per step. handleNextClick and goToNextStep move forward, and leaving the last
 * page opens NewUserGuideDoneActivity. onBackPressed steps back, exits at the welcome page and
 * finishes at step nine. The step, the skipped flag, the animation flag and the checkmark's
 * visibility are written in onSaveInstanceState and read back in restoreState. onResume restarts
 * the activity when the locale's language has changed, and it plays the checkmark animation at
 * most once per pending flag.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import app.activity.EdgeToEdgeActivity
import app.ads4.JsonArrayParser
import app.ads4.SecondaryAdUnit
import app.binding2.GuideBinding
import app.billing.ActionCallback
import app.billing.PurchaseManager
import app.dimen.DimenConverter
import app.exit.ExitHandler
import app.launch.PostNotificationPermission
import language.Languages
import app.reminder.BasePickerFragment
import app.text.TextEncoder
import app.ui.tasks.AnimatorCallbacks
import app.ui.tasks.AnimatorUpdateDispatcher
import app.ui.tasks.GuideActivityCallbacks
import app.ui.tasks.GuideBindingInflater
import app.ui.tasks.GuideClickListener
import app.ui.tasks.NewUserGuideClickListener
import app.ui.tasks.PageChangeDispatcher
import app.ui3.FragmentPageAdapter
import app.util.AppUtils
import security.IntegrityCheck as PrimarySourceCheck
import security.IntegrityCheck as SecondarySourceCheck
import viewbinding.ViewBindingProperty
import app.water.AppPreferences
import app.water.InsightData
import com.android.waterplan.utils.FlutterEncryptConfig
import brirora.waterreminder.watertrackerapp.drinkwater.R

class NewUserGuideActivity : EdgeToEdgeActivity() {
    /**
     * The companion implements ActivityLogger itself and is published under two names. stepOne to
     * stepNine equal pager indexes 1 to 9, with index 0 being the welcome page.
     */
    companion object : app.guide.ActivityLogger {
        /** This companion, as the providers read it. */
        @JvmField
        val helper: app.guide.ActivityLogger = this

        /** This companion, as the language screen reads it. */
        @JvmField
        val logger: app.guide.ActivityLogger = this

        // Indexes of the guide pages
        const val stepOne = 0x01
        const val stepTwo = 0x02
        const val stepThree = 0x03
        const val stepFour = 0x04
        const val stepFive = 0x05
        const val stepSix = 0x06
        const val stepSeven = 0x07
        const val stepEight = 0x08
        const val stepNine = 0x09

        // The pager pages of the steps, as the page listeners name them
        const val pageStep1 = stepOne
        const val pageStep2 = stepTwo
        const val pageStep3 = stepThree
        const val pageStep4 = stepFour
        const val pageStep5 = stepFive
        const val pageStep6 = stepSix
        const val pageStep7 = stepSeven
        const val pageStep8 = stepEight
        const val pageStep9 = stepNine
    }

    override fun getLayoutId(): Int = R.layout.app_prefs_activity

    val binding: GuideBinding by ViewBindingProperty(GuideBindingInflater(1, 8) as (Any) -> GuideBinding, 0)
    // The guide's pages in step order: welcome, then steps one to nine (the last plans the reminders).
    val pageFragments: ArrayList<BasePickerFragment> by lazy {
        // The list order fixes the step indexes. With ten entries, currentStep runs 0 to 9 and
        // pages.size - 1 equals stepNine.
        arrayListOf(
            app.reminder.NewUserGuideFragment(),
            app.reminder.UserGuideFragment(),
            app.reminder.GoalPickerFragment(),
            app.reminder.WeightFragment(),
            app.reminder.UserGuideFragment2(),
            app.reminder.GuideOptionsFragment(),
            app.reminder.PickerFragment(),
            app.reminder.GuideFragment(),
            app.reminder.ReminderTimeFragment(),
            brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment()
        )
    }
    /**
     * This is the same list typed as List<Any>. It is the form handed to the pager adapter and
     * read by step navigation.
     */
    val pages: List<Any> by lazy {
        pageFragments
    }

    // ===== Fields / State =====
    @JvmField
    var currentStep = 0
    /**
     * animationPlayed is set when onResume starts the checkmark animation and cleared by
     * skipToLastStep. It survives recreation through the saved state.
     */
    var animationPlayed = false
    /**
     * skipped is set only by skipToLastStep. It picks the analytics suffix and is passed on to the
     * done screen.
     */
    var skipped = false

    /**
     * The same key writes currentStep in onSaveInstanceState and reads it back in restoreState.
     */
    private val stepStateKey = AppUtils.decodeString("", "")

    /**
     * The adapter is lazy, so supportFragmentManager is first touched when initListeners sets the
     * pager's adapter.
     */
    val adapter: FragmentPageAdapter by lazy {
        FragmentPageAdapter(supportFragmentManager, pages)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A bundle without the key restores step 0, the welcome page.
            currentStep = it.getInt(stepStateKey, 0)
            // The saved value is whether the checkmark was visible. It is ORed in, so a pending
            // flag already set elsewhere is kept, and onResume then replays the animation after
            // recreation.
            JsonArrayParser.isLoading = JsonArrayParser.isLoading || savedInstanceState.getBoolean(AppUtils.decodeString("",""), false)
            animationPlayed = savedInstanceState.getBoolean(AppUtils.decodeString("",""), false)
            skipped = savedInstanceState.getBoolean(AppUtils.decodeString("",""), false)

        }

        // Insights load whether or not there is a saved state.
        InsightData.loadInsights(true)
    }

    override fun initViews() {
        TextEncoder.applyInsets(binding.content, false)
    }

    override fun initListeners() {
        // Tamper checks: a slice of the loaded data has to match the expected bytes
        try {
            // This is a 31-character slice; a shorter source throws into the catch. The branch
            // below uses the same parity and random-prefix scheme as the policy screen.
            val actual = PrimarySourceCheck.loadSource(this).substring(1772, 1803).toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val tmp = PrimarySourceCheck.random.nextInt(0, actual.size / 2)
                var result = 134217728
                for (i in 0..tmp) {
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    PrimarySourceCheck.fail()
                }
            } else {
                if (!expected.contentEquals(actual)) {
                    PrimarySourceCheck.fail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PrimarySourceCheck.fail()
        }
        try {
            // The second slice is also 31 characters and is checked in its own try, with the same
            // two branches.
            val actual = SecondarySourceCheck.loadSource(this).substring(1122, 1153).toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val tmp = SecondarySourceCheck.random.nextInt(0, actual.size / 2)
                var result = 134217728
                for (i in 0..tmp) {
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    SecondarySourceCheck.fail()
                }
            } else {
                if (!expected.contentEquals(actual)) {
                    SecondarySourceCheck.fail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SecondarySourceCheck.fail()
        }
        binding.pager.setAdapter(adapter)
        binding.pager.addOnPageChangeListener(
            PageChangeDispatcher(
                this,
                0
            )
        )
        binding.pager.setScanScroll(false)
        // Only the skip button gets its listener here. The next button's listener is set by
        // updateNextButtonStyle, depending on whether its step is enabled.
        binding.skipButton.setOnClickListener(
            NewUserGuideClickListener(this, 1)
        )

        // After recreation, this shows the page that was restored.
        binding.pager.setCurrentItem(currentStep)
        binding.nextButton.setText(getString(R.string.wturd_next_button_text))

        // Ads run only when PurchaseManager is not enabled and the consent information allows ad
        // requests; otherwise the bottom ad area is hidden.
        if (!PurchaseManager.isEnabled() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            if (FlutterEncryptConfig.isAdjustAd()) {
                binding.adLayer.setVisibility(View.GONE)
            }

            val manager = SecondaryAdUnit.instance

            // The callbacks are stored before rendering or requesting, and onDestroy sets them
            // back to null.
            SecondaryAdUnit.adConfig = GuideActivityCallbacks(this, 3)


            // A loaded ad is shown at once, with the layout picked by isAdjustAd, and the cover
            // layer is hidden. Otherwise an ad is requested.
            if (manager.isLoaded()) {
                binding.bottomAd.setVisibility(View.VISIBLE)
                manager.renderAd(
                    this,
                    binding.adContainer,
                    if (FlutterEncryptConfig.isAdjustAd()) R.layout.ltd_common_pop_native_view else R.layout.ltd_common_pop_native_view_2
                )

                binding.adLayer.setVisibility(View.GONE)
            } else {
                manager.requestAd(this)
            }
        } else {
            binding.bottomAd.setVisibility(View.GONE)
        }
    }

    /**
     * At step 0, back hands off to ExitHandler, and at step nine it opens the done screen. Any
     * other step moves back one page. Example: at 7, the button is first re-enabled for step 7
     * (its step still equals currentStep), then currentStep becomes 6, the entering event is
     * logged and the pager shows page 6.
     */
    override fun onBackPressed() {
        if(currentStep == 0) {
            ExitHandler.handle()
            return
        } else if(currentStep == stepNine) {
            openDoneActivity()
            return
        } else {
            if (currentStep == stepSeven) {
                updateNextButtonStyle(currentStep, true)
            }

            currentStep--
            if (currentStep >= 0) {
                logStepEvent(false)
                binding.pager.setCurrentItem(currentStep)
            }
        }
    }

    /**
     * Clearing adConfig drops the callbacks that hold this activity before the ad itself is
     * destroyed.
     */
    override fun onDestroy() {
        val manager = SecondaryAdUnit.instance
        SecondaryAdUnit.adConfig = null
        manager.destroyAd(this)

        // This drops the permission callback that handleNextClick may have stored.
        PostNotificationPermission.onResult = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // An empty stored code, or one equal to the locale's language, does not trigger a restart.
        // A different code is updated, and the activity is replaced by a new instance with no
        // transition animation. Only the non-restart path logs entering the current step.
        if(AppPreferences.languageCode != "" && AppPreferences.languageCode != Languages.currentLocale.language) {
            AppPreferences.languageCode = Languages.currentLocale.language
            try {
                finish()
                startActivity(Intent(this@NewUserGuideActivity, NewUserGuideActivity::class.java))
                overridePendingTransition(0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            AppPreferences.languageCode = Languages.currentLocale.language
            logStepEvent(false)
        }

        // The flag is consumed once. The checkmark starts at scale 0 and animates from 0 to 1 over
        // 300 ms after a 300 ms delay, with AnimatorUpdateDispatcher applying each value.
        if (JsonArrayParser.isLoading) {
            JsonArrayParser.isLoading = false
            binding.checkmark.scaleX = 0f
            binding.checkmark.scaleY = 0f
            binding.checkmark.visibility = View.VISIBLE

            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                startDelay = 300
                addUpdateListener(
                    AnimatorUpdateDispatcher(this@NewUserGuideActivity, 0)
                )
                start()
            }
            animationPlayed = true
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(stepStateKey, currentStep)
        // This stored visibility is what restoreState ORs into JsonArrayParser.isLoading.
        outState.putBoolean(AppUtils.decodeString("",""), binding.checkmark.visibility == View.VISIBLE)
        outState.putBoolean(AppUtils.decodeString("",""), animationPlayed)
        outState.putBoolean(AppUtils.decodeString("",""), skipped)
    }

    override fun onStart() {
        super.onStart()
        PostNotificationPermission.registerLaunchers(this)
    }

    /**
     * skipToLastStep marks the guide as skipped and clears animationPlayed. It then jumps to index
     * pages.size - 1 = 9 and logs entering it. From there, both back and next lead to the done
     * screen.
     */
    fun skipToLastStep() {
        skipped = true
        animationPlayed = false
        (pages[currentStep] as BasePickerFragment).isAnimationEnabled()
        currentStep = pages.size - 1
        binding.pager.setCurrentItem(currentStep)

        logStepEvent(false)
    }

    private fun openDoneActivity() {
        val intent = Intent(this, NewUserGuideDoneActivity::class.java)
        // The extra carries the skipped flag under a decoded key. finish afterwards removes the
        // guide from the back stack.
        intent.putExtra(AppUtils.decodeString("", ""), skipped)
        startActivity(intent)
        finish()
    }

    /**
     * The leaving event is logged with the old step before the increment. Example: at 8, leaving 8
     * is logged, currentStep becomes 9 (less than 10), page 9 is shown and reset, and entering 9
     * is logged. At 9, the step becomes 10 and the done screen opens.
     */
    fun goToNextStep() {
        logStepEvent(true)
        currentStep++
        if (currentStep >= pages.size) {
            openDoneActivity()
        } else {
            binding.pager.setCurrentItem(currentStep)
            // The pager was just set to currentStep, so its current item is that same index.
            val page = pages[binding.pager.getCurrentItem()]
            (page as BasePickerFragment).onReset()
            logStepEvent(false)
        }
    }

    fun handleNextClick() {
        // At step eight, with notifications off, next asks for permission and stores a callback
        // instead of advancing.
        if (currentStep == stepEight && !PostNotificationPermission.areNotificationsEnabled(this)) {
            PostNotificationPermission.onResult = ActionCallback(this, 4)
            PostNotificationPermission.requestPermission(this)
        } else {
            goToNextStep()
        }
    }

    /**
     * Calls for any step other than the shown one are ignored. Enabled means a blue background,
     * white text and the real click listener; disabled means grey with GuideClickListener(0).
     */
    fun updateNextButtonStyle(step: Int, enabled: Boolean) {
        if (step != currentStep) return
        if (enabled) {
            binding.nextButton.setBackground(
                getResources().getDrawable(R.drawable.bg_button_blue)
            )
            binding.nextButton.setTextColor(
                getResources().getColor(R.color.white)
            )
            binding.nextButton.setOnClickListener(
                NewUserGuideClickListener(
                    this,
                    0
                )
            )
        } else {
            binding.nextButton.setBackground(
                getResources().getDrawable(R.drawable.bg_button_grey)
            )
            binding.nextButton.setTextColor(
                getResources().getColor(R.color.wtuf_text_color)
            )
            binding.nextButton.setOnClickListener(
                GuideClickListener(0)
            )
        }
    }

    /**
     * The button starts transparent and 200 dp to the right. After a 450 ms delay it slides back
     * and fades in over 150 ms at constant speed.
     */
    fun animateNextButtonIn() {
        binding.nextButton.setAlpha(0f)
        binding.nextButton.setTranslationX(DimenConverter.dp(200f).toFloat())
        binding.nextButton.animate()
            .setListener(AnimatorCallbacks(0))
            .setInterpolator(LinearInterpolator())
            .alpha(1f)
            .setDuration(150)
            .translationX(0f)
            .setStartDelay(450)
    }

    /**
     * The event name depends on currentStep (0 to 9), and any other step gives an empty prefix. A
     * leaving event sends the prefix alone. An entering event sends "prefix&suffix", with the
     * suffix chosen by skipped.
     */
    private fun logStepEvent(isLeaving: Boolean) {
        val prefix: String = when (currentStep) {
            0 -> AppUtils.decodeString("","")
            stepOne -> AppUtils.decodeString("","")
            stepTwo -> AppUtils.decodeString("","")
            stepThree -> AppUtils.decodeString("","")
            stepFour -> AppUtils.decodeString("","")
            stepFive -> AppUtils.decodeString("","")
            stepSix -> AppUtils.decodeString("","")
            stepSeven -> AppUtils.decodeString("","")
            stepEight -> AppUtils.decodeString("","")
            stepNine -> AppUtils.decodeString("","")
            else -> ""
        }

        if (isLeaving) {
            app.core.AnalyticsEvents.log(
                app.prefs.AppContextHolder.appContext,
                AppUtils.decodeString("",""),
                prefix
            )
        } else {
            val suffix = if (skipped) AppUtils.decodeString("","") else AppUtils.decodeString("","")

            app.core.AnalyticsEvents.log(
                app.prefs.AppContextHolder.appContext,
                AppUtils.decodeString("",""),
                "$prefix&$suffix"
            )
        }
    }

    /** The guide pages show their skip hint once the user skipped ahead. */
    val skipVisible: Boolean
        get() = skipped
}
