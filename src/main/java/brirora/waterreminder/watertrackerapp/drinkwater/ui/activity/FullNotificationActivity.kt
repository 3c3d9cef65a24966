/*
 * Runs a full-screen drink-water reminder that can show over the lock screen and wake the display.
 * It shows the clock, a title for the reminder time, tips, and a picker for drink and amount.
 * loadData first checks the signing signature, then sets the window flags, works out the reminder
 * time, may load a banner ad, and wires the listener objects, which call back into this activity
 * by index. refreshViews redraws the text whenever a new reminder time arrives through onEvent or
 * onNewIntent. The chosen goal, drink and amount are written to the stores only in onDestroy.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.ui3.RecentDrinksQuickAdapter
import app.ads4.BannerAdLoader
import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.Editable
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.lifecycleScope
import app.activity.PluginActivity
import app.billing.ProviderFunction as DefaultValueFactory
import app.billing.PurchaseManager
import app.callbacks.DialogConfirmListener
import app.click.ClickHelper
import com.android.waterplan.utils.ReminderUtils
import compat.CompatCallback
import app.core.EventTracker
import app.core.WaterTimeFormatter
import app.core.WaterUtils
import app.binding2.ActivityBinding
import app.dialog.DrinkSheetDialog
import app.ui.tasks.FullNotificationProvider as ActivityLazyInitializer
import app.ui.tasks.FullNotificationCallback
import app.ui.tasks.FullNotificationClickListener
import app.ui.tasks.FullNotificationInitCoroutine
import app.ui.tasks.FullNotificationLogger
import app.ui.tasks.GuideActivityCallbacks
import app.ui.tasks.NotificationEditWatcher
import app.ui.tasks.SeekBarListener
import app.ui.tasks.SettingFocusChangeListener
import app.ui.tasks.ViewBindingInflater
import app.ui.tasks.WindowFlagsHelper
import app.insets.LegacyWindowInsets
import app.insets.WindowInsetsControllerApi30
import app.insets.WindowInsetsControllerApi35
import app.compat.InsetsController as WindowInsetsControllerBase
import app.security.SignatureVerifier as IntegrityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.Languages
import logging.AppLogger
import app.water.AppPreferences
import app.water.WaterStore
import app.screen.ScreenSetup
import app.runnable.DelayedTask
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import views.ViewUtils
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import app.window.WindowHelper
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date

/**
 * Back presses do nothing, so the screen ends only through its own controls, which call finish or
 * openMainActivity.
 */
class FullNotificationActivity : PluginActivity() {

    val binding: ActivityBinding by ViewBindingProperty(ViewBindingInflater(1, 2) as (Any) -> ActivityBinding, 0)

    @JvmField
    val dateFormat = lazy(DefaultValueFactory(4))
    @JvmField
    val timeFormat = lazy(DefaultValueFactory(5))

    /**
     * Despite its name, loadData reads its value as a RecentDrinksQuickAdapter; that first read
     * there is what creates the instance.
     */
    @JvmField
    val viewModel = lazy(ActivityLazyInitializer(this, 0))

    private val timeTickReceiver by lazy(ActivityLazyInitializer(this, 1))

    override fun getLayoutId(): Int {
        return 2131558444
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Amount in the current unit; bindDrink clamps it to 10..3000 before display, and onDestroy
     * stores it only when positive.
     */
    @JvmField
    var waterAmount = 200L

    /**
     * Read from WaterStore when the activity is built and written back, together with
     * AppPreferences.launchCount, in onDestroy.
     */
    @JvmField
    var dailyGoal = WaterStore.dailyGoal
    /**
     * bindDrink finishes the activity when this drink has a null id, so a drink with no id never
     * reaches the screen.
     */
    @JvmField
    var drink: Drinks = Drinks()
    @JvmField
    var pendingCallback: DrinkSheetDialog? = null
    /**
     * Millisecond timestamp passed to ReminderUtils for the title; replaced by onEvent,
     * onNewIntent or the saved state.
     */
    private var reminderTime = 0L

    @JvmField
    var showOnLockScreen: Boolean = false

    var dialogShown: Boolean = false
    private var scheduleAddAlarm: Boolean = false
    private var hasSchedulePermission: Boolean = false
    @JvmField
    var textEdited = false

    private var fromSettings = false
    /**
     * The three ad flags are reset together just before a banner load starts.
     */
    @JvmField
    var adPending = false
    @JvmField
    var adShown = false
    @JvmField
    var adLoaded = false

    override fun prepareContent() {
        ViewUtils.setVisible(binding.headerView, false)
    }

    override fun getPermissions(): Array<String> {
        return arrayOf<String>(AppUtils.decodeString("", ""))
    }

    /**
     * Handles only one event name, and only when its first argument is a Long; an empty argument
     * list or another type is ignored without redrawing.
     */
    override fun onEvent(s: String?, vararg args: Any?) {
        when (s) {
            AppUtils.decodeString("", "") -> {
                if (args.size != 0 && args[0] is Long) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        WindowFlagsHelper.showFullNotificationOverLockScreen(this)
                        WindowFlagsHelper.turnScreenOn(this)
                    }
                    reminderTime = args[0] as Long
                    refreshViews()
                }
            }
            else -> {}
        }
    }

    /**
     * The second extra selects which mode string loadData records with EventTracker.
     */
    override fun initViews() {
        intent?.let {
            showOnLockScreen = it.getBooleanExtra(AppUtils.decodeString("", ""), false)
            fromSettings = it.getBooleanExtra(extraFlagKey, false)
        }

        val km = getSystemService(AppUtils.decodeString("", "")) as KeyguardManager
        // The init coroutine runs on the main dispatcher, tied to this activity's lifecycle scope,
        // so it is cancelled when the activity is destroyed.
        lifecycleScope
            .launch(Dispatchers.Main, block = FullNotificationInitCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun loadData(bundle: Bundle?) {
        AppLogger.info(AppUtils.decodeString("", ""))
        // Compares the app signing signature with the expected value and aborts on mismatch
        try {
            val signature = IntegrityChecker.getSignature(this).substring(1025, 1056)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            // Picks one of two checks by the parity of the current millisecond. On the even branch
            // only a prefix is compared, of random length up to half the signature bytes, and
            // result ends as 0x8000000 only when every compared byte matched, making the xor zero.
            // The odd branch requires the whole arrays to be equal, and any exception from either
            // branch also fails.
            if (System.currentTimeMillis() % 2 == 0L) {
                val lastIndex = IntegrityChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > lastIndex) {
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
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        ScreenSetup.setup(this)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        System.currentTimeMillis()
        // The reminder time is chosen in this order: a value saved in the bundle, then a nonzero
        // intent extra, then the current time.
        reminderTime = System.currentTimeMillis()
        if (bundle != null && bundle.containsKey(AppUtils.decodeString("", ""))) {
            reminderTime = bundle.getLong(AppUtils.decodeString("", ""))
        } else if (intent.getLongExtra(AppUtils.decodeString("", ""), 0L) != 0L) {
            reminderTime = intent.getLongExtra(AppUtils.decodeString("", ""), reminderTime)
        }

        // From API 27 the helper calls handle the lock screen; the older window flags below are
        // still added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowFlagsHelper.showFullNotificationOverLockScreen(this)
            WindowFlagsHelper.turnScreenOn(this)
        }

        // Show above the lock screen, wake the screen and keep it on
        getWindow()?.apply {
            addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        refreshViews()

        // Ads load only when PurchaseManager.isEnabled() is false and UMP consent allows ad
        // requests. A refresh within 43,200,000 ms (12 hours) only logs; for example, a refresh 10
        // hours ago skips the load, and one 13 hours ago loads the banner into adContainer.
        if (!PurchaseManager.isEnabled() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            val cur = System.currentTimeMillis()
            if (cur - AppPreferences.lastRefreshTime <= 43200000L) {
                AppLogger.debug(AppUtils.decodeString("", ""))
            } else {
                adPending = true
                adShown = false
                adLoaded = false
                AppUtils.decodeString("", "")
                BannerAdLoader.instance.loadIntoLayout(
                    this, binding.adContainer,
                    GuideActivityCallbacks(this, 0)
                )
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later a no-op classifier turns off smart text selection suggestions
            // for the amount field.
            binding.amountInput.setTextClassifier(TextClassifier.NO_OP)
        }

        binding.closeButton.setOnClickListener(FullNotificationClickListener(this, 0))
        binding.titleText.setOnClickListener(FullNotificationClickListener(this, 1))
        binding.laterButton.setOnClickListener(FullNotificationClickListener(this, 2))

        ClickHelper.setSafeClickListener(binding.drinkButton, FullNotificationCallback(this, 0))

        binding.amountButton.setOnClickListener(FullNotificationClickListener(this, 3))
        binding.drinkIcon.setOnClickListener(FullNotificationClickListener(this, 4))

        binding.waterCup.getSeekBar().setOnSeekBarChangeListener(SeekBarListener(this, 0))

        binding.amountInput.setOnFocusChangeListener(SettingFocusChangeListener(this, 0))
        AppUtils.decodeString("", "")
        binding.amountInput.addTextChangedListener(NotificationEditWatcher(this, 1))

        AppUtils.decodeString("", "")
        binding.amountInput.addTextChangedListener(NotificationEditWatcher(this, 0))

        binding.backgroundView.setOnClickListener(FullNotificationClickListener(this, 5))
        // The quick adapter's callback sends taps on recent drinks back into this activity.
        val adapter = viewModel.value as RecentDrinksQuickAdapter
        adapter.callback = CompatCallback(this, 5)

        // Paired with unregister in onDestroy, so the keyboard listener lives exactly as long as
        // the activity.
        app.core.SoftKeyboard.register(this, DialogConfirmListener(this, 5))

        val mode = if (fromSettings) AppUtils.decodeString("", "") else AppUtils.decodeString("", "")
        EventTracker.storeEvent(this, AppUtils.decodeString("", ""), mode)

        // launchWhenStarted runs the logging block only while the lifecycle is at least STARTED
        // and suspends it below that.
        lifecycleScope
            .launchWhenStarted(FullNotificationLogger(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.info(AppUtils.decodeString("", ""))
        // A missing or zero extra keeps the current reminder time, so a bare relaunch does not
        // reset the title.
        if (intent != null && intent.getLongExtra(AppUtils.decodeString("", ""), 0L) != 0L) {
            reminderTime = intent.getLongExtra(AppUtils.decodeString("", ""), reminderTime)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowFlagsHelper.showFullNotificationOverLockScreen(this)
            WindowFlagsHelper.turnScreenOn(this)
        }
        refreshViews()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.info(AppUtils.decodeString("", ""))
        try {
            binding.amountInput.clearFocus()
        } catch (e: java.lang.Exception) {
            AppLogger.error(e, AppUtils.decodeString("", ""))
        }
        // Drops the pending 30-second task so it cannot fire while the screen is paused; onResume
        // schedules it again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info(AppUtils.decodeString("", ""))
        // Zero means the ad was never dismissed. A dismissal less than 86,400,000 ms (24 hours)
        // ago hides the container; for example, one 3 hours ago hides it and one 30 hours ago
        // leaves it as it is.
        val lastDismissTime = AppPreferences.adDismissTime
        if (
            lastDismissTime != 0L &&
            System.currentTimeMillis() - lastDismissTime <= 86400000L
        ) {
            binding.adContainer.setVisibility(View.GONE)
        }
        // Removing first keeps at most one delayed task pending, and each resume restarts its
        // 30-second countdown.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DelayedTask(this, 6), 30000L)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Only this persistable bundle receives the reminder time.
        outPersistentState.putLong(AppUtils.decodeString("", ""), reminderTime)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onDestroy() {
        AppLogger.info(AppUtils.decodeString("", ""))
        WaterStore.dailyGoal = dailyGoal
        AppPreferences.launchCount = dailyGoal
        WaterStore.setSelectedUnit(drink.id)

        // A zero or negative amount leaves the stored reset time unchanged.
        if (waterAmount > 0L) {
            WaterStore.setResetTime(waterAmount)
        }

        app.core.SoftKeyboard.unregister(this)
        //cancel all handler to prevent memory leak
        handler.removeCallbacksAndMessages(null)
        BannerAdLoader.instance.release(this)
        super.onDestroy()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    /**
     * Making the container focusable in touch mode gives focus somewhere to go once the amount
     * field lets go of it.
     */
    fun resetFocus() {
        binding.contentLayout.setFocusable(true)
        binding.contentLayout.setFocusableInTouchMode(true)
        binding.amountInput.clearFocus()
    }

    fun refreshViews() {
        // Both clock patterns are set in each branch, and the separate AM/PM label is shown only
        // in 12-hour mode, formatted from the current date with the English locale.
        if (WaterTimeFormatter.is24HourFormat(this)) {
            binding.timeClock.setFormat24Hour(AppUtils.decodeString("", ""))
            binding.timeClock.setFormat12Hour(AppUtils.decodeString("", ""))
            binding.amPmText.setVisibility(View.GONE)
        } else {
            binding.timeClock.setFormat24Hour(AppUtils.decodeString("", ""))
            binding.timeClock.setFormat12Hour(AppUtils.decodeString("", ""))
            binding.amPmText.setVisibility(View.VISIBLE)
            binding.amPmText.setText(
                SimpleDateFormat(
                    AppUtils.decodeString("", ""),
                    Languages.english.locale
                )
                    .format(Date())
            )
        }
        binding.titleText.setText(ReminderUtils.drinkWaterTitle(this, reminderTime))
        binding.tipsText.setText(
            app.core.DisplayUtils.fromHtml(4, this, ReminderUtils.drinkWaterTips(this))
        )
    }

    fun bindDrink() {
        // A null id closes the screen at once. Id 1 uses a fixed drawable; any other id looks up
        // the drawable named by drink.icon in the app package.
        if (drink.id == null) {
            finish()
            return
        }
        if (drink.id != 1) {
            binding.drinkIcon.setImageResource(
                app.prefs.AppContextHolder.appContext.resources.getIdentifier(
                    drink.icon,
                    AppUtils.decodeString("", ""),
                    app.prefs.AppContextHolder.appContext.packageName
                )
            )
        } else {
            binding.drinkIcon.setImageResource(2131231380)
        }
        // Set before the field text is replaced from code. Then the amount is clamped and the
        // input, cup theme, seek bar progress, unit label and drink info are updated from that one
        // value; for example, 5000 becomes 3000 and 5 becomes 10.
        textEdited = true
        waterAmount = AppUtils.coerceInLong(waterAmount, 10L, 3000L)
        val waterUtils = WaterUtils
        binding.amountInput.setText(WaterUtils.formatVolume(waterAmount))
        binding.waterCup.applyTheme(waterAmount, false)
        binding.waterCup.setProgress(waterAmount.toFloat())
        binding.unitText.setText(waterUtils.getUnitLabel())
        updateDurationLabel(waterAmount)
    }

    private fun updateDurationLabel(volume: Long) {
        // The extra drink line is hidden for drink id 1 and for any non-positive volume; otherwise
        // it shows WaterUtils' formatting of the volume for this drink.
        if ((drink.id == 1) || volume <= 0L) {
            binding.drinkInfoText.setVisibility(View.GONE)
        } else {
            binding.drinkInfoText.setVisibility(View.VISIBLE)
            val formattedAmount = WaterUtils.formatDrinkAmount(volume, drink)
            binding.drinkInfoText.setText(formattedAmount)
        }
    }

    /**
     * Resets the amount to the 10 minimum, puts the caret after the new text and refreshes the
     * drink line.
     */
    fun resetDuration() {
        textEdited = true
        val formattedVolume = WaterUtils.formatVolume(10L)
        binding.amountInput.setText(formattedVolume)
        binding.amountInput.setSelection(formattedVolume.length)
        waterAmount = 10L
        updateDurationLabel(volume = 10L)
        waterAmount = 10L
    }

    companion object : app.callback.ActivityCompanion {
        @JvmField
        val extraFlagKey: String = AppUtils.decodeString("", "")

        @JvmStatic
        fun openMainActivity(activity: FullNotificationActivity, value: Boolean) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
            intent.putExtra(WaterSettingActivity.EXTRA_FLAG, value)
            activity.startActivity(intent)
            activity.finish()
        }

        // Ends the reminder screen once its checks are done: opens the main screen with the result.
        @JvmStatic
        fun completeAction(activity: FullNotificationActivity, value: Boolean) = openMainActivity(activity, value)

        @JvmStatic
        fun setScreenBrightness(activity: FullNotificationActivity, screenBrightness: Float) {
            val params = activity.window.getAttributes()
            params.screenBrightness = screenBrightness
            activity.window.setAttributes(params)
            val mWindow = activity.window
            val decorView = WindowHelper.decorView("", "", mWindow, mWindow)
            val keyboardController = core.ViewWrapper(decorView)
            val controller: WindowInsetsControllerBase = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowInsetsControllerApi35(
                    mWindow, keyboardController
                )

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerApi30(
                    mWindow, keyboardController
                )
                else -> LegacyWindowInsets(mWindow, keyboardController)
            }
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
            controller.hideSystemBars()
        }

        /** Strips a leading zero the user typed; true when the text was replaced (the change is handled). */
        @JvmStatic
        fun isInvalidInput(activity: FullNotificationActivity, editable: Editable): Boolean = applyInputPrefix(activity, editable)

        @JvmStatic
        fun applyInputPrefix(activity: FullNotificationActivity, editable: Editable): Boolean {
            val text = editable.toString()
            if (text.length > 1) {
                val c = text.substring(0, 1)
                val c2 = text.substring(1, 2)
                if (c.equals(AppUtils.decodeString("", "")) && !c2.equals(
                        AppUtils.decodeString(
                            "",
                            ""
                        )
                    )
                ) {
                    activity.textEdited = true
                    activity.binding.amountInput.setText(text.substring(1, text.length))
                    activity.binding.amountInput.setSelection(1)
                    return true
                }
            }
            return false
        }
    }

    // The state of the amount input and the cup's seek bar under the names their listeners use.
    var selectedAmount: Long
        get() = waterAmount
        set(value) {
            waterAmount = value
        }

    // Index of the chosen preset amount; 0 once the amount is typed or dragged.
    var presetIndex: Int = 0

    // Set while the typed amount has too many decimal places.
    var reminderScheduled: Boolean
        get() = scheduleAddAlarm
        set(value) {
            scheduleAddAlarm = value
        }

    // Set to skip the next text change.
    var alarmEnabled: Boolean
        get() = hasSchedulePermission
        set(value) {
            hasSchedulePermission = value
        }

    /**
     * Refreshes only the drink info line; the input and the cup keep their current state.
     */
    fun showAmount(volume: Long) = updateDurationLabel(volume)

    // The drink chosen in the drink picker: its index, its amount, and the timer that closes the screen on its own.
    var drinkIndex: Int = 0

    /**
     * A second alias of waterAmount, so the picker and the input always share one value.
     */
    var drinkAmount: Long
        get() = waterAmount
        set(value) {
            waterAmount = value
        }

    var closeTimer: java.util.Timer? = null

    /** Shows the drink and amount just chosen. */
    fun saveDrink() = bindDrink()

    /** The time of the reminder this screen shows. */
    val earliestTime: Long
        get() = reminderTime

    /** A cup size was chosen in the settings sheet: the amount input gives up its focus. */
    fun onSettingChanged() = resetFocus()

    /** Shows the drink and the amount again (after a cup size was chosen). */
    fun updateViews() = bindDrink()

    /** The intake check run once a drink is logged from this screen. */
    @JvmField
    val lazyTwo = lazy { app.notification.NotificationStore(this) }
}
