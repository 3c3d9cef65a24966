/*
 * Hosts the app's four main tabs under a bottom navigation bar, keeps the selected tab across
 * recreation, and turns launch and new intents into tab switches, drink logging and coroutine
 * tasks. Setup is split over PluginActivity hooks: restoreState registers background helpers and
 * reads the saved tab, then loadData runs the integrity checks, creates or re-finds the fragments,
 * builds the tabs, handles intent extras, shows a banner ad when allowed and registers receivers.
 * onStart registers the activity-result launchers for the update and notification-permission
 * flows, and onDestroy releases the ad, handler, timer, receiver and observer. The fragments array
 * and currentTab are the state shared by selectTab, onSaveInstanceState and the intent handlers.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.ads4.AdManager
import app.ads4.FallbackAdUnit
import app.ads4.TertiaryAdUnit

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import app.activity.PluginActivity
import app.billing.ActionCallback
import app.billing.PurchaseManager
import common.TabSelectedListener
import base.ActivityStateHolder
import app.binding2.BottomBarBinding
import debug.AuthDebug
import app.dialog.PromptDialog
import drink.DrinkAction
import app.drink.home.DrinkHomeFragment
import analytics.EventLogger
import guard.ProtectionGuard
import guide.GuideDismissListener
import app.handler.MixedTaskHandler
import logging.AppLogger
import app.launch.FullScreenAdManager as AppGlobals
import app.launch.NotificationPermissionHelper
import app.launch.MainActivityCallback as PermissionResultCallback
import app.launch.PostNotificationPermission
import app.water.AppPreferences
import app.water.SessionFlags
import receiver.ScreenReceiver
import receiver.ScreenReceiverHolder
import session.SessionRegistry
import app.account.settings.SettingsFragment
import app.security.SignatureVerifier as SignatureChecker
import app.binding.ActivityStateChecker
import app.storage.StorageHelper
import app.reminder.DrinkingTabFragment
import app.reminder.HistoryPagerFragment
import app.ui.tasks.ActivityDestroyedTask
import app.ui.tasks.ActivityStartedTask
import app.ui.tasks.BackgroundTaskCoroutine
import app.ui.tasks.ConfirmActionCallback
import app.ui.tasks.DelayedMainActivityUpdate
import app.ui.tasks.DialogObserver
import app.ui.tasks.GuideActivityCallbacks
import app.ui.tasks.IncrementCounterCoroutine
import app.ui.tasks.MainActivityCallback
import app.ui.tasks.MainNotificationCoroutine
import app.ui.tasks.MainStartupCoroutine
import app.ui.tasks.OpenInsightCoroutine
import app.ui.tasks.OpenRecordCoroutine
import app.ui.tasks.ReadCounterCoroutine
import app.ui.tasks.ResumeAction
import app.ui.tasks.ShowTextCoroutine
import app.ui.tasks.ToastMessageCoroutine
import app.ui.tasks.ViewBindingInflater
import app.text.StringBuilderUtils
import ui.tip.SecondaryPopupView
import tip.TipAnimationCoroutine
import ui.tip.TipLayoutListener
import app.core.EventTracker
import appupdate.AppUpdater
import app.util.AppUtils
import viewbinding.ViewBindingProperty

import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.reminder.PollingNotificationManager
import com.android.waterplan.utils.AppStatusTracker

import brirora.waterreminder.watertrackerapp.drinkwater.R

import java.util.Arrays
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MainActivity : PluginActivity() {
    /**
     * Index into fragments, 0 to 3, saved under KEY_TAB_INDEX and read back in restoreState;
     * selectTab reads it to find the fragment to hide but does not assign it.
     */
    var currentTab = 0

    /**
     * Set only when restoreState gets a non-null bundle; loadData then skips handleIntentExtras
     * and the startup coroutine, so a recreated activity does not replay its launch intent.
     */
    private var restoredFromState = false

    /**
     * Kept so onDestroy can unregister the same observer that loadData registered, then drop it.
     */
    private var sessionHelper: DialogObserver? = null

    /**
     * Resolves the BottomBarBinding through ViewBindingInflater; the binding property below reads
     * it through this delegate.
     */
    private val bindingDelegate = ViewBindingProperty(ViewBindingInflater(1, 6) as (Any) -> BottomBarBinding, 0)

    private val bindingHolder by bindingDelegate
    val binding: BottomBarBinding
        get() = bindingHolder

    /**
     * Lazy, so onDestroy's removeCallbacksAndMessages creates it if nothing used it before.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Slots in tab order (home, history pager, drinking tab, settings), filled in loadData; a null
     * slot makes selectTab return without switching.
     */
    val fragments = arrayOfNulls<ActivityStateHolder>(4)
    /**
     * Cancelled in onDestroy; a cancelled Timer cannot schedule again.
     */
    private val timer = Timer()
    /**
     * Registered per activity in loadData and unregistered in onDestroy, apart from
     * ScreenReceiverHolder.receiver, which is registered once on the application context.
     */
    private val screenReceiver = ScreenReceiver(this)

    companion object : app.nav.IntentLauncher {
        // Bundle key under which onSaveInstanceState stores currentTab.
        @JvmField
        val KEY_TAB_INDEX = AppUtils.decodeString("", "")

        /** The companion role the ad callbacks read. */
        @JvmField
        val companion: app.main.MainActivityCompanion = object : app.main.MainActivityCompanion {}

        /** This companion, as the tab tasks read it. */
        @JvmField
        val tabFactory: app.nav.IntentLauncher = this

        /** Opens the main screen and tells it where the user came from. */
        fun startFrom(activity: android.app.Activity, source: String) = app.nav.IntentLauncher.start(activity, source)

        /** A pending intent that opens the main screen, telling it where the user came from. */
        @JvmStatic
        fun createPendingIntent(
            context: android.content.Context, from: String, requestCode: Int
        ): android.app.PendingIntent {
            // setPackage keeps the intent inside this app; the from value travels as an extra for
            // the launch handlers to read.
            val intent = android.content.Intent(context, MainActivity::class.java).apply {
                setPackage(context.packageName)
                putExtra(AppUtils.decodeString("", ""), from)
            }
            // FLAG_UPDATE_CURRENT replaces the extras of a live PendingIntent with the same
            // requestCode, so callers that need separate pending intents must pass different
            // request codes.
            return android.app.PendingIntent.getActivity(
                context, requestCode, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Looks the four views up inside bottomBannerLayout and returns without change if any is
        // missing. Themes 0, 1 and 3 share one palette and differ only in the bar's background
        // color resource (for example 1 picks 2131099683), theme 2 uses a second palette, and any
        // other value changes nothing.
        fun applyTheme(activity: MainActivity, currentTheme: Int) {
            val tvTitle = activity.binding.bottomBannerLayout.findViewById<TextView>(R.id.txt_tab_home)
            val tvTodayTitle = activity.binding.bottomBannerLayout.findViewById<TextView>(R.id.txt_tab_title_today)
            val toolbar = activity.binding.bottomBannerLayout.findViewById<TextView>(R.id.toolbar)
            val logoView = activity.binding.bottomBannerLayout.findViewById<AppCompatTextView>(R.id.logo_image_view)

            if (tvTitle == null || tvTodayTitle == null || toolbar == null || logoView == null) {
                return
            }
            when (currentTheme) {
                0, 1, 3 -> {
                    val cg = when (currentTheme) {
                        0 -> 2131099686
                        1 -> 2131099683
                        else -> 2131099685
                    }
                    val color =
                        activity.resources.getColor(cg, null)
                    activity.binding.bottomBannerLayout.setBackgroundColor(color)
                    tvTitle.setTextColor(
                        activity.resources.getColor(2131099689, null)
                    )
                    tvTodayTitle.setTextColor(
                        activity.resources.getColor(2131099689, null)
                    )
                    app.core.DisplayUtils.tintBackground(toolbar, activity, 2131099687)
                    toolbar.setTextColor(
                        activity.resources.getColor(2131100517, null)
                    )
                    logoView.background = activity.resources.getDrawable(
                        2131230918, null
                    )
                    logoView.setTextColor(
                        activity.resources.getColor(2131099681, null)
                    )
                }

                2 -> {
                    val color = activity.resources.getColor(2131099684, null)
                    activity.binding.bottomBannerLayout.setBackgroundColor(color)
                    tvTitle.setTextColor(
                        activity.resources.getColor(2131099690, null)
                    )
                    tvTodayTitle.setTextColor(
                        activity.resources.getColor(2131099690, null)
                    )
                    app.core.DisplayUtils.tintBackground(toolbar, activity, 2131099688)
                    toolbar.setTextColor(
                        activity.resources.getColor(2131099684, null)
                    )
                    logoView.background = activity.resources.getDrawable(
                        2131230919, null
                    )
                    logoView.setTextColor(
                        activity.resources.getColor(2131099682, null)
                    )
                }
            }
        }

        fun setLightStatusBarIfNeeded(activity: MainActivity) {
            // Runs only on API 28 exactly; runCatching swallows any failure from the insets
            // controller.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                runCatching {
                    val controller = WindowCompat.getInsetsController(
                        activity.window,
                        activity.window.decorView
                    )
                    controller?.isAppearanceLightStatusBars = true
                }
            }
        }

        fun logSessionStart() {
            AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
            EventLogger.getInstance().log(AppUtils.decodeString("", ""))
        }

        @JvmStatic
        suspend fun checkAndShowDialog(activity: MainActivity): Boolean {
            val logger = AppLogger.logger
            logger.logWarn(StringBuilderUtils.tagMessage("", "", logger, "", ""))
            if (!app.core.RemoteFlags.updateDialogEnabled()) {
                return false
            }
            val maxDisplay = 2
            logger.setTag(AppUtils.decodeString("", ""))
            logger.logWarn(AppUtils.decodeString("", "") + AppGlobals.initialized)
            if (!AppGlobals.initialized) {
                return false
            }

            // Read on the IO dispatcher. With maxDisplay 2, a stored count of 0 or 1 lets the
            // dialog through and 2 or more returns false.
            val currentCount = (withContext(
                Dispatchers.IO,
                ReadCounterCoroutine(2, null) as suspend CoroutineScope.() -> Any?
            ) as Number).toInt()
            logger.setTag(AppUtils.decodeString("", ""))
            logger.logWarn(AppUtils.decodeString("", "") + currentCount)
            if (currentCount >= maxDisplay) {
                return false
            }
            // The counter is bumped before the dialog appears, so a show counts even if the user
            // dismisses it or the coroutine is cancelled.
            withContext(
                Dispatchers.IO,
                IncrementCounterCoroutine(2, null) as suspend CoroutineScope.() -> Any?
            )

            return suspendCancellableCoroutine { cont ->
                val resumed = AtomicBoolean(false)
                // The fallback callback and the dialog action get the same AtomicBoolean and
                // continuation, so both paths share one flag when deciding which resumes the
                // caller.
                NotificationPermissionHelper.onFallback =
                    MainActivityCallback(activity, resumed, cont)
                val dialog = PromptDialog(activity, ResumeAction(resumed, cont))
                dialog.show()
            }
        }
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab, an index outside 0 to 3, or a missing fragment on either
        // side all leave the screen as it is.
        if (index == currentTab || index < 0 || index >= fragments.size) return
        val toShow = fragments[index] ?: return
        val toHide = fragments[currentTab] ?: return
        transitionFragments(toShow, toHide)
        binding.bottomNavigation.setCurrentItem(index)
    }

    fun handleDrinkAction(action: DrinkAction, autoFromSetting: Boolean) {
        // Select Home tab (index = 0)
        selectTab(0)

        // Hide any drink reminder notification currently displayed
        DrinkModelCenter.getInstance(this).reminderManager.cancelDrinkNotification()

        // Perform the add-drink on Home fragment
        (fragments[0] as? DrinkHomeFragment)?.let { home ->
            if (home.isReady) {
                // Everything below runs only for a ready home fragment and only for ADD; each
                // early return ends handleDrinkAction without showing the tip.
                home.addDrink(action, autoFromSetting)
                if (action == DrinkAction.ADD) {
                    val guide = home.guideHelper ?: return
                    if (guide.container == null) {
                        AppLogger.logger.logError(AppUtils.decodeString("", ""))
                        return
                    }
                    val target = guide.targetIcon
                    if (target == null) {
                        AppLogger.logger.logError(AppUtils.decodeString("", ""))
                        return
                    }
                    // Replace a previously attached popup
                    val oldPopup: View? = guide.popupView
                    // Detaching the previous popup keeps repeated adds from stacking popups in the
                    // guide container.
                    if (oldPopup != null && oldPopup.parent != null) {
                        (oldPopup.parent as? ViewGroup)?.removeView(oldPopup)
                    }
                    val popup = SecondaryPopupView(guide.context)
                    popup.targetView = target
                    popup.setOnDismissListener(GuideDismissListener(0, guide, popup))
                    guide.popupView = popup
                    // Both -1 values are MATCH_PARENT, so the popup covers the whole container.
                    guide.container?.addView(popup, FrameLayout.LayoutParams(-1, -1))
                    val shown = guide.popupView
                    // Only a popup that is not yet visible is considered for the tip.
                    if (shown != null && shown.visibility != View.VISIBLE) {
                        // The tip is shown only once
                        if (!AppPreferences.showDrinkGuideTip) {
                            AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
                        } else {
                            AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
                            // The preference is cleared before the animation starts, so the tip is
                            // shown once even if the animation is later cancelled.
                            AppPreferences.showDrinkGuideTip = false
                            // INVISIBLE keeps the view in layout, so TipLayoutListener can place
                            // it once the anchor has been laid out.
                            shown.visibility = View.INVISIBLE
                            val anchor = shown.anchorView
                            anchor?.viewTreeObserver?.addOnGlobalLayoutListener(
                                TipLayoutListener(anchor, shown, 2)
                            )
                            // Cancelling the previous job first keeps two tip animations from
                            // running on the same view.
                            shown.animationJob?.cancel()
                            shown.animationJob = CoroutineScope(Dispatchers.Main)
                                .launch(block = TipAnimationCoroutine(shown))
                        }
                    }
                }
            }
        }
    }

    fun handleIntentExtras(intent: Intent) {
        //Mở thông tin uống
        if (intent.hasExtra(AppUtils.decodeString("", ""))) {
            // Only three values of this extra are handled; any other value, or a missing one, does
            // nothing. The tasks run on lifecycleScope, so they stop when the activity is
            // destroyed.
            when (intent.getStringExtra(AppUtils.decodeString("", ""))) {
                AppUtils.decodeString("", "") -> {
                    selectTab(0)
                    // A missing text extra becomes an empty string rather than skipping
                    // ShowTextCoroutine.
                    val text = intent.getStringExtra(AppUtils.decodeString("", "")) ?: ""
                    lifecycleScope.launch { ShowTextCoroutine(this@MainActivity, text).run() }
                }

                AppUtils.decodeString("", "") -> {
                    lifecycleScope.launch { OpenInsightCoroutine(this@MainActivity, intent).run() }
                }

                AppUtils.decodeString("", "") -> {
                    lifecycleScope.launch { OpenRecordCoroutine(this@MainActivity).run() }
                }
            }
        }
    }

    // ---------------------------- Plugin lifecycle / events ----------------------------

    override fun onEvent(type: String?, vararg payload: Any?) {
        // The payload is ignored. Three of the event types refresh notification state and re-check
        // the activity state, and one only hides the banner.
        when (type) {
            AppUtils.decodeString("", "") -> {
                lifecycleScope.launch(block = MainNotificationCoroutine(null, this) as suspend CoroutineScope.() -> Unit)
                ActivityStateChecker.check(this)
            }

            AppUtils.decodeString("", "") -> {
                // GONE, unlike INVISIBLE, also frees the space the banner took.
                binding.bottomBannerLayout.setVisibility(View.GONE)
            }

            AppUtils.decodeString("", ""), AppUtils.decodeString("", "") -> {
                lifecycleScope.launch(block = MainNotificationCoroutine(null, this) as suspend CoroutineScope.() -> Unit)
                ActivityStateChecker.check(this)
            }
        }
    }

    /**
     * The four entries are the permissions this screen asks PluginActivity to handle.
     */
    override fun getPermissions(): Array<String> = arrayOf(
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", "")
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    // ---------------------------- UI / fragment setup ----------------------------
    override fun restoreState(savedInstanceState: Bundle?) {
        // Both helpers get the application context, so they do not keep this activity alive.
        PollingNotificationManager.register(app.prefs.AppContextHolder.appContext)
        StorageHelper.setup(app.prefs.AppContextHolder.appContext)

        val currentIntent = intent
        TextUtils.equals(
            currentIntent?.getStringExtra(AppUtils.decodeString("", "")),
            AppUtils.decodeString("", "")
        )

        savedInstanceState?.let {
            restoredFromState = true
            // getInt falls back to 0, the home tab, when the key is absent.
            currentTab = it.getInt(KEY_TAB_INDEX)
        }
        lifecycleScope.launch(block = ActivityStartedTask(this))
        // This task runs on the IO dispatcher; the two others start on lifecycleScope's default
        // main dispatcher.
        lifecycleScope.launch(Dispatchers.IO, block = BackgroundTaskCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = ActivityDestroyedTask(this, this))
    }

    override fun loadData(savedInstanceState: Bundle?) {
        ProtectionGuard.check(this)

        // Verify the app signature; on mismatch or error the check fails hard
        try {
            // substring(47, 78) takes 31 characters and throws if the signature is shorter than
            // 78, which the catch below treats as tampering.
            val signature = SignatureChecker.getSignature(this).substring(47, 78)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The parity of the clock picks, at random, between comparing a prefix and comparing
            // the whole byte array.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a prefix of random length
                val limit = SignatureChecker.random.nextInt(0, actual.size / 2)
                // 134217728 is 0x8000000, so the xor below is zero only if no mismatch set result
                // to 16.
                var result = 134217728
                var index = 0
                while (index <= limit) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.onTampered()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception raised while reading or comparing the signature ends in onTampered, as
            // a mismatch does.
            SignatureChecker.onTampered()
        }

        AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
        // Tìm lại fragment nếu đã có
        val homeFragment = findFragment(DrinkHomeFragment::class.java)
        if (homeFragment == null) {
            // Tạo mới và show lần đầu
            fragments[0] = DrinkHomeFragment()
            fragments[1] = HistoryPagerFragment()
            fragments[2] = DrinkingTabFragment()
            fragments[3] = SettingsFragment()

            // currentTab picks which of the four new fragments starts visible; the !! calls hold
            // because the slots were just filled.
            showFragments(
                R.id.fragment_container,
                currentTab,
                fragments[0]!!,
                fragments[1]!!,
                fragments[2]!!,
                fragments[3]!!
            )
        } else {
            // Reuse the fragments that already exist
            fragments[0] = findFragment(DrinkHomeFragment::class.java)
            fragments[1] = findFragment(HistoryPagerFragment::class.java)
            fragments[2] = findFragment(DrinkingTabFragment::class.java)
            fragments[3] = findFragment(SettingsFragment::class.java)
        }
        // Setup tabs
        with(binding.bottomNavigation) {
            // Tab order must match the fragments slots, since tab indexes are used as fragment
            // indexes.
            addTab(R.drawable.new_home_icon, R.string.newHomePage)
            addTab(R.drawable.chart_graph_icon, R.string.insightPage)
            addTab(R.drawable.alarm_page_icon, R.string.remindersPage)
            addTab(R.drawable.setting_page_icon, R.string.settingPage)
        }
        binding.bottomNavigation.setOnTabSelectedListener(TabSelectedListener(this, 4))
        // Shows the restored tab, or tab 0 on a fresh launch.
        binding.bottomNavigation.setCurrentItem(currentTab)
        intent?.let {
            if (it.getStringExtra(AppUtils.decodeString("", "")) == AppUtils.decodeString("", "")) {
                // Hide drink reminder notification
                DrinkModelCenter.getInstance(this).reminderManager.cancelDrinkNotification()
            }
            // Skip handling implicit extras when we restored from saved state
            if (!restoredFromState) {
                handleIntentExtras(it)
            }
        }
        // Both flags are reset on every loadData, including after recreation.
        SessionFlags.autoOpened = false
        SessionFlags.autoOpenHandled = false
        if (!restoredFromState) {
            val sourceS = intent?.getStringExtra(AppUtils.decodeString("", ""))
            // The startup coroutine runs only on a fresh launch from one of two sources.
            if (sourceS == AppUtils.decodeString("", "") || sourceS == AppUtils.decodeString("", "")) {
                lifecycleScope.launch(block = MainStartupCoroutine(this))
            }
        }
        // The banner is used only when PurchaseManager is not enabled and the UMP consent
        // information reports that ads may be requested.
        if (!PurchaseManager.isEnabled() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            val bannerAd = TertiaryAdUnit.instance
            // The config is set before showing or requesting so the ad's callbacks can reach this
            // activity.
            TertiaryAdUnit.adConfig =
                GuideActivityCallbacks(this, 2)
            // A loaded banner is shown in bottomBannerLayout at once; otherwise it is only
            // requested here.
            if (bannerAd.isLoaded()) {
                bannerAd.showAd(this, binding.bottomBannerLayout)
            } else {
                bannerAd.requestAd(this)
            }
        }
        // The holder flag keeps the application-context receiver registered once per process
        // instead of once per activity.
        if (!ScreenReceiverHolder.registered) {
            val receiver = ScreenReceiverHolder.receiver
            val filter = IntentFilter(AppUtils.decodeString("", ""))

            // From API 33 the call takes an export flag; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(
                    receiver,
                    filter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                applicationContext.registerReceiver(receiver, filter)
            }

            ScreenReceiverHolder.registered = true
        }
        // This filter and screenReceiver belong to this activity and are removed in onDestroy.
        val filter = IntentFilter().apply {
            addAction(AppUtils.decodeString("", ""))
            addAction(AppUtils.decodeString("", ""))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(screenReceiver, filter)
        }
        logSessionStart()

        lifecycleScope.launch(block = MainNotificationCoroutine(null, this) as suspend CoroutineScope.() -> Unit)
        EventTracker.trackIfEnabled(
            this,
            AppUtils.decodeString("", "")
        )
        val observer = DialogObserver(this)
        sessionHelper = observer
        // Registered on a new SessionRegistry instance; onDestroy unregisters through another new
        // instance, so the registry must keep its entries outside the instance.
        SessionRegistry().register(this, observer)
        AppStatusTracker.destroyActivityIfExists(AppUtils.decodeString("", ""))
        // The toast task starts on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO, block = ToastMessageCoroutine(null, this) as suspend CoroutineScope.() -> Unit)
    }

    // ---------------------------- Lifecycle overrides ----------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (AuthDebug.debugLogger != null) {
            val message =
                "onActivityResult: requestCode=$requestCode, resultCode=$resultCode, data=${data?.toUri(0)}"
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The banner ad is destroyed before super.onDestroy runs.
        TertiaryAdUnit.instance.destroyAd(this)

        super.onDestroy()
        AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
        // Drops the listener runWhenReady may have set, so a later ad close does not run an action
        // for this destroyed activity.
        AdManager.getActiveLoader().listener = null
        handler.removeCallbacksAndMessages(null)
        timer.cancel()

        try {
            // unregisterReceiver throws IllegalArgumentException if registration never happened,
            // for example when loadData stopped early, so any error is ignored.
            unregisterReceiver(screenReceiver)
        } catch (_: Throwable) {
        }

        // Unregisters once and clears the field, so a second pass does nothing.
        sessionHelper?.let {
            SessionRegistry().unregister(it)
            sessionHelper = null
        }
    }

    /**
     * setIntent is not called, so the intent property read in onResume is still the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.getStringExtra(AppUtils.decodeString("", "")) == AppUtils.decodeString("", "")) {
                // Hide drink reminder notification
                DrinkModelCenter.getInstance(this).reminderManager.cancelDrinkNotification()
            } else if (it.getStringExtra(AppUtils.decodeString("", "")) == AppUtils.decodeString("", "")) {
                // The extra is removed before handling, so handleIntentExtras and later reads of
                // this intent do not treat it as a new drink request.
                it.removeExtra(AppUtils.decodeString("", ""))
                AppLogger.logger.logWarn("${AppUtils.decodeString("", "")}${DrinkAction.ADD.label})")
                handleDrinkAction(
                    DrinkAction.ADD,
                    it.getBooleanExtra(
                        WaterSettingActivity.KEY_AUTO_DRINK,
                        false
                    )
                )
            }

            // Handle other intent extras
            handleIntentExtras(it)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logger.logWarn(AppUtils.decodeString("", ""))

        EventTracker.trackIfEnabled(
            this,
            AppUtils.decodeString("", "")
        )

        intent?.let {
            if (TextUtils.equals(
                    it.getStringExtra(AppUtils.decodeString("", "")),
                    AppUtils.decodeString("", "")
                )
            ) {
                // Removing the extra makes this branch one-shot: the next onResume with the same
                // intent skips it.
                it.removeExtra(AppUtils.decodeString("", ""))
                val autoDrink = this@MainActivity.intent.getBooleanExtra(
                    WaterSettingActivity.KEY_AUTO_DRINK,
                    false
                )
                // The delayed update starts only once loadData has filled the home slot.
                if (fragments[0] != null) {
                    lifecycleScope.launch(Dispatchers.Main, block = DelayedMainActivityUpdate(null, this, autoDrink) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored by restoreState, whose getInt call reads this key.
        outState.putInt(KEY_TAB_INDEX, currentTab)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val logger = AppLogger.logger
        logger.logWarn(AppUtils.decodeString("", ""))
        // Each onStart registers again and overwrites the shared launcher fields with launchers
        // bound to this activity.
        PostNotificationPermission.registerLaunchers(this)

        // The update check and both launchers are set up only when at least one remote update flag
        // is on.
        if (app.core.RemoteFlags.updateCheckEnabled() || app.core.RemoteFlags.updateDialogEnabled()) {
            logger.logWarn(StringBuilderUtils.tagMessage("", "", logger, "", ""))

            // The update flow's intent-sender launcher is kept in the shared data store so the
            // update code can start it.
            AppGlobals.dataStore.launcher =
                registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), UpdateFlowResultCallback())
            val callback = ActionCallback(this, 2)
            AppUpdater.checkForUpdate(
                MixedTaskHandler(1, this, callback)
            )
            // Index 0 builds the callback for the settings-screen result and index 1 the one for
            // the permission result.
            NotificationPermissionHelper.settingsLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

            NotificationPermissionHelper.permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1) as ActivityResultCallback<Boolean>)
        }
    }

    /**
     * On every path the action runs: at once when PurchaseManager is enabled or no ad is loaded,
     * or through the ad unit's listener after a loaded ad is shown.
     */
    fun runWhenReady(action: () -> Unit) {
        if (PurchaseManager.isEnabled()) {
            action.invoke()
            return
        }
        // The active loader is tried first only when the preference asks for it and its ad is
        // loaded; otherwise the fallback unit is tried.
        if (AppPreferences.preferActiveAdLoader) {
            val lovinLoader = AdManager.getActiveLoader()
            if (lovinLoader.isLoaded()) {
                AdManager.getActiveLoader().listener =
                    ConfirmActionCallback(action, 0)
                AdManager.showAd(this)
                return
            }
        }
        val mobLoader = FallbackAdUnit.instance
        if (mobLoader.isLoaded()) {
            mobLoader.listener =
                ConfirmActionCallback(action, 1)
            mobLoader.showAd(this)
        } else {
            action.invoke()
        }
    }


    /** Checks the free space and warns when it is low; the dialog task reads it. */
    @JvmField
    val deferredTask = lazy(app.billing.ProviderFunction(8))

    /** Opens the [tab] of the main screen and logs the drink there ([handleDrinkAction]); [autoFromSetting]: the drink was asked for by the setting. */
    fun switchTab(tab: home.HomeTab, autoFromSetting: Boolean) {
        // handleDrinkAction itself calls selectTab(0), so for any tab.id other than 0 the screen
        // ends on the home tab.
        selectTab(tab.id)
        handleDrinkAction(DrinkAction.ADD, autoFromSetting)
    }
}
