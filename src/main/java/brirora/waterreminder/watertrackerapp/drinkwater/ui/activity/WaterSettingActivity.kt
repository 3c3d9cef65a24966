package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.events.ActivityAction

import app.ads4.BannerAdLoader

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import app.util.ClickUtils

import com.android.waterplan.utils.ReminderUtils
import common.PurchaseState
import app.billing.ProviderFunction as StaticAction

import app.binding2.ActivityWaterSettingBinding

import core.ViewWrapper

import guide.MaskLayoutListener
import guide.TipHideTask
import ui.tip.TipLayoutListener

import handlers.DrinkSelectHandler

import insets.InsetsHelper

import java.util.Arrays

import app.billing.ActionCallback
import listeners.AdLoadCallback
import app.ui.tasks.WaterInputWatcher as AmountTextWatcher
import app.ui.tasks.ViewBindingInflater
import app.ui.tasks.WaterSettingClickListener as ClickHandler
import app.ui.tasks.SettingFocusChangeListener as FocusListener
import app.ui.tasks.WaterSettingLoadTask as LoadSettingTask
import app.ui.tasks.SeekBarListener
import listeners.ViewClickCallback

import logging.AppLogger

import app.insets.LegacyWindowInsets
import app.insets.WindowInsetsControllerApi30
import app.insets.WindowInsetsControllerApi35

import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

import app.dialog.DrinkSheetDialog as SettingPanel

import app.ui3.RecentDrinksQuickAdapter as DrinkPicker

import screen.ScreenUtils

import app.security.SignatureVerifier

import settings.GuideFlags
import prefs.UserPrefs
import settings.WaterSettings

import app.text.StringCodec

import kotlinx.coroutines.CoroutineScope

import utils.PageTracker
import utils.VolumeUnit
import utils.WaterFormat

import viewbinding.ViewBindingProperty

import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks

class WaterSettingActivity : BaseActivity() {
    val binding: ActivityWaterSettingBinding by ViewBindingProperty(ViewBindingInflater(1, 12) as (Any) -> ActivityWaterSettingBinding, 0)
    var unitKey: String = VolumeUnit.DEFAULT.key
    val settingHolder = lazy(ActionCallback(this, 5))
    val defaultSizes = lazy(StaticAction(18))
    val defaultDrinks = lazy(StaticAction(19))
    var isTextSetByCode: Boolean
        get() = textEdited
        set(value) {
            textEdited = value
        }
    var cupEdited = false
    var amountEdited = false
    var cupSize: Long
        get() = amount
        set(value) {
            amount = value
        }
    var selectedIndex: Int
        get() = dailyGoal
        set(value) {
            dailyGoal = value
        }
    var drinks: Drinks = Drinks()
    var drinkEdited = false
    var panel: SettingPanel? = null
    val drinkPicker = lazy(app.ui.tasks.WaterSettingAction(this, 0))
    val bannerLoader = BannerAdLoader(1)
    var adRequested = false
    var adLoaded = false


    override fun getLayoutId(): Int {
        return 2131558458
    }

    override fun initData() {
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, LoadSettingTask(this, null), 2)
    }

    override
    fun initView() {
        ScreenUtils.setup(this)
        // Compares part of the app signature with the expected bytes; any mismatch or error ends in fail()
        try {
            val signaturePart = SignatureVerifier.getSignature(this).substring(1275, 1306)
            val bytes = signaturePart.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                for (index in 0..checkEnd) {
                    if (bytes[index] != expected[index]) {
                        SignatureVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        if (app.core.SystemBars.hasNavigationBar(this)) {
            val activityWindow = window
            val decorView = activityWindow.decorView
            val keyboardController = ViewWrapper(decorView)
            val sdkInt = Build.VERSION.SDK_INT
            val controller: app.compat.InsetsController = if (sdkInt >= 35) {
                WindowInsetsControllerApi35(activityWindow, keyboardController)
            } else if (sdkInt >= 30) {
                WindowInsetsControllerApi30(activityWindow, keyboardController)
            } else {
                LegacyWindowInsets(activityWindow, keyboardController)
            }
            controller.hide(2)
            controller.applyBarsBehavior()
        }
        binding.ivBack.setOnClickListener(ClickHandler(this, 0))

        binding.tvTips.text =
            app.core.DisplayUtils.fromHtml(4, this, ReminderUtils.drinkWaterTips(this))
        ClickUtils.setSingleClickListener(binding.btnReset, ViewClickCallback(this, 0))

        binding.ivCup.setOnClickListener(ClickHandler(this, 1))
        binding.ivDrink.setOnClickListener(ClickHandler(this, 2))
        binding.cupView.getSeekBar().setOnSeekBarChangeListener(SeekBarListener(this, 1))
        binding.etAmount.onFocusChangeListener = FocusListener(this, 1)
        binding.etAmount.addTextChangedListener(AmountTextWatcher(this, 1))
        binding.etAmount.addTextChangedListener(AmountTextWatcher(this, 0))

        binding.btnDone.setOnClickListener(ClickHandler(this, 3))
        val picker = drinkPicker.value as DrinkPicker
        picker.callback = DrinkSelectHandler(this, 6)
        if (GuideFlags.showCupMask) {
            GuideFlags.showCupMask = false
            val maskView = binding.maskCupView
            maskView.setOnActionClickListener(ActionCallback(this, 3))
            maskView.setOnBackPressedListener(StaticAction(14))
            val cupView = binding.cupView
            val content = binding.layoutContent
            if (maskView.visibility != 0) {
                AppLogger.log.debug(StringCodec.decode("", ""))
                maskView.visibility = 4
                cupView.viewTreeObserver.addOnGlobalLayoutListener(MaskLayoutListener(cupView, maskView, content))
            }
        }
        val tipView = binding.tipCupView
        tipView.setTargetView(binding.ivCup)
        tipView.setOnActionClickListener(ActionCallback(this, 1))
        tipView.setOnOtherDismissListener(ActionCallback(this, 2))
        if (tipView.visibility != 0) {
            val showCount = UserPrefs.cupTipShowCount
            val log = AppLogger.log
            log.debug(StringCodec.decode("", "") + showCount)
            if (showCount < 3) {
                val nextCount = showCount + 1
                UserPrefs.cupTipShowCount = nextCount
                log.debug(StringCodec.decode("", "") + nextCount
                        + StringCodec.decode("", ""))
            } else if (showCount == 3) {
                log.debug(StringCodec.decode("", ""))
                UserPrefs.cupTipShowCount = 5
                tipView.visibility = 4
                val anchor = tipView.anchorView
                if (anchor != null) {
                    anchor.viewTreeObserver.addOnGlobalLayoutListener(TipLayoutListener(anchor, tipView, 3))
                }
                tipView.job?.cancel(null)
                tipView.job = CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main), null, TipHideTask(tipView, null), 3)
            } else {
                log.debug(StringCodec.decode("", "") + showCount + StringCodec.decode("", ""))
            }
        }

        if (!PurchaseState.isPurchased() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            val time = System.currentTimeMillis()
            if (time - UserPrefs.lastBannerAdTime <= 43200000L) {
                AppLogger.log.info(StringCodec.decode("", ""))
            } else {
                this.adRequested = true
                this.adLoaded = false
                val container = binding.adContainer
                this.bannerLoader.loadIntoLayout(this, container, AdLoadCallback(this, 5))
            }
        }
        app.core.SoftKeyboard.register(this, ActivityAction(this, 9))
    }

    // Deliberately empty: the default back behaviour is suppressed
    override fun onBackPressed() {
    }

    override
    fun initInsets() {
        InsetsHelper.applyStatusBarPadding(binding.topBar, true)
    }

    override
    fun onDestroy() {
        WaterSettings.cachedIndex = selectedIndex
        UserPrefs.lastSelectedIndex = selectedIndex
        WaterSettings.saveDrinkId(drinks.id)
        val size = cupSize
        if (size > 0) {
            WaterSettings.saveCupSize(size)
        }
        app.core.SoftKeyboard.unregister(this)
        this.bannerLoader.release(this)
        super.onDestroy()
    }

    override
    fun onResume() {
        super.onResume()
        AppLogger.log.debug(StringCodec.decode("", ""))
        val eventName = StringCodec.decode("", "")
        app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, eventName, "")
        PageTracker.track(this, StringCodec.decode("", ""))

        val closedTime = UserPrefs.bannerClosedTime
        if (closedTime != 0L && System.currentTimeMillis() - closedTime <= 86400000L) {
            binding.adContainer.setVisibility(8)
        }
    }

    fun clearInputFocus() {
        binding.layoutContent.isFocusable = true
        binding.layoutContent.isFocusableInTouchMode = true
        binding.etAmount.clearFocus()
    }

    fun applyMinimumAmount() {
        this.isTextSetByCode = true
        val text = WaterFormat.formatAmount(10L)
        binding.etAmount.setText(text)
        binding.etAmount.setSelection(text.length)
        cupSize = 10L
        updateHydrationText(10L)
        cupSize = 10L
    }

    fun refreshCupViews() {
        val id = this.drinks.id
        if (id == null || id != 1) {
            val icon = this.drinks.icon
            val defType = StringCodec.decode("", "")
            val identifier = app.prefs.AppContextHolder.appContext.resources
                .getIdentifier(icon, defType, app.prefs.AppContextHolder.appContext.packageName)
            binding.ivDrink.setImageResource(identifier)
        } else {
            binding.ivDrink.setImageResource(2131231380)
        }
        this.isTextSetByCode = true
        this.cupSize = this.cupSize.coerceIn(10L, 3000L)
        binding.etAmount.setText(WaterFormat.formatAmount(this.cupSize))
        binding.cupView.setAmount(this.cupSize, false)
        binding.cupView.setProgress(this.cupSize.toFloat())
        binding.tvUnit.text = WaterFormat.unitLabel()
        updateHydrationText(this.cupSize)
    }

    fun updateHydrationText(amount: Long) {
        val id = this.drinks.id
        if ((id == null || id != 1) && amount > 0) {
            binding.tvHydration.setVisibility(0)
            binding.tvHydration.setText(WaterFormat.hydrationText(amount, this.drinks))
        } else {
            binding.tvHydration.setVisibility(8)
        }
    }

    companion object : app.callback.ActivityCompanion {
        /** The setting was saved: hands back whether to log a drink at once ([autoDrink]) and closes the screen. */
        @JvmStatic
        fun onSaveFinished(activity: WaterSettingActivity, autoDrink: Boolean) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_AUTO_DRINK, autoDrink))
            activity.finish()
        }

        @JvmField
        val EXTRA_RESULT: String = StringCodec.decode("", "")

        /** The screen's helper role, as its click listener reads it. */
        @JvmField
        val helper: app.ui.tabs.AppHelper = app.ui.tabs.AppHelper()

        /** Intent extra: the drink was logged by the app on its own (from the setting), not by a tap. */
        @JvmField
        val KEY_AUTO_DRINK: String = StringCodec.decode("", "")

        /** Intent extra: whether the reminder screen's checks passed when it opened the main screen. */
        @JvmField
        val EXTRA_FLAG: String = StringCodec.decode("", "")

        @JvmStatic
        fun stripLeadingZero(activity: WaterSettingActivity, editable: Editable): Boolean {
            var s = editable.toString()
            if (s.length > 1) {
                val strSubstring = s.substring(0, 1)
                val strSubstring2 = s.substring(1, 2)
                if (strSubstring == StringCodec.decode("", "") && strSubstring2 != StringCodec.decode("", "")) {
                    activity.isTextSetByCode = true

                    s = s.substring(1, s.length)
                    activity.binding.etAmount.setText(s)
                    activity.binding.etAmount.setSelection(1)


                    return true
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun finishWithResult(activity: WaterSettingActivity, changed: Boolean) {
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT, changed)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        // A leading zero is removed from the typed amount; the change is then handled again.
        @JvmStatic
        fun isInputRejected(activity: WaterSettingActivity, editable: Editable): Boolean =
            stripLeadingZero(activity, editable)
    }

    // Set while the user drags the cup's seek bar.
    var seekBarTracking: Boolean = false

    // The state of the amount input under the names the seek bar listener uses.
    var selectedAmount: Long
        get() = cupSize
        set(value) {
            cupSize = value
        }

    // Set while the amount text is being set by the code ([isTextSetByCode]).
    @JvmField
    var textEdited = false

    var presetIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    fun showAmount(amount: Long) = updateHydrationText(amount)

    // The state of the amount input under the names its text watcher uses.
    var skipTextChange: Boolean
        get() = isTextSetByCode
        set(value) {
            isTextSetByCode = value
        }

    var skipInitialText: Boolean
        get() = focused
        set(value) {
            focused = value
        }

    // Set when the amount input gains focus: the next text change is skipped ([skipInitialText]).
    @JvmField
    var focused = false

    // Set while the typed amount has too many decimal places.
    var tooManyDecimals: Boolean = false

    var capacity: Long
        get() = cupSize
        set(value) {
            cupSize = value
        }

    var selectedPreset: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    fun showCapacity(amount: Long) = updateHydrationText(amount)

    fun resetCapacity() = applyMinimumAmount()

    /** A cup size was chosen in the settings sheet: the amount input gives up its focus. */
    fun onSettingChanged() = clearInputFocus()

    /** Shows the drink, the amount and the cup again (after a cup size was chosen). */
    fun updateViews() = refreshCupViews()

    // The cup size in ml ([cupSize]) and the index of the chosen preset ([selectedIndex]).
    @JvmField
    var amount: Long = 200

    @JvmField
    var dailyGoal = WaterSettings.getCurrentIndex()

    // The kind of cup the amount comes from (0: the amount typed last, else the id of a stored cup).
    @JvmField
    var selectedType = 0

    // Where the screen was opened from, as the drink log names it.
    @JvmField
    var source: String = StringCodec.decode("", "")

    // The cups and drinks DAOs, and the look at today's intake once the setting is saved.
    @JvmField
    val cupDao = defaultSizes

    @JvmField
    val drinkDao = defaultDrinks

    @JvmField
    val scheduleChecker = lazy { app.drink.check.WaterChecker(this) }

    /** The amount input gives up its focus before the drink sheet opens ([clearInputFocus]). */
    fun dismissDialog() = clearInputFocus()

    /** No amount to save: the minimum amount is shown instead ([applyMinimumAmount]). */
    fun applyChanges() = applyMinimumAmount()

    fun resetDuration() = applyMinimumAmount()

    /** Shows the hydration of the typed amount ([updateHydrationText]). */
    fun setNickname(amount: Long) = updateHydrationText(amount)

    /** Shows the loaded drink, amount and cup ([refreshCupViews]). */
    fun refresh() = refreshCupViews()

    // The banner's state as its ad callbacks keep it: a request is under way, an impression was logged.
    @JvmField
    var adPending = false

    @JvmField
    var adShown = false
}
