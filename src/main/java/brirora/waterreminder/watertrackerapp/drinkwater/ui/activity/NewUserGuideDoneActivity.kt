/*
 * Final onboarding page that shows the daily goal from the guide in a wave view and lets the user
 * switch the display unit with four tabs. initViews marks the guide done, saves a first record and
 * highlights the stored tab. initListeners runs two signature checks, loads the goal into
 * pageSize, wires the tabs and buttons, starts the wave and button animations and may preload an
 * ad. Leaving, by back or the next button, goes through handleBack. That shows a ready ad first
 * when billing is off, then navigateAway saves pageSize, logs events and opens MainActivity.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.ads4.AdManager
import app.ads4.TertiaryAdUnit
import analytics.EventLogger
import android.graphics.Typeface
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.activity.EdgeToEdgeActivity
import app.billing.PurchaseManager
import app.ui.tasks.GuideDoneWaveListener
import app.core.DrinkUnit
import app.core.EventTracker
import app.core.WaterUtils
import app.binding2.DoneBinding
import app.dimen.DimenConverter
import app.ui.tasks.DoneActivityClickListener
import app.ui.tasks.GuideActivityCallbacks
import app.ui.tasks.ViewBindingInflater
import app.security.SignatureVerifier as PrimarySignatureCheck
import language.Languages
import runnables.WaveProgressRunnable
import app.util.AppUtils
import app.security.SignatureVerifier as SecondarySignatureCheck
import viewbinding.ViewBindingProperty
import app.water.AppPreferences
import app.water.WaterStore
import app.wave.WaveProgressView
import java.util.Arrays

class NewUserGuideDoneActivity : EdgeToEdgeActivity() {

    /**
     * Goal amount in the stored base unit, read from AppPreferences in initListeners; navigateAway
     * saves it, so set it before leaving.
     */
    var pageSize = 0L
    /**
     * Set from an intent extra in initViews; onResume uses it only to choose the analytics suffix.
     */
    var fromIntent = false
    val binding: DoneBinding by ViewBindingProperty(ViewBindingInflater(1, 9) as (Any) -> DoneBinding, 0)

    override fun getLayoutId(): Int = 2131558453

    /**
     * Both window flag changes are needed for statusBarColor to take effect: system bar
     * backgrounds must be drawn by the app and the translucent status flag must be off.
     */
    override fun prepareContent() {
        val color = ContextCompat.getColor(this, 2131099746)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    /**
     * Opening this page counts as finishing the guide, so the flag and a first record with the
     * initial goal are saved here, before any user input.
     */
    override fun initViews() {
        fromIntent = intent.getBooleanExtra(AppUtils.decodeString("", ""), false)

        AppPreferences.newUserGuideDone = true

        AppPreferences.defaultCurrency = AppUtils.decodeString("", "")
        WaterStore.createRecord(AppPreferences.getInitialPageSize(), true)
        // Tab order here is 0 tabML, 1 tabG, 2 tabOZ, 3 tabFOZ; any other stored value leaves
        // every tab unhighlighted.
        when (AppPreferences.selectedTab) {
            0 -> highlightTab(binding.tabML)
            1 -> highlightTab(binding.tabG)
            2 -> highlightTab(binding.tabOZ)
            3 -> highlightTab(binding.tabFOZ)
        }
        AppPreferences.selectedTab = AppPreferences.selectedTab
    }

    override fun initListeners() {
        // Tamper checks: a mismatch with the expected bytes ends in fail()
        try {
            val signature = PrimarySignatureCheck.getSignature(this).substring(2264, 2295)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // The prefix covers indices 0 through limit. For example, with limit 3, indices 0
                // to 3 must match, then index 4 exceeds limit and result becomes 0x8000000. Any
                // earlier mismatch sets 16, so the xor is nonzero and fail() runs.
                val limit = PrimarySignatureCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    PrimarySignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                PrimarySignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PrimarySignatureCheck.fail()
        }
        try {
            val signature = SecondarySignatureCheck.getSignature(this).substring(1274, 1305)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SecondarySignatureCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SecondarySignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SecondarySignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SecondarySignatureCheck.fail()
        }

        // Loaded after the checks so the wave, the text and the later selectUnit call all use the
        // saved initial goal.
        pageSize = AppPreferences.getInitialPageSize()

        // For one locale language the display switches to US_OZ before the amount text is filled
        // in, so the unit label below already reflects it.
        if (Languages.currentLocale.language == AppUtils.decodeString("", "")) {
            selectUnit(DrinkUnit.US_OZ)
        }

        binding.textPageSize.text = WaterUtils.formatAmount(AppPreferences.getInitialPageSize())
        app.core.DisplayUtils.fitTextSize(binding.textPageSize, resources.getDimension(2131166460), resources.getDimension(2131166377), 0, 12)

        binding.textPageSizeUnit.text = WaterUtils.unitLabel()
        app.core.DisplayUtils.fitTextSize(binding.textPageSizeUnit, resources.getDimension(2131166392), resources.getDimension(2131166379), 0, 12)

        // Each listener gets this activity and a different index, from 0 for skip to 5 for next.
        binding.skipTextView.setOnClickListener(DoneActivityClickListener(this, 0))
        binding.tabOZ.setOnClickListener(DoneActivityClickListener(this, 1))
        binding.tabFOZ.setOnClickListener(DoneActivityClickListener(this, 2))
        binding.tabML.setOnClickListener(DoneActivityClickListener(this, 3))
        binding.tabG.setOnClickListener(DoneActivityClickListener(this, 4))
        animateProgress(pageSize)

        binding.nextButton.setOnClickListener(DoneActivityClickListener(this, 5))
        animateButton(true)

        // An ad is preloaded only when billing is not enabled and the UMP consent state allows ad
        // requests.
        if (!PurchaseManager.isBillingEnabled() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            TertiaryAdUnit.instance.load(this)
        }
    }

    fun handleBack() {
        // The callbacks are attached before showAd so the loader can hand control back to this
        // activity when the ad ends. With no ready ad, or with billing enabled, navigation happens
        // at once.
        if (AdManager.getActiveLoader().isReady() && !PurchaseManager.isBillingEnabled()) {
            AdManager.getActiveLoader().callbacks = GuideActivityCallbacks(this, 4)
            AdManager.showAd(this)
        } else {
            navigateAway()
        }
    }

    fun navigateAway() {
        // Saves pageSize again because the goal may have changed since initViews saved the initial
        // value. finish() then removes this page from the back stack.
        WaterStore.createRecord(pageSize, true)
        EventLogger.getInstance().log(AppUtils.decodeString("", ""))
        EventLogger.getInstance().log(AppUtils.decodeString("", ""))
        MainActivity.startFrom(this, AppUtils.decodeString("", ""))
        finish()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader keeps the callbacks object, which holds this activity, so it is cleared to
        // stop a later ad event from reaching a destroyed activity.
        AdManager.getActiveLoader().callbacks = null
    }

    override fun onResume() {
        super.onResume()
        val eventName = AppUtils.decodeString("", "")
        val prefix = AppUtils.decodeString("", "")
        // Logged on every resume, so returning from an ad or the background logs again.
        val suffix = if (fromIntent) AppUtils.decodeString("", "") else AppUtils.decodeString("", "")
        app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, eventName, prefix + suffix)
        EventTracker.trackIfEnabled(this, AppUtils.decodeString("", ""))
    }

    fun animateProgress(value: Long) {
        binding.wavePageSizeView.setAnimationListener(GuideDoneWaveListener(this, 4))

        val currentUnit = AppPreferences.selectedTab
        // Converts the base amount for the wave by the stored unit. For value 2000: LITER gives
        // 2.0 (two decimals), US_OZ gives 2.0 × 33.8 = 67.6, and UK_OZ gives 2.0 × 35.2 = 70.4
        // (one decimal each). Any other unit passes 2000 through.
        val adjustedValue = when (currentUnit) {
            DrinkUnit.LITER.value -> app.core.NumberUtils.round(value / 1000f, 2).toDouble()
            DrinkUnit.US_OZ.value -> app.core.NumberUtils.round(value / 1000f * 33.8f, 1).toDouble()
            DrinkUnit.UK_OZ.value -> app.core.NumberUtils.round(value / 1000f * 35.2f, 1).toDouble()
            else -> value.toDouble()
        }

        val waveView = binding.wavePageSizeView
        // The wave starts from 0 toward the adjusted amount, and a runnable posted 100 ms later
        // continues the progress on the same view.
        WaveProgressView.updateProgress(waveView, 0.0, adjustedValue)
        waveView.postDelayed(WaveProgressRunnable(waveView, adjustedValue, 2), 100L)
    }

    /**
     * All four tabs are reset to normal style first, so exactly one tab, the one passed in, ends
     * up bold with the selected background and color.
     */
    fun highlightTab(view: AppCompatTextView) {
        binding.tabOZ.background = null
        binding.tabOZ.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tabOZ.setTextColor(ContextCompat.getColor(this, 2131100517))

        binding.tabFOZ.background = null
        binding.tabFOZ.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tabFOZ.setTextColor(ContextCompat.getColor(this, 2131100517))

        binding.tabML.background = null
        binding.tabML.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tabML.setTextColor(ContextCompat.getColor(this, 2131100517))

        binding.tabG.background = null
        binding.tabG.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tabG.setTextColor(ContextCompat.getColor(this, 2131100517))

        view.background = ContextCompat.getDrawable(this, 2131230941)
        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        view.setTextColor(ContextCompat.getColor(this, 2131099749))
    }

    fun selectUnit(unit: DrinkUnit) {
        val animator = binding.wavePageSizeView.animator
        // While the wave animation is still running a unit change is ignored, so nothing is saved
        // or restyled.
        if (animator != null && animator.isRunning) return

        // Stores the unit's value and highlights the tab paired with it below. The L case stores
        // LITER.value.
        when (unit) {
            DrinkUnit.US_OZ -> {
                AppPreferences.selectedTab = DrinkUnit.US_OZ.value
                highlightTab(binding.tabML)
            }
            DrinkUnit.UK_OZ -> {
                AppPreferences.selectedTab = DrinkUnit.UK_OZ.value
                highlightTab(binding.tabG)
            }
            DrinkUnit.ML -> {
                AppPreferences.selectedTab = DrinkUnit.ML.value
                highlightTab(binding.tabOZ)
            }
            DrinkUnit.L -> {
                AppPreferences.selectedTab = DrinkUnit.LITER.value
                highlightTab(binding.tabFOZ)
            }
        }
        // Only the amount text and unit label are refreshed here; the wave keeps the value from
        // its last animateProgress call.
        binding.textPageSize.text = WaterUtils.formatAmount(pageSize)
        app.core.DisplayUtils.fitTextSize(binding.textPageSize, resources.getDimension(2131166460), resources.getDimension(2131166377), 0, 12)

        binding.textPageSizeUnit.text = WaterUtils.unitLabel()
        app.core.DisplayUtils.fitTextSize(binding.textPageSizeUnit, resources.getDimension(2131166392), resources.getDimension(2131166379), 0, 12)
    }

    fun animateButton(delayed: Boolean) {
        val isEnabled = AppPreferences.animationSound
        // The preference chooses direction. When true, the button slides up 50 dp while fading in;
        // when false, it slides down and fades out. Each direction returns early if the button
        // already shows the end alpha.
        if (isEnabled) {
            if (binding.nextButtonLayout.alpha == 1f) return

            binding.nextButtonLayout.translationY = DimenConverter.dpToPx(50F)
            binding.nextButtonLayout.alpha = 0f

            binding.nextButtonLayout.animate().apply {
                interpolator = LinearInterpolator()
                alpha(1f)
                translationY(0F)
                duration = 300
                // A ViewPropertyAnimator starts by itself on the next frame, so the delayed path
                // still runs, only 200 ms later.
                if (delayed)
                    startDelay = 200
                else
                    start()
            }
        } else {
            if (binding.nextButtonLayout.alpha == 0f) return

            // Alpha is forced to 1 first so the fade-out always starts from fully visible.
            binding.nextButtonLayout.alpha = 1f

            binding.nextButtonLayout.animate().apply {
                interpolator = LinearInterpolator()
                translationY(DimenConverter.dpToPx(50F))
                alpha(0f)
                duration = 300
            }.start()
        }
    }

    /** The unit the goal is shown in; setting it selects that unit's tab. */
    var unit: DrinkUnit
        get() = DrinkUnit.values().firstOrNull { it.value == AppPreferences.selectedTab } ?: DrinkUnit.DEFAULT
        set(value) = selectUnit(value)

    /** The user confirmed the goal: goes on to the main screen (after an ad, when one is ready). */
    fun finishSetup() = handleBack()

    companion object {
        @JvmField
        val companion: app.callback.ActivityCompanion = object : app.callback.ActivityCompanion {}
    }

    /** The daily goal the user set on this page ([pageSize]). */
    var goalVolume: Long
        get() = pageSize
        set(value) {
            // Changes only the stored amount; call applyGoal to redraw the wave.
            pageSize = value
        }

    /** Shows a new goal in the wave ([animateProgress]). */
    fun applyGoal(value: Long) = animateProgress(value)

    /** Shows or hides the next button ([animateButton]). */
    fun updateButtonState(delayed: Boolean) = animateButton(delayed)

    /** The ad before the main screen was closed or could not be shown: goes on to the main screen. */
    fun navigateBack() = navigateAway()
}
