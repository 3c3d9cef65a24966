/*
 * Sets up the whole app process at start, but only when Decoder.a is true; otherwise onCreate
 * stops right after the superclass call. It first stores the application context and applies the
 * locale, then makes sure a default Firebase app exists and sets the analytics user id. It then
 * installs crash handlers, runs the remote config check that decides whether StorageHelper is
 * initialized, and registers the remove-ads SKU. Finally it launches the reminder coroutines and
 * registers update listeners. applyLocale is shared with onConfigurationChanged and depends on
 * AppContextHolder.appContext having been set first.
 */
package brirora.waterreminder.watertrackerapp.drinkwater

import analytics.UserIdTracker
import app.core.CrashReportHandler
import app.iap.SkuLists
import app.launch.FullScreenAdManager as AppGlobals
import app.prefs.AppContextHolder
import app.reminder.LazyFactory
import app.reminder2.ReminderStartCoroutine
import app.reminder2.ScheduleReminderCoroutine
import app.reminder2.ReminderReceiverCoroutine
import app.reminder2.ZipPathCallback
import app.startup.ShowGuideRunnable
import app.support2.AppHelper
import app.support2.ConfigKey
import app.util.AppUtils
import appupdate.AppUpdateListener
import appupdate.AppUpdater
import base.BaseApplication
import language.Languages
import app.lockfree.MainDispatcher
import app.storage.StorageHelper
import config.RemoteConfig
import com.google.firebase.FirebaseApp as SdkApp
import tracking.Md5Hasher
import X5.ActivityLifecycleLogger
import X5.CrashHandler
import X5.Feedback
import app.coroutine.ApplicationScope as AppScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import com.android.waterplan.reminder.ForegroundNotificationService
import com.android.waterplan.utils.AppLifecycleObserver
import com.android.waterplan.utils.AppStatusTracker
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.analytics.FirebaseAnalytics
import app.callback.NativeStringDecoder

import dalvik.system.ZipPathValidator

import ltd.lippu.decode.Decoder

import java.util.Locale

public class App : BaseApplication() {

    /**
     * Built by LazyFactory(3); the factory runs only on the first read of value, and that result
     * is then kept.
     */
    public val lazyHolder: Lazy<*> = lazy(LazyFactory(3))

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies Languages.currentLocale after each configuration change, so the shared context
        // keeps that locale instead of whatever the new configuration carries.
        applyLocale()
    }

    public override fun onCreate() {
        super.onCreate()

        var checkResult: Boolean = false
        // When Decoder.a is false, none of the setup below runs: no context, locale, Firebase,
        // crash handler or reminder work.
        checkResult = Decoder.a
        if (!checkResult) return

        // This has to come before applyLocale, which reads this context and then replaces it with
        // a locale-specific one.
        AppContextHolder.appContext = applicationContext
        applyLocale()

        try {
            // getInstance throws IllegalStateException when no default Firebase app exists, and
            // only then is the guide runnable started on a new thread and initializeApp called;
            // failures in either are swallowed so that start continues.
            SdkApp.getInstance()
        } catch (e: IllegalStateException) {
            try {
                val thread: Thread = Thread(ShowGuideRunnable(this, 14))
                thread.start()
            } catch (e2: Throwable) {
            }
            try {
                SdkApp.initializeApp(this)
            } catch (e2: Throwable) {
            }
        }

        try {
            // The decoder is set before the analytics calls, so it exists even if they throw
            // below.
            stringDecoder = NativeStringDecoder()

            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val userIdLazy = Md5Hasher.userIdLazy
            // The same lazy id goes to both Firebase Analytics and UserIdTracker; a failed cast or
            // call lands in the catches below, which print it and let start continue without a
            // user id.
            val userId = userIdLazy.value as String
            firebaseAnalytics.setUserId(userId)
            UserIdTracker.getInstance().setUserId(userIdLazy.value as String)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }

        AudienceNetworkAds.buildInitSettings(this).initialize()

        // The current default handler is wrapped only if one exists; when it is null, nothing is
        // installed at this step.
        var defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()
        defaultExceptionHandler?.let {
            Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(it))
        }

        AppUtils.decoderEnabled = true

        // The check and the creation happen under the class lock, so two threads arriving here
        // together still create only one ConfigKey.
        synchronized(ConfigKey::class.java) {
            if (ConfigKey.instance == null) {
                ConfigKey.instance = ConfigKey(0)
            }
        }
        try {
            // checkResult is reused here: it is true when the info timestamp is -1 or its status
            // is 0, for example timestamp 1000 with status 2 gives false; any throwable also gives
            // false, and StorageHelper is initialized only when it is true.
            if (RemoteConfig.getInstance().getInfo().timestamp != -1L && (RemoteConfig.getInstance()
                    .getInfo().status != 0)
            ) {
                checkResult = false
            } else {
                checkResult = true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            checkResult = false
        }
        AppHelper.getInstance()
        if (checkResult) {
            StorageHelper.initialize(this)
        }
        AppStatusTracker.init(this)
        AppLifecycleObserver.init()

        val removeAdsSku: String = "brirora.waterreminder.watertrackerapp.drinkwater.removeads"
        val removeAdsSkus = SkuLists.removeAdsSkus
        // The SKU is added only when it is absent, so running onCreate again in the same process
        // does not add a duplicate.
        if (!removeAdsSkus.contains(removeAdsSku)) {
            removeAdsSkus.add(removeAdsSku)
        }

        val scope = AppScope
        // Schedules reminders on MainDispatcher; the next launch starts reminders on
        // Dispatchers.IO, and both run in the application-wide scope.
        CoroutineLauncher.launch(
            scope,
            MainDispatcher.dispatcher,
            ScheduleReminderCoroutine(this, null),
            2
        )
        CoroutineLauncher.launch(
            scope,
            Dispatchers.IO,
            ReminderStartCoroutine(this, null),
            2
        )

        // The Feedback fields are filled before sendCrashReport below, which receives this app as
        // well.
        Feedback.feedbackEmail = "contact@mail.example"
        Feedback.appVersionSuffix = "G3"
        Feedback.app = this
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger)
        // This replaces the handler installed above, so from here on the process-wide default
        // handler is the CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        Feedback.sendCrashReport(this, "init fb start", 8)

        val reminderReceiverCoroutine: ReminderReceiverCoroutine = ReminderReceiverCoroutine(this, null)
        // The receiver coroutine is launched with a null context argument, unlike the two launches
        // above.
        CoroutineLauncher.launch(
            scope,
            null,
            reminderReceiverCoroutine,
            3
        )

        // ZipPathValidator is only available from API level 34, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 34) {
            ZipPathValidator.setCallback(ZipPathCallback())
        }

        // ========== APP UPDATE MANAGER INIT ==========
        AppUpdater.app = this

        val appUpdateManager = AppUpdater.getAppUpdateManager(this)
        // getAppUpdateManager may return null, and in that case no update listener is registered.
        if (appUpdateManager != null) {
            val listener = AppUpdateListener()
            appUpdateManager.registerListener(listener)
        }

        val pendingListener = AppGlobals.appConfig
        // The listener is added only once, even if onCreate runs more than once in the process.
        if (!AppUpdater.pendingListeners.contains(pendingListener)) {
            AppUpdater.pendingListeners.add(pendingListener)
        }

        // ========== FOREGROUND SERVICE INIT ==========
        ForegroundNotificationService.requestUpdate(this)
    }

    companion object {
        const val defaultFlag: Int = 0

        /** The string decoder set up at start, before the other start work. */
        @JvmField
        var stringDecoder: NativeStringDecoder? = null

        /**
         * Takes the configuration of the shared context, sets the locale from Languages, and
         * stores a context built from that configuration back into AppContextHolder. Any
         * Exception, including one from reading an unset context, is printed, and the stored
         * context then stays as it was before the failing step.
         */
        @JvmStatic
        public fun applyLocale() {
            try {
                val supportedLang: Locale = Languages.currentLocale
                val configuration: Configuration =
                    app.prefs.AppContextHolder.appContext.getResources().getConfiguration()
                configuration.setLocale(supportedLang)
                val context: Context = app.prefs.AppContextHolder.appContext.createConfigurationContext(configuration)
                app.prefs.AppContextHolder.appContext = context
                app.prefs.AppContextHolder.appContext.createConfigurationContext(configuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
