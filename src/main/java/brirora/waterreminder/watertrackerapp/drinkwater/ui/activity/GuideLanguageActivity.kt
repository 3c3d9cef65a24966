/*
 * Runs a language-picker screen that lists the supported languages with the current one pinned
 * first and lets the user move on with back or next buttons. loadData does the setup in order: two
 * integrity checks that can abort, registering the activity in LanguageActivityHolder, setting
 * texts and layout direction, wiring the adapter, list and click listeners, then starting
 * analytics, ad and notification work. A check-mark animation is driven by the shared
 * JsonArrayParser.isInitialized flag: onResume consumes it, onSaveInstanceState stores whether the
 * check mark is showing, and restoreState folds that back into the flag so the animation replays
 * after recreation. onDestroy stops the looping animation and clears the holder.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.activity.EdgeToEdgeActivity
import app.analytics.AnalyticsListener
import app.analytics.LanguageActivityHolder
import app.ads4.JsonArrayParser
import app.ads4.SecondaryAdUnit
import app.ads4.ServerKeyAdUnit
import app.billing.PurchaseManager
import app.binding2.GuideLanguageBinding
import app.callbacks.DialogConfirmListener
import app.core.EventTracker
import app.core.WaterUtils
import app.helpers.AppHelpers
import app.support2.ConfigKey
import app.ui.tasks.AnalyticsSetupTask
import app.ui.tasks.GuideLanguageAdapter
import app.ui.tasks.GuideLanguageProvider
import app.ui.tasks.LanguageSelectClickListener
import app.ui.tasks.NotificationRefreshJob
import app.ui.tasks.ViewBindingInflater
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import app.text.CharsetHolder
import coroutines.CoroutineLauncher
import app.security.SignatureVerifier
import app.security.SignatureVerifier as PackageVerifier
import app.view.ViewUtils
import language.LanguageItem
import language.Languages
import locale.LanguageUtils
import logging.AppLogger
import brirora.waterreminder.watertrackerapp.drinkwater.R

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.waterplan.utils.FlutterEncryptConfig
import java.util.Arrays
import java.util.Locale

class GuideLanguageActivity : EdgeToEdgeActivity(), AnalyticsListener {
    //binding
    val binding: GuideLanguageBinding by ViewBindingProperty(ViewBindingInflater(1, 3) as (Any) -> GuideLanguageBinding, 0)
    @JvmField
    val providerLazy = lazy(GuideLanguageProvider(this, 0))
    /**
     * Lazy, so every adapter() call returns the one instance built on first access.
     */
    val adapterLazy = lazy(GuideLanguageProvider(this, 1))

    var selectedPosition = 0
    /**
     * Kept so onResume can cancel a previous pulse before starting another, and onDestroy can stop
     * its infinite repeat.
     */
    var pulseAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_language
    }

    /**
     * The OR keeps the flag true if it was already set. The saved boolean defaults to false when
     * the key is absent.
     */
    override fun restoreState(savedState: Bundle?) {
        if (savedState != null) {
            JsonArrayParser.isInitialized = JsonArrayParser.isInitialized ||
                    savedState.getBoolean(AppUtils.decodeString("", ""), false)
        }
    }

    override fun loadData(savedState: Bundle?) {
        // Integrity check: aborts when the read value differs from the expected bytes
        try {
            // substring(1778, 1809) takes 31 characters. A shorter value throws, which the catch
            // below turns into abort().
            val signature = SignatureVerifier.readSignature(this).substring(1778, 1809)
            val charset = CharsetHolder.charset
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            // The current time's parity picks the check: an even value compares a random-length
            // prefix, an odd one compares the whole arrays.
            if (System.currentTimeMillis() % 2L == 0L) {
                // Compares only a prefix of random length
                val limit = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        // 134217728 is 0x8000000, the marker that the whole prefix matched. 16
                        // marks a mismatch.
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // The xor is zero only for 134217728, so only the fully matched path avoids
                // abort().
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.abort()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.abort()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.abort()
        }

        // Second integrity check, same scheme
        try {
            // substring(512, 543) also yields 31 characters.
            val signature = PackageVerifier.readSignature(this).substring(512, 543)
            val charset = CharsetHolder.charset
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2L == 0L) {
                val limit = PackageVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    PackageVerifier.abort()
                }
            } else if (!Arrays.equals(expected, actual)) {
                PackageVerifier.abort()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PackageVerifier.abort()
        }

        // Set only after both checks pass, and cleared again in onDestroy.
        LanguageActivityHolder.current = this

        AppLogger.instance.log(AppUtils.decodeString("", "") + app.core.DisplayUtils.languageOf(this))

        // On a match, INVISIBLE hides the back button but keeps its space in the layout, so the
        // next button's position is unchanged.
        if (TextUtils.equals(
                AppUtils.decodeString(
                    "",
                    ""
                ), app.core.DisplayUtils.languageOf(this)
            )
        ) {
            binding.backButton.visibility = View.INVISIBLE
            binding.nextButton.visibility = View.VISIBLE
        }

        // Texts and direction are applied before the list is attached, so rows appear under the
        // correct layout direction.
        applyLanguageTexts()

        adapter().selectedPosition = selectedPosition
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter()
        buildLanguageList()

        adapter().confirmListener =
            DialogConfirmListener(this, 6)
        // Both buttons share one listener class, told apart by the second argument.
        binding.backButton.setOnClickListener(
            LanguageSelectClickListener(
                this,
                0
            )
        )

        binding.nextButton.setOnClickListener(
            LanguageSelectClickListener(
                this,
                1
            )
        )


        // launchWhenStarted runs the task only once the lifecycle reaches STARTED and suspends it
        // while the activity is stopped.
        lifecycleScope
            .launchWhenStarted(AnalyticsSetupTask(2, null) as suspend CoroutineScope.() -> Unit)

        val binding = this.binding
        if (FlutterEncryptConfig.isAdjustAd()) {
            // GONE means it takes up no space
            binding.adContainer.visibility = View.GONE
            binding.adBackground.background = null
        } else {
            binding.adBackground.background =
                resources.getDrawable(R.drawable.bg_adone_container_border, null)
        }

        // The secondary ad is loaded only when PurchaseManager reports not enabled and the UMP
        // consent state allows ad requests.
        if (!PurchaseManager.instance.getIsEnabled() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this@GuideLanguageActivity).canRequestAds()) {
            SecondaryAdUnit.instance.load(this@GuideLanguageActivity)
        }
        // Launched in lifecycleScope, so the job is cancelled when the activity is destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, NotificationRefreshJob(this, null), 3)
    }

    /**
     * Strings come from Languages.currentLocale through DisplayUtils rather than from the
     * activity's own resources, so the texts follow the chosen language.
     */
    fun applyLanguageTexts() {
        if (AppHelpers.isTargetLanguage(this)) {
            binding.rootLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding.rootLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        binding.titleView.text = app.core.DisplayUtils.getString(
            Languages.currentLocale,
            R.string.translation_1757012833_goum,
            this
        )
        //subtitle
        binding.subtitleView.text = app.core.DisplayUtils.getString(
            Languages.currentLocale,
            R.string.apply_language_now,
            this
        )
    }

    override fun prepareContent() {
        ViewUtils.setupRootView(binding.rootLayout, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this cancel, the infinite pulse would keep writing to checkView after
        // destruction.
        pulseAnimator?.cancel()
        // The holder is cleared first, so a failing ad destroy cannot leave a stale reference
        // behind, and the catch keeps teardown from crashing.
        try {
            LanguageActivityHolder.current = null
            ServerKeyAdUnit.instance.destroy(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        val context: Context = this
        EventTracker.trackIfEnabled(context, AppUtils.decodeString("", ""))
        EventTracker.trackEventAsync(context, AppUtils.decodeString("", ""))

        // The flag is consumed: clearing it means a later resume does not replay the animation.
        if (JsonArrayParser.isInitialized) {
            JsonArrayParser.isInitialized = false
            WaterUtils.runInBackground(AppUtils.decodeString("", ""))

            // Scale is set to zero before the view is shown, so the pop starts from nothing
            // instead of flashing at full size.
            binding.checkView.scaleX = 0f
            binding.checkView.scaleY = 0f
            binding.checkView.visibility =
                View.VISIBLE

            // Pop-in grows from 0 to 1 over 300 ms after a 300 ms delay. It is not stored and ends
            // on its own.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                startDelay = 300L
                addUpdateListener {
                    val v = it.animatedValue as Float
                    binding.checkView.scaleX = v
                    binding.checkView.scaleY = v
                }
                start()
            }

            pulseAnimator?.cancel()

            // Ten keyframes split the 1800 ms cycle into nine steps of about 200 ms of progress
            // each: a dip to 0.8, back to 1, a swell to 1.2, back to 1, then a hold at 1 for
            // roughly the last 1000 ms before repeating.
            pulseAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f, 1.2f, 1f, 1f, 1f, 1f, 1f, 1f).apply {
                duration = 1800L
                startDelay = 300L
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val v = it.animatedValue as Float
                    binding.checkView.scaleX = v
                    binding.checkView.scaleY = v
                }
                start()
            }
        }
    }

    /**
     * Records whether the check mark is showing, under the key restoreState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            AppUtils.decodeString("", ""),
            binding.checkView.visibility == View.VISIBLE
        )
    }

    //adapter
    fun adapter(): GuideLanguageAdapter = adapterLazy.value as GuideLanguageAdapter

    /**
     * Copies Languages.supportedLanguages. When LanguageUtils reports a stored index other than
     * -1, that index becomes selectedPosition and the list keeps its order. Otherwise the current
     * locale's match is moved to the front and selectedPosition becomes 0.
     */
    fun buildLanguageList(): ArrayList<LanguageItem> {
        val list = ArrayList<LanguageItem>()
        val defaultLang = Languages.supportedLanguages
        list.addAll(defaultLang)

        val selectedIndex = LanguageUtils.getLocalizedLanguage(this)

        if (selectedIndex != -1) {
            selectedPosition = LanguageUtils.getLocalizedLanguage(this)
        } else {
            val locale = Languages.currentLocale
            // Chinese is split into simplified and traditional by comparing the app's
            // R.string.language value, since the language code alone cannot tell them apart.
            val defaultSelected = if (locale.language == AppUtils.decodeString("", "")){
                if (getString(R.string.language) == AppUtils.decodeString("", "")){
                    list.find { it.locale == Locale.SIMPLIFIED_CHINESE }
                }else{
                    list.find { it.locale == Locale.TRADITIONAL_CHINESE }
                }
            }
            else list.find { it.locale.language == locale.language }

            // When no list entry shares the locale's language, Languages.english is pinned
            // instead. For example, an unmatched device language puts English at index 0.
            val toPin = defaultSelected ?: Languages.english
            val selectedItem = list.find { it == toPin }

            // The move happens only if the pinned item is actually in the list; otherwise the list
            // and selectedPosition stay as they were.
            if (selectedItem != null) {
                selectedPosition = 0
                list.remove(selectedItem)
                list.add(0, selectedItem)
            }
        }
        return list
    }

    companion object {
        @JvmField
        val configKey = ConfigKey(4)

        /** The screen's companion role, as its click listeners read it. */
        @JvmField
        val companion: app.language.LanguageCompanion = object : app.language.LanguageCompanion {}
    }

    /** The languages to offer, the current one first ([buildLanguageList]). */
    fun loadLanguages(): ArrayList<LanguageItem> = buildLanguageList()
}
