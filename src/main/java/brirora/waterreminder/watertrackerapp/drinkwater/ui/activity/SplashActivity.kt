/*
 * Runs the launch screen. On creation it may finish at once when it is a duplicate launch.
 * Otherwise it starts background startup work and asks the consent SDK for an update, and then
 * loadData sets first-run defaults, starts the SDKs and ads, and chooses between the ad area and a
 * fallback view. Leaving the screen is gated by three flags: consentReady, hasWindowFocus and
 * pendingNavigation. proceedIfReady defers while focus is missing, onWindowFocusChanged resumes
 * the deferred step when focus returns, and proceedToMain uses isNavigating so navigation is
 * launched at most once per instance.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ads.init.AdInitListener
import app.ads4.PrimaryAdUnit
import app.ads4.SecondaryAdUnit
import app.ads4.TertiaryAdUnit
import app.ads.AdsInitializer
import app.analytics.AnalyticsHelper
import app.controller.ReminderStoreHolder
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.activity.EdgeToEdgeActivity
import app.billing.ProviderFunction
import app.billing.PurchaseManager
import viewbinding.ViewBindingProperty
import bootstrap.SdkPreparer
import callbacks.CredentialsCallback
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.utils.FlutterEncryptConfig
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import compat.WindowAttributesApi28
import app.consent.ConsentManager as ConsentHelper
import billing.consent.ServiceHolder
import app.core.EventTracker
import app.core.WaterUtils
import app.binding2.DrinkWaveBinding
import logging.DebugLog
import dialog.ExitDialogCallback
import dialog.ExitDialogListener
import app.startup.ShowGuideRunnable
import java.util.Locale
import launcher.SdkLauncher
import logging.AppLogger
import ltd.lippu.decode.Decoder
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.water.AppPreferences
import app.water.SessionFlags
import com.google.android.ump.ConsentRequestParameters as ConsentRequestConfig
import screen.ActivityInitializer
import app.ui.AppPreferences as UserSettings
import setup.ActivityConfigurator
import app.binding.ActivityStateChecker
import tracking.CommonPrefs
import app.account.settings.UserDataSync
import app.ui.tasks.AppStartupTask
import app.ui.tasks.SplashCheckCoroutine
import app.ui.tasks.SplashNavigationTask
import app.ui.tasks.SplashReadyCoroutine
import app.ui.tasks.SplashStartupTask
import app.ui.tasks.ViewBindingInflater
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R

class SplashActivity : EdgeToEdgeActivity(), ReminderStoreHolder {

    /**
     * Both fields below hold this same companion object, so code reading either name gets one
     * shared launcher instance.
     */
    companion object : app.nav.IntentLauncher {
        /** This companion, as the providers read it. */
        @JvmField
        val launchHelper: app.nav.IntentLauncher = this

        /** This companion, as the splash tasks read it. */
        @JvmField
        val launcher: app.nav.IntentLauncher = this
    }

    /**
     * requestWindowFeature must run before any content is added to the window or Android throws,
     * so this method has to be called before the layout is set.
     */
    override fun getLayoutId(): Int {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        return R.layout.activity_splash
    }
    /**
     * The delegate inflates the binding on first read; loadData reads it to toggle the ad views
     * and configure the wave view.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: DrinkWaveBinding by ViewBindingProperty(ViewBindingInflater(1, 11) as (Any) -> DrinkWaveBinding, 0)

    /**
     * Not assigned in this class; proceedToMain cancels and clears it before navigating.
     */
    @JvmField
    var adLoadJob: Job? = null

    override fun initViews() {
        ActivityInitializer.initialize(this)
        ActivityConfigurator.configure(this)
        try {
            // When the activity is not its task's root and the intent has the checked category and
            // action, it sets the skip flag, which makes loadData return at once, and then
            // finishes. Any exception from these checks is swallowed, so startup carries on.
            if (!isTaskRoot
                && intent.hasCategory(AppUtils.decodeString("", ""))
                && intent.action != null
                && intent.action.equals(AppUtils.decodeString("", ""), false)
            ) {
                FlutterEncryptConfig.isSkipLoadSplashAd = true
                finish()
                return
            }
        } catch (t: Throwable) {
            // ignored
        }

        // Launch startup tasks in coroutine
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, AppStartupTask(this, null), 2)

        // All three ad units restart their retry counting from zero on each splash launch.
        PrimaryAdUnit.retryCount = 0
        SecondaryAdUnit.retryCount = 0
        TertiaryAdUnit.retryCount = 0

        // 初始化Consent SDK
        val consentHelper = ConsentHelper.getInstance()
        // One WaterUtils instance is shared by the helper and both UMP listeners, so success and
        // failure report to the same callback.
        val consentCallback = WaterUtils()
        val appContext = applicationContext
        consentHelper.callback = consentCallback
        try {
            DebugLog.getInstance().log(AppUtils.decodeString("", ""))
            val consentInformation = UserMessagingPlatform.getConsentInformation(appContext)
            consentHelper.info = consentInformation
            // Asynchronous: UMP calls the ServiceHolder on success and CredentialsCallback on
            // failure; only exceptions thrown synchronously reach the catch below.
            consentInformation.requestConsentInfoUpdate(
                this,
                ConsentRequestConfig(),
                ServiceHolder(consentHelper, appContext, consentCallback, 7, false),
                CredentialsCallback(appContext, consentCallback)
            )
        } catch (t: Throwable) {
            DebugLog.getInstance().logError(t)
            WaterUtils.reportError(AppUtils.decodeString("", "") + t.message)
        }

        val name = app.core.AppVersion.code(this)
        // Runs only when the app's version code equals the stored check value; otherwise these
        // preferences are left as they are.
        if (name == AppPreferences.defaultBuildNumberCheck) {
            EventTracker.trackEvent(this, AppUtils.decodeString("", ""))
            AppPreferences.pointsBalance = -1
            AppPreferences.migrationDone = 951
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Skip loading splash ad if necessary
        if (FlutterEncryptConfig.isSkipLoadSplashAd) {
            return
        }

        // Registered here and cleared in onDestroy; it stays unset whenever loadData returns
        // early.
        ReminderStoreHolder.currentActivity = this

        // Translucent status bar on API 28+
        try {
            // The attributes are changed by the helper and then assigned back, because edits take
            // effect only once window.attributes is set again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attrs = window.attributes
                WindowAttributesApi28.configure(attrs)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.attributes = attrs
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Blocking dialog while the session flag is unset and the decoder is not ready
        if (!SessionFlags.hasResumed) {
            val dialogData = AppUtils.decodeString("", "")
            if (!Decoder.a) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setMessage(R.string.sessionDialogMessage)
                builder.setPositiveButton(R.string.sessionDialogOk, ExitDialogListener(dialogData, this))
                val cancelCallback = ExitDialogCallback()
                builder.setNegativeButton(R.string.cancelAction, cancelCallback)
                builder.setCancelable(false)
                builder.create().show()
                return
            }
        }

        // Record launch time
        val now = System.currentTimeMillis()
        // Overwritten on every launch that reaches this point, not only the first one.
        AppPreferences.firstLaunchTime = now

        // New user setup
        if (CommonPrefs.getPrefs().getBoolean("is_new_user", true)) {
            app.core.LaunchState.firstLaunch = true

            EventTracker.enabled = true

            AppPreferences.lastSyncAttempt = System.currentTimeMillis()

            AppPreferences.schemaVersion = app.core.AppVersion.code(this)

            CommonPrefs.getPrefs().edit {
                putBoolean("is_new_user", false)
                    .putLong("is_new_user__udt", System.currentTimeMillis())
            }
            UserSettings.namePref = AppUtils.decodeString("", "")

            // Set default values
            ReminderStore.smartSkipTime = 3600000L
            ReminderStore.smartSkipIndex = 5
            ReminderStore.NotiSoundEffectSwitchInApp = true

            AppPreferences.animFrameIndex = 0
            AppPreferences.lastPurgeTime =
                System.currentTimeMillis()
            AppPreferences.showTips = true
            AppPreferences.goalCups = 1
            AppPreferences.remindersEnabled = true
            AppPreferences.weeklySummary = true

        } else {
            // Existing user
            app.core.LaunchState.firstLaunch = false
        }

        // Focus handling for some manufacturers on Android 11-12
        if (!AppPreferences.notificationsEnabled) {
            // Only when notifications are off. Lowercasing with Locale.ROOT keeps the comparison
            // independent of the device language. On API 30 to 32 with a listed manufacturer,
            // consentReady becomes true and focus false, so a later proceedIfReady sets
            // pendingNavigation and waits for onWindowFocusChanged.
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val sdk = Build.VERSION.SDK_INT
            if (sdk in 30..32 && (manufacturer == AppUtils.decodeString("", "") || manufacturer == AppUtils.decodeString("", "") || manufacturer == AppUtils.decodeString("", "") || manufacturer == AppUtils.decodeString("", ""))) {
                hasWindowFocus = false
                consentReady = true
            }
            AppLogger.instance.logWarn(
                AppUtils.decodeString("", "") + consentReady
            )
        }

        // Errors from starting this SDK are printed and ignored so the splash keeps going.
        val gson = SdkLauncher.Options()
        gson.channel = AppUtils.decodeString("", "")
        SdkPreparer.prepare()
        try {
            SdkLauncher.start(this, gson)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Initialize Google Mobile Ads
        val adInitAction = ProviderFunction(13)
        AdsInitializer.initialize(this)
        try {
            // Ads initialization completes asynchronously through the listener; a synchronous
            // exception is only printed.
            MobileAds.initialize(this, AdInitListener(adInitAction))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Check ad availability
        adsAvailable = app.core.RemoteFlags.splashAdEnabled()
        AppLogger.instance.logWarn(
            AppUtils.decodeString("", "") + adsAvailable
        )

        // The ad views show only when the remote flag allows it and UMP reports that ads may be
        // requested; otherwise the fallback view shows.
        if (adsAvailable && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            // Show ad views
            binding.adContainer.visibility = View.VISIBLE
            binding.adLabel.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps each view's space in the layout, so swapping them
            // does not shift the rest of the screen.
            binding.fallbackView.visibility = View.INVISIBLE

        } else {
            binding.adContainer.visibility = View.INVISIBLE
            binding.adLabel.visibility = View.INVISIBLE
            binding.fallbackView.visibility = View.VISIBLE
        }

        // Wave colors
        val startColor = Color.parseColor(AppUtils.decodeString("", ""))
        val gradientColors = intArrayOf(
            Color.parseColor(AppUtils.decodeString("", "")),
            Color.parseColor(AppUtils.decodeString("", ""))
        )
        binding.waveView.setWaveConfig(startColor, gradientColors)

        // Show guide
        binding.waveView.post(ShowGuideRunnable(this, 3))

        UserDataSync.syncUserData(this, false)
        PurchaseManager.queryPurchases(PurchaseManager.instance, this)
        DrinkModelCenter.getInstance(this).reminderManager.cancelDrinkNotification()
        ActivityStateChecker.check(this)

        val sender = AnalyticsHelper.sender
        // With no sender the request is skipped; the boolean tells it whether the activity is
        // being restored from saved state.
        if (sender != null) {
            sender.request(
                AppUtils.decodeString("", ""),
                savedInstanceState != null,
                ProviderFunction(12)
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in lifecycleScope, so the check coroutine is cancelled when the activity is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, SplashCheckCoroutine(this, null), 3)

    }

    override fun onDestroy() {
        super.onDestroy()
        ReminderStoreHolder.currentActivity = null
    }

    /**
     * Set by proceedToMain and never reset in this class, so a second navigation cannot start.
     */
    var isNavigating = false
    var adsAvailable = true
    @JvmField
    var isReadyToNavigate = false
    var hasWindowFocus = false
    /**
     * Set by proceedIfReady when focus is missing; onWindowFocusChanged reads it but nothing here
     * clears it.
     */
    var pendingNavigation = false

    var consentReady = false

    override fun onResume() {
        super.onResume()
        // Mark that the activity has resumed
        SessionFlags.hasResumed = true

        // The flag is cleared after logging, so this event is logged only once until the flag is
        // set again.
        if (AppPreferences.isBooleanFlagSet) {
            app.core.AnalyticsEvents.log(
                app.prefs.AppContextHolder.appContext,
                AppUtils.decodeString("", ""), ""
            )

            AppPreferences.lastBackupTime = System.currentTimeMillis()
            AppPreferences.isBooleanFlagSet = false

        } else if (!AppPreferences.notificationsEnabled) {
            app.core.AnalyticsEvents.log(
                app.prefs.AppContextHolder.appContext,
                AppUtils.decodeString("", ""),
                ""
            )
        }

        if (isReadyToNavigate) {
            proceedToMain()
        } else {
            val eventName = AppUtils.decodeString("", "")
            // Count the days on which the app was opened
            var openDays = AppPreferences.openDayCount
            // Counts calendar days, not launches. For example, a last open at 23:50 and a new open
            // at 00:10 the next day fall on different day starts, so openDays goes from 4 to 5;
            // another open on the same day leaves it at 5.
            if (dayStartTimeByDayStart(AppPreferences.lastOpenTime) != dayStartTimeByDayStart(System.currentTimeMillis())) {
                openDays += 1L
                AppPreferences.openDayCount = openDays
            }
            AppPreferences.lastOpenTime = System.currentTimeMillis()
            app.core.AnalyticsEvents.log(
                app.prefs.AppContextHolder.appContext,
                eventName,
                AppUtils.decodeString("", "") + openDays
            )
            EventTracker.trackIfEnabled(this, AppUtils.decodeString("", ""))
            EventTracker.trackEventAsync(this, AppUtils.decodeString("", ""))
        }
    }

    /**
     * A deferred navigation resumes only when focus returns, pendingNavigation is set and
     * consentReady is true; any other combination is only logged.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppLogger.instance.logWarn(AppUtils.decodeString("", "") + hasFocus)
        hasWindowFocus = hasFocus

        if (hasFocus && pendingNavigation && consentReady) {
            CoroutineLauncher.launch(lifecycleScope, null, SplashStartupTask(this, null), 3)
        } else {
            AppLogger.instance.logWarn(
                AppUtils.decodeString("", "") + hasWindowFocus + AppUtils.decodeString("",
                    "") + pendingNavigation + AppUtils.decodeString("", "") + consentReady
            )
        }
    }

    /**
     * Example: with consentReady true and no focus, this sets pendingNavigation and returns; a
     * later onWindowFocusChanged(true) then launches SplashStartupTask. In every other case
     * SplashReadyCoroutine runs, and launchWhenStarted holds it while the activity is below
     * STARTED.
     */
    fun proceedIfReady() {
        AppLogger.instance.logWarn(
            AppUtils.decodeString("", "") + consentReady + AppUtils.decodeString("", "") + hasWindowFocus
        )

        // If focus is lost, mark pending and defer navigation until focus returns
        if (consentReady && !hasWindowFocus) {
            pendingNavigation = true
            return
        }

        AppLogger.instance.logWarn(AppUtils.decodeString("", ""))
        lifecycleScope.launchWhenStarted(SplashReadyCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun proceedToMain() {
        AppLogger.instance.logWarn(AppUtils.decodeString("", ""))

        // Cancel pending ad load coroutine if not already executed
        try {
            // The cancel runs before the isNavigating check, so repeated calls still stop any new
            // ad job.
            adLoadJob?.cancel(null)
        } catch (t: Throwable) {
            // ignored
        }
        adLoadJob = null
        if (isNavigating) {
            return
        }
        isNavigating = true
        lifecycleScope.launchWhenStarted(SplashNavigationTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Called by the SDK bridge when the splash may end: goes on to the next screen. */
    fun proceed() = proceedToMain()

    /** Called by the SDK bridge when its flow is done: goes on once the screen is ready. */
    fun continueFlow() = proceedIfReady()
}
