/*
 * StartupTask implements many single-method callback interfaces, and the variant number fixed at
 * construction picks which branch each callback runs. The database callback turns joined SQLite
 * rows into a list of transport contexts. The message handler serves bridge calls about ads,
 * remote config values, extras and the splash and language screens, replying with a wrapped result
 * or a caught error. The completion callback reacts to a feature check by setting crash reporting
 * flags, installing a default uncaught exception handler, uploading stored crash and error
 * reports, or starting a periodic detector task. The class keeps only variant itself and reaches
 * everything else through static holders and singletons.
 */
package app.callbacks2

import app.analytics.AnalyticsHelper
import app.analytics.LanguageActivityHolder
import app.analytics.RemoteConfigProvider
import app.analytics.RemoteEventSender
import app.analytics.SplashActivityHolder
import app.anr.AnrDetector
import app.anr.AnrWatcher
import purchases.PurchaseResult
import purchases.PurchaseUpdateListener
import app.bridge.MessageReply
import app.bridge.BridgeHandler
import app.io.MessageHandler
import app.components.ComponentProvider
import app.config.FeatureState
import app.safety.CrashGuard
import app.crashhandler.CrashHandlerRegistry
import app.customtabs.ListSorter
import app.errors.ErrorReport
import app.events.CrashReporterFlags
import app.flags.ShieldFlags
import app.helpers.AppHelpers
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import app.events.CrashFileStore
import app.io.ValueListener
import app.persistence.DatabaseFunction
import app.prefs.PriorityMapper
import app.registry.ComponentCreator
import app.reminder.LazyFactory
import app.reminder.RecordComparator
import app.reports.ReportReader
import app.reports.ReportSender
import app.requests.RequestFactory
import strings.StringDecoder
import app.core.EventTracker
import app.transport.ContextInfo
import app.ui.tasks.NativeAdShowLambda
import app.ui2.DebugFragment
import app.ui2.ReleaseFragment
import app.util.CrashFileFilter
import app.util.ReportCallback
import app.water.AppPreferences

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.lifecycleScope
import android.util.Base64
import android.util.Log
import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.inmobi.media.ub

import java.io.File
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation; [variant] selects which behaviour each callback runs.
 */
class StartupTask : PurchaseUpdateListener, DatabaseFunction, ValueListener,
        MessageHandler, BridgeHandler, com.facebook.internal.FeatureManager.Callback, InsetsListener, Continuation<Any?, Any?>,
        ComponentCreator {

    /**
     * Every callback below switches on this value, and numbers without an explicit case fall
     * through to that method's else branch. So one number can select a specific branch in one
     * callback and the default branch in another; for example, 5 matters in onResult but lands in
     * the else branch of onMessage.
     */
    val variant: Int

    constructor(variant: Int) { this.variant = variant }

    constructor(factory: LazyFactory, variant: Int) { this.variant = variant }

    override fun onPurchasesUpdated(result: PurchaseResult, purchases: List<com.android.billingclient.api.Purchase>?) {
        // Both arguments, including a null purchase list, are handed unchanged to ub.b.
        ub.b(result, purchases)
    }

    // Loads every transport context that still has stored events.
    override fun apply(database: Any?): Any? {
        // The join with events keeps only contexts that have at least one event row, and distinct
        // collapses a context that has several events into one row.
        val cursor = (database as SQLiteDatabase).rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf<String>())
        // An empty join result yields an empty list rather than null.
        val list = ArrayList<Any?>()
        try {
            while (cursor.moveToNext()) {
                val builder = ContextInfo.builder()
                builder.setBackendName(cursor.getString(1))
                // Column 2 stores the priority as an integer, which PriorityMapper.fromValue maps
                // back to a priority value.
                builder.priority = PriorityMapper.fromValue(cursor.getInt(2))
                val extras = cursor.getString(3)
                // Extras are stored as Base64 text and decoded with flag 0 (Base64.DEFAULT); a
                // NULL column stays null instead of being decoded.
                builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                list.add(builder.build())
            }
        } finally {
            // Closing in finally releases the cursor even when reading or building a row throws
            // partway through.
            cursor.close()
        }
        return list
    }

    /**
     * The value is ignored; variant 6 only reads RemoteEventSender.client, and every other variant
     * only calls StringDecoder.decode.
     */
    override fun onResult(value: Any?) {
        when (variant) {
            5 -> {
                StringDecoder.decode("", "")
            }
            6 -> {
                RemoteEventSender.client
            }
            7 -> {
                StringDecoder.decode("", "")
            }
            else -> {
                StringDecoder.decode("", "")
            }
        }
    }

    /**
     * The message is expected to be a List of arguments. The casts that read arguments sit before
     * the try in most branches, so a malformed message throws to the caller without any reply,
     * while failures inside the try are returned through reply as a wrapped error.
     */
    override fun onMessage(message: Any?, reply: MessageReply) {
        when (variant) {
            9 -> {
                StringDecoder.decode("", "")
                val args = message as List<Any?>
                // Starting at false means a missing application, application context or ad loader
                // is answered with false rather than an error.
                var hadAd = false
                val placement = args[0] as String
                val result = try {
                    val context = AnalyticsHelper.application
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        if (applicationContext != null) {
                            val adLoader = AnalyticsHelper.adLoader
                            if (adLoader != null) {
                                // Example: with all three present the reply carries whatever
                                // isHadAd returns for this placement; if any one of them is null,
                                // the reply is wrapResult(false).
                                hadAd = adLoader.isHadAd(applicationContext, placement)
                            }
                        }
                    }
                    AppHelpers.wrapResult(hadAd)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            10 -> {
                StringDecoder.decode("", "")
                val placement = (message as List<Any?>)[0] as String
                val result = try {
                    val application = AnalyticsHelper.application
                    if (application != null) {
                        val adLoader = AnalyticsHelper.adLoader
                        if (adLoader != null) {
                            // Loading is started without waiting, and the reply is a null result
                            // whether or not a loader was present.
                            adLoader.loadAd(application, placement)
                        }
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            11 -> {
                StringDecoder.decode("", "")
                val args = message as List<Any?>
                // Argument 0 is the key and argument 1 the value, and both must be Strings; the
                // pair is stored in AnalyticsHelper.extras, replacing any earlier value under that
                // key.
                val key = args[0] as String
                val value = args[1] as String
                val result = try {
                    AnalyticsHelper.extras.put(key, value)
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            12 -> {
                StringDecoder.decode("", "")
                val key = (message as List<Any?>)[0] as String
                val result = try {
                    // The reply carries the value that RemoteConfigProvider returns for the key.
                    AppHelpers.wrapResult(RemoteConfigProvider.getValue(key))
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            13 -> {
                StringDecoder.decode("", "")
                val args = message as List<Any?>
                val key = args[0] as String
                val value = args[1] as String
                val result = try {
                    val callbacks = AnalyticsHelper.callbacks
                    // A key that already maps to a non-null callback makes the call throw, and the
                    // catch turns that into an error reply; otherwise the reply is a null result.
                    if (callbacks.containsKey(key) && callbacks[key] != null) {
                        throw ClassCastException()
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            14 -> {
                StringDecoder.decode("", "")
                val key = (message as List<Any?>)[0] as String
                val result = try {
                    // Only the requested key is refreshed, and a successful call replies with
                    // null.
                    RemoteConfigProvider.refresh(key)
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            15 -> {
                StringDecoder.decode("", "")
                val result = try {
                    val activity = LanguageActivityHolder.activity
                    if (activity != null) {
                        // launchWhenStarted holds the block until the activity reaches at least
                        // the STARTED state, and lifecycleScope cancels it when the activity is
                        // destroyed.
                        activity.lifecycleScope.launchWhenStarted(NativeAdShowLambda(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            16 -> {
                StringDecoder.decode("", "")
                val result = try {
                    val activity = LanguageActivityHolder.activity
                    if (activity != null) {
                        // GONE hides the content view and also removes it from layout, so it takes
                        // no space.
                        activity.binding.contentView.visibility = View.GONE
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            17 -> {
                StringDecoder.decode("", "")
                val result = try {
                    val activity = SplashActivityHolder.activity
                    if (activity != null) {
                        // With no splash activity held, nothing runs, but the reply still reports
                        // success.
                        activity.proceed()
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            18 -> {
                StringDecoder.decode("", "")
                val mode = (message as List<Any?>)[0] as String
                val result = try {
                    // The mode is compared against two decoded strings in order. A match on the
                    // first, with a splash activity present, constructs DebugFragment, and a match
                    // on the second constructs ReleaseFragment. Any other mode does nothing and
                    // still replies with null.
                    if (mode == StringDecoder.decode("", "")) {
                        if (SplashActivityHolder.activity != null) {
                            DebugFragment()
                        }
                    } else if (mode == StringDecoder.decode("", "") && SplashActivityHolder.activity != null) {
                        ReleaseFragment()
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            19 -> {
                StringDecoder.decode("", "")
                val result = try {
                    val activity = SplashActivityHolder.activity
                    if (activity != null) {
                        // The event is tracked only when a splash activity exists, and before
                        // continueFlow runs.
                        EventTracker.instance.track(StringDecoder.decode("", ""))
                        activity.continueFlow()
                    }
                    AppHelpers.wrapResult(null)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
            else -> {
                StringDecoder.decode("", "")
                val result = try {
                    // Example: with no splash activity the reply is null; with an activity and
                    // FeatureState enabled it is AppPreferences.startFlag; with an activity but
                    // the feature disabled it is true.
                    val flag: Boolean? = if (SplashActivityHolder.activity != null) {
                        if (FeatureState.instance.isEnabled()) {
                            AppPreferences.startFlag
                        } else {
                            true
                        }
                    } else {
                        null
                    }
                    AppHelpers.wrapResult(flag)
                } catch (e: Throwable) {
                    AppHelpers.wrapError(e)
                }
                reply.reply(result)
            }
        }
    }

    /**
     * The enabled argument reports the outcome of a feature check; each branch does nothing on
     * false except variant 21, which also handles false.
     */
    override fun onCompleted(enabled: Boolean) {
        when (variant) {
            21 -> {
                if (enabled) {
                    // Work is skipped for a class CrashGuard already reports as crashing, and any
                    // throw is passed to CrashGuard.handle instead of propagating; variant 21
                    // simply mirrors enabled into CrashReporterFlags.enabled.
                    if (!CrashGuard.isCrashing(CrashReporterFlags::class.java)) {
                        try {
                            CrashReporterFlags.enabled.set(true)
                        } catch (e: Throwable) {
                            CrashGuard.handle(CrashReporterFlags::class.java, e)
                        }
                    }
                } else {
                    if (!CrashGuard.isCrashing(CrashReporterFlags::class.java)) {
                        try {
                            CrashReporterFlags.enabled.set(false)
                        } catch (e: Throwable) {
                            CrashGuard.handle(CrashReporterFlags::class.java, e)
                        }
                    }
                }
            }
            24 -> {
                if (enabled) {
                    // Holding the registry lock keeps two concurrent callers from both seeing no
                    // instance and installing two handlers.
                    synchronized(CrashHandlerRegistry.lock) {
                        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                            ReportSender.sendExceptionReports()
                        }
                        if (CrashHandlerRegistry.instance != null) {
                            // A second enable only logs a warning and keeps the handler that is
                            // already installed.
                            Log.w("", "Already enabled!")
                        } else {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            // The new handler is constructed with the previous default handler
                            // before it replaces that handler process-wide.
                            val handler = CrashHandlerRegistry(defaultHandler)
                            CrashHandlerRegistry.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.CrashShield)) {
                        ShieldFlags.active = true
                        // Upload happens only when automatic app event logging is on and data
                        // processing is not restricted.
                        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted) {
                            val reportDir = CrashFileStore.reportDir()
                            val files = if (reportDir == null) {
                                emptyArray<File>()
                            } else {
                                // A missing report directory, or a listFiles call that returns
                                // null, both become an empty array, so the loop simply runs zero
                                // times.
                                reportDir.listFiles(CrashFileFilter(2)) ?: emptyArray()
                            }
                            val requests = ArrayList<Any?>()
                            for (file in files) {
                                val record = ReportReader.readRecord(file)
                                // Invalid records are skipped, and a JSONException while building
                                // a request silently drops that one record.
                                if (record.isValid) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", record.toString())
                                        // The path is built from the application id; for an id of
                                        // 123 it becomes 123/instruments.
                                        requests.add(RequestFactory.newPostRequest(null,
                                                String.format("%s/instruments", com.facebook.FacebookSdk.getApplicationId()), json,
                                                ReportCallback(record, 0)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // No batch is sent when no valid record produced a request, and
                            // filterIsInstance keeps only GraphRequest entries for the batch.
                            if (requests.isNotEmpty()) {
                                val batch = com.facebook.GraphRequestBatch(requests.filterIsInstance<com.facebook.GraphRequest>())
                                com.facebook.internal.Validate.notEmptyAndContainsNoNulls(batch, "requests")
                                // The batch runs asynchronously on the SDK executor, so this
                                // callback returns without waiting for the upload.
                                com.facebook.GraphRequestAsyncTask(batch).executeOnExecutor(com.facebook.FacebookSdk.getExecutor())
                            }
                        }
                        // The flag is set after the upload step whether or not any reports were
                        // found or sent, as long as the CrashShield feature is on.
                        CrashGuard.enabled = true
                    }
                    com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.ThreadCheck)
                }
            }
            25 -> {
                if (enabled) {
                    if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted) {
                        val reportDir = CrashFileStore.reportDir()
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(CrashFileFilter(3))
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.filename = name
                            val json = CrashFileStore.readJson(name)
                            // If the file cannot be read as JSON, the report fields keep their
                            // defaults; optString with a null fallback leaves the message null
                            // when the key is absent.
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // Only reports whose message and timestamp are both non-null are kept;
                            // when the JSON is read, a missing timestamp becomes 0 rather than
                            // null.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting runs before the cap, so the comparator decides which reports
                        // survive; with 1500 reports only the first 1000 after sorting are sent.
                        ListSorter.sortWith(reports, RecordComparator(5))
                        val array = JSONArray()
                        // At most 1000 reports are sent at once.
                        var i = 0
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        // The array is sent under the error_reports key, and the callback receives
                        // the full sorted list, including any reports past the cap.
                        CrashFileStore.sendReports("error_reports", array, ReportCallback(reports, 1))
                    }
                }
            }
            else -> {
                if (enabled) {
                    val watcherClass = AnrWatcher::class.java
                    // Locking on the watcher class serializes start attempts from concurrent
                    // callbacks.
                    synchronized(watcherClass) {
                        if (!CrashGuard.isCrashing(watcherClass)) {
                            try {
                                // getAndSet makes the start run once: the first call flips false
                                // to true and proceeds, and every later call sees true and skips.
                                if (!AnrWatcher.started.getAndSet(true)) {
                                    if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                                        AnrWatcher.sendReports()
                                    }
                                    if (!CrashGuard.isCrashing(AnrDetector::class.java)) {
                                        try {
                                            // The detector task starts with no delay and then
                                            // repeats every 500 milliseconds on AnrDetector's
                                            // executor.
                                            AnrDetector.executor.scheduleAtFixedRate(AnrDetector.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            // A scheduling failure is recorded against AnrDetector
                                            // and does not reach the outer catch for the watcher.
                                            CrashGuard.handle(AnrDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handle(watcherClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The bottom padding is set from the bottom inset while the other three sides keep their
     * padding. The insets are returned unchanged, so they are passed on rather than consumed, and
     * a failure is only printed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        StringDecoder.decode("", "")
        try {
            // The mask 519 is passed to getInsets as it stands.
            val bottom = insets.getInsets(519).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return insets
    }

    /**
     * Variants 2, 3 and 4 delegate to TransportRegistrar members, and every other variant
     * delegates to FirebaseInstallationsRegistrar.a, each receiving the same container.
     */
    override fun create(container: ComponentProvider): Any? {
        when (variant) {
            2 -> return TransportRegistrar.c(container)
            3 -> return TransportRegistrar.b(container)
            4 -> return TransportRegistrar.a(container)
            else -> return FirebaseInstallationsRegistrar.a(container)
        }
    }

    /**
     * The task itself is never read; variant 27 returns 403 and every other variant returns -1.
     */
    override fun then(task: Task<Any?>): Any? {
        when (variant) {
            27 -> return 403
            else -> return -1
        }
    }
}
