/*
 * Routes callbacks from many unrelated interfaces through one class: the kind given at
 * construction picks the role an instance plays, and target holds the object that role reads and
 * writes. Each callback casts target to the type its role expects and never checks kind, so
 * calling a method meant for another role throws a cast exception. Only onCall branches on kind.
 * The secondary constructors fix the kind for some roles, and defaultTarget builds the starting
 * state for roles made from a kind alone. The logging methods ignore target and fan out to every
 * tree in LogForest.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import animation.AnimationLoader
import animation.AnimationResult
import billing.BillingRules
import binary.BinaryPlugin
import binary.BinaryReply
import cache.ExpiringCache
import channels.BinaryCodec
import channels.BinaryHandler
import app.io.CallHandler
import app.io.MessageHandler
import com.android.waterplan.data.ReminderStore
import com.facebook.appevents.InternalAppEventsLogger
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.ads.zzfpj
import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zziv
import com.meta.ads.internal.BaseCEAdxRewarded
import kotlin.Pair as ValuePair
import core.AccountStore
import core.ChannelCall
import debugtools.DebugDataTask
import dialogs.ValueDialog
import app.io.ValueListener
import events.EventLogger
import fetch.AnimationFetcher
import app.text.TextAppender as TimeText
import com.bumptech.glide.gifdecoder.GifHeaderParser as GifHeaderReader
import listeners.GoalListener
import listeners.StoreStateListener
import logging.LogForest
import logs.LottieLog
import notify.FailureListener
import notify.NotifySync
import onboarding.GoalSaveBlock
import paywall.PaywallCallback
import paywall.PaywallPage
import platform.CallPlugin
import plugins.MessagePlugin
import popup.PopupFactory
import app.action.DialogAction
import premium.PremiumFlow
import resources.ResourceLookup
import app.handler.ResultCallback
import result.ResultData
import secure.StringVault
import app.reminder.ReminderSettingsFragment2 as ReminderSettingsScreen
import store.StoreState
import support.CallResult
import app.bridge.MessageReply
import support.TextProcessChannel
import coroutines.CoroutineLauncher as Launcher
import app.text.StringBuilderUtils as LogText
import textproc.TextActionHandler
import app.wave.TimeChangeListener as TimeListener
import app.callbacks2.MessageRunnable as ToastTask
import app.queue.DialogQueue
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity

// One handler object whose role is chosen by kind; target holds the state that role works on.
class MultiHandler(
    var target: Any?,
    val kind: Int,
) : EventLogger,
    CallHandler,
    OnUserEarnedRewardListener,
    StoreStateListener,
    zzfpj,
    MessageHandler,
    BinaryHandler,
    GoalListener,
    FailureListener,
    CustomEventInterstitialListener,
    ResultCallback,
    zabz,
    ValueListener,
    TimeListener {

    /**
     * The target comes from defaultTarget; for example, kind 17 starts with the empty deque that
     * release later fills with pooled readers.
     */
    constructor(kind: Int) : this(defaultTarget(kind), kind)

    /**
     * ByteBuffer.wrap shares the array rather than copying it, so later writes to bytes show
     * through readShort. limit must lie between 0 and bytes.size, or ByteBuffer.limit throws
     * IllegalArgumentException.
     */
    constructor(bytes: ByteArray, limit: Int) : this(
        ByteBuffer
            .wrap(bytes)
            .order(ByteOrder.BIG_ENDIAN)
            .limit(limit),
        11,
    )

    /**
     * Kind 23 is the role whose target logAppEvent casts back to the logger.
     */
    constructor(context: Context, name: String?) : this(InternalAppEventsLogger(context, name), 23)

    /**
     * Same as the named form, but the logger is built with a null name.
     */
    constructor(context: Context) : this(InternalAppEventsLogger(context, null), 23)

    /**
     * Kind 7 keeps the given object as target, and zzb and zza cast it back.
     */
    constructor(zzk: zzk) : this(zzk, 7)

    /**
     * Only the listener becomes the target, under kind 16.
     */
    constructor(customEventAdapter: CustomEventAdapter, mediationInterstitialListener: MediationInterstitialListener) : this(mediationInterstitialListener, 16)

    /**
     * Kind 0 keeps the cache as target, and parseStream writes its temp files through it.
     */
    constructor(cache: LottieFileCache, fetcher: AnimationFetcher) : this(cache, 0)

    companion object {
        // Initial state for the roles that are built from a kind alone.
        private fun defaultTarget(kind: Int): Any? =
            when (kind) {
                // ArrayDeque grows as needed, so the initial capacity of 0 does not limit the
                // pool.
                17 -> ArrayDeque<Any?>(0)
                // Kind 18 starts with a cache built with minutes as its time unit.
                18 -> ExpiringCache(TimeUnit.MINUTES)
                // Kind 19 starts with a map meant for use from several threads.
                19 -> ConcurrentHashMap<Any?, Any?>()
                // Kind 25 starts with a ThreadLocal, which holds a separate value for each thread.
                25 -> ThreadLocal<Any?>()
                // Kind 12 starts with no target, so any callback that casts it throws until target
                // is assigned.
                12 -> null
                else -> HashMap<Any?, Any?>()
            }
    }

    /**
     * Events are sent only while the SDK's automatic app-event logging is switched on; otherwise
     * the call drops them without any signal to the caller.
     */
    fun logAppEvent(
        parameters: Bundle?,
        name: String?,
    ) {
        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            (target as InternalAppEventsLogger)
                .logEventImplicitly(name, parameters)
        }
    }

    /**
     * Turns the wall-clock start time into elapsed milliseconds before passing it on; a start of
     * 1000 read at 1250 passes 250.
     */
    override fun zzb(
        reason: Int,
        startTime: Long,
        error: String?,
    ) {
        (target as zzk)
            .h
            .zze(reason, System.currentTimeMillis() - startTime, error)
    }

    /**
     * Uses the same elapsed-time arithmetic as zzb, but passes no error text.
     */
    override fun zza(
        errorCode: Int,
        startTime: Long,
    ) {
        (target as zzk)
            .h
            .zzd(errorCode, System.currentTimeMillis() - startTime)
    }

    /**
     * bufferPosition is an absolute index, and the absolute getShort leaves the buffer's position
     * unchanged.
     */
    fun readShort(bufferPosition: Int): Short {
        val buffer = target as ByteBuffer
        // remaining() is limit minus position; with position 0 and limit 10, index 8 passes (10 -
        // 8 = 2) and reads bytes 8 and 9 as one big-endian value, while index 9 returns -1.
        return if (buffer.remaining() - bufferPosition >=
            2
        ) {
            buffer.getShort(bufferPosition)
        } else {
            -1
        }
    }

    override fun g() {}

    // Clears a reader and hands it back to the pool.
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun release(reader: GifHeaderReader) {
        // Clearing comes before the offer so that no pooled reader carries state from its last
        // use. @Synchronized guards the deque, because ArrayDeque is not thread-safe.
        reader.clear()
        (target as ArrayDeque<Any?>)
            .offer(reader)
    }

    @Throws(IOException::class)
    override fun onCall(
        call: ChannelCall,
        result: CallResult,
    ) {
        // Kind 9 is the only kind this method handles.
        when (this.kind) {
            9 -> {
                val channel = target as TextProcessChannel
                if (channel.handler as TextActionHandler? !=
                    null
                ) {
                    val str = call.method as String
                    val arg = call.arguments
                    when (
                        str
                    ) {
                        "ProcessText.processTextAction" -> try {
                            // The arguments must be a list holding an id, a text and a Boolean.
                            // Wrong shapes raise ClassCastException or IndexOutOfBoundsException,
                            // which the IllegalStateException catch does not take, so they
                            // propagate to the caller.
                            val dataList = arg as ArrayList<*>
                            val id = dataList[0] as String
                            val text = dataList[1] as String
                            dataList[2] as Boolean
                            channel.handler as TextActionHandler
                            result.error("error", "Plugin not bound to an Activity", null)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                        "ProcessText.queryTextActions" -> try {
                            // The handler's answer is returned as the success value, and an
                            // IllegalStateException from the handler becomes an error carrying its
                            // message.
                            result.success((channel.handler as TextActionHandler).queryActions())
                        } catch (e2: IllegalStateException) {
                            result.error("error", e2.message, null)
                        }
                        else -> result.notImplemented()
                    }
                }
            }
            else -> target as CallPlugin
        }
    }

    override fun onStoreState(item: StoreState?) {
        val page = target as PaywallPage
        // Updates that arrive while the page is inactive are dropped, and a null item is ignored
        // as well.
        if (!page.isActive()) {
            return
        }
        if (item != null) {
            if (BillingRules.isSubscribed(item)) {
                val logger = LogForest.root
                logger.logInfo(LogText.compose("", "", logger, "", ""))
                // The finish callback is set before show, so the flow can reach the page when it
                // ends; the flow is shown only when the host is a ComponentActivity.
                PremiumFlow.onFinished = PaywallCallback(page, 1)
                if (page.hostActivity() is ComponentActivity) {
                    val activity = page.hostActivity()
                    PremiumFlow.show(activity as ComponentActivity)
                }
            }
            // The status checks run apart from the subscription branch, so one item can both start
            // the premium flow and trigger a status action.
            val code = item.status
            if (code == 11) {
                val logger = LogForest.root
                logger.logInfo(LogText.compose("", "", logger, "", ""))
                // Writes back exactly the value just read from the store, then syncs
                // notifications.
                AccountStore.write(AccountStore.read())
                NotifySync.sync()
            }
            // Status 1, 2 or 3 queues a popup for the host activity rather than showing it at
            // once.
            if (code ==
                2 ||
                code ==
                3 ||
                code ==
                1
            ) {
                val logger = LogForest.root
                logger.logInfo(LogText.compose("", "", logger, "", ""))
                DialogQueue
                    .enqueue(
                        PopupFactory
                            .create(
                                page.hostActivity(),
                                DialogAction(8),
                            ),
                    )
            }
        }
    }

    override fun zab(bundle: Bundle?) {
        val connectionStateLock = target as ConnectionState
        val reentrantLock = connectionStateLock.m
        val connectionResult = connectionStateLock.m
        // Unlocking sits in finally, so an exception from the merge or from ConnectionState.m
        // still releases the lock.
        reentrantLock.lock()
        try {
            if (connectionStateLock.i == null) {
                // The first bundle is stored as given, not copied; later bundles are merged into
                // that same object with putAll, and for a repeated key the later value wins.
                connectionStateLock.i = bundle
            } else if (bundle != null) {
                connectionStateLock.i!!.putAll(bundle)
            }
            // The success result is recorded only after the merge, and ConnectionState.m runs
            // while the lock is still held.
            connectionStateLock.j = ConnectionResult.RESULT_SUCCESS
            ConnectionState.m(connectionStateLock)
        } finally {
            connectionResult.unlock()
        }
    }

    override fun zaa(connectionResult: ConnectionResult) {
        val connectionStateLock = target as ConnectionState
        val reentrantLock = connectionStateLock.m
        val connectionResult2 = connectionStateLock.m
        reentrantLock.lock()
        try {
            // Stores the given result in place of any earlier one, then calls the same static m
            // under the lock.
            connectionStateLock.j = connectionResult
            ConnectionState.m(connectionStateLock)
        } finally {
            connectionResult2.unlock()
        }
    }

    override fun zac(
        cause: Int,
        hasResolveOnFail: Boolean,
    ) {
        val connectionStateLock = target as ConnectionState
        val reentrantLock = connectionStateLock.m
        val connectionResult = connectionStateLock.m
        reentrantLock.lock()
        try {
            // Suspensions alternate between two paths. While l is unset and k succeeded, the call
            // sets l, reports to e and returns, and finally still unlocks. Any other state clears
            // l, forwards to b and resets k and j. Two suspensions in a row after a successful k
            // therefore go first to e and then to b.
            if (!connectionStateLock.l) {
                val pendingResult = connectionStateLock.k
                if (pendingResult != null && pendingResult.isSuccess) {
                    connectionStateLock.l = true
                    connectionStateLock.e.onConnectionSuspended(cause)
                    return
                }
            }
            connectionStateLock.l = false
            connectionStateLock.b.zac(cause, hasResolveOnFail)
            connectionStateLock.k = null
            connectionStateLock.j = null
        } finally {
            connectionResult.unlock()
        }
    }

    // Delivers an intent-sender result to the fragment that started it.
    override fun onResult(errorCode: Any?) {
        val adEvent = errorCode as ResultData?
        val taskEvent = target as LaunchedFragmentQueue
        // pollFirst takes the oldest pending request, so results are matched to requests in launch
        // order. Each result uses up one entry, even when its fragment is no longer found.
        val intentSenderRequest =
            taskEvent.launchedFragments.pollFirst()
        if (intentSenderRequest ==
            null
        ) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        } else {
            val who = intentSenderRequest.who
            val fragment =
                taskEvent.findByWho(who)
            if (fragment ==
                null
            ) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            } else {
                // The !! means a null result throws whenever a request was pending and its
                // fragment exists.
                val resultCode = adEvent!!.resultCode
                fragment.onActivityResult(
                    intentSenderRequest.requestCode,
                    resultCode,
                    adEvent.data,
                )
            }
        }
    }

    override fun onBinaryMessage(
        message: ByteBuffer?,
        reply: BinaryReply?,
    ) {
        BinaryCodec.decode(message)
        target as BinaryPlugin
    }

    /**
     * Needs a MessagePlugin target and answers every message with null.
     */
    override fun onMessage(
        message: Any?,
        reply: MessageReply,
    ) {
        target as MessagePlugin
        reply.reply(null)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val rewarded = target as BaseCEAdxRewarded
        // The reward is forwarded only when the accessor returns a listener; the accessor is
        // called again for the forward itself.
        if (BaseCEAdxRewarded.`access$100`(rewarded) != null) {
            BaseCEAdxRewarded.`access$100`(rewarded).onUserEarnedReward(item)
        }
    }

    // The logging calls below forward to every planted tree.
    fun logVerbose(message: String?, vararg args: Any?) {
        // Trees are read from LogForest.trees at the time of each call, so an empty forest logs
        // nothing, and a tree planted later receives only later messages.
        for (tree in LogForest.trees) {
            tree.logVerbose(message, *args)
        }
    }

    fun logDebug(message: String?, vararg args: Any?) {
        for (tree in LogForest.trees) {
            tree.logDebug(message, *args)
        }
    }

    fun logInfo(message: String?, vararg args: Any?) {
        for (tree in LogForest.trees) {
            tree.logInfo(message, *args)
        }
    }

    fun logWarn(message: String?, vararg args: Any?) {
        for (tree in LogForest.trees) {
            tree.logWarn(message, *args)
        }
    }

    fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) {
        for (tree in LogForest.trees) {
            tree.logThrowable(t, message, *args)
        }
    }

    /**
     * Exceptions take the same throwable path as logThrowable, with the message and args
     * unchanged.
     */
    fun logException(e: Exception?, message: String?, vararg args: Any?) {
        for (tree in LogForest.trees) {
            tree.logThrowable(e, message, *args)
        }
    }

    /**
     * Sends the exception with a null message and no format arguments.
     */
    fun reportException(e: Exception?) {
        for (tree in LogForest.trees) {
            tree.logThrowable(e, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setTag(tag: String) {
        // Every tree receives the same tag.
        for (tree in LogForest.trees) {
            tree.setTag(tag)
        }
    }

    override fun onTimeChanged(message: ValuePair<*, *>, createTimeInMillis: Boolean) {
        val screen = this.target as ReminderSettingsScreen
        // The cast to a pair of Ints is unchecked; the Number casts below throw if either part is
        // not a number.
        screen.lunchBeforeTime = message as ValuePair<Int, Int>
        screen.lunchBeforeEnabled = createTimeInMillis
        val store = ReminderStore
        val builder = StringBuilder()
        // The first part is written by appendWithSeparator with ':'. The second part is appended
        // as a plain integer, so minute 5 is stored as "5".
        TimeText.appendWithSeparator(message.first as Number, builder, ':')
        store.lunchBefore = builder.append((message.second as Number).toInt()).toString()
        // Both the time text and the switch state are saved in the store before scheduleReminders
        // runs.
        store.lunchBeforeSw = screen.lunchBeforeEnabled
        ReminderSettingsScreen.scheduleReminders()
    }

    // Parses a downloaded animation; with a cache key the data goes through a temp cache file
    // that is renamed to its final name once parsing produced a value.
    @Throws(IOException::class)
    fun parseStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): AnimationResult {
        var type = contentType
        // A missing content type is treated as JSON.
        if (type == null) {
            type = "application/json"
        }
        val looksLikeZip = type.contains("application/zip")
        val cache = target as LottieFileCache
        val fileKind: CacheFileKind
        val result: AnimationResult
        // Zip handling is chosen when the type names a zip or the URL path before any '?' ends in
        // ".lottie"; for example, "a.lottie?v=2" checks "a.lottie" and takes the zip branch. Every
        // other type, text/plain included, is parsed as JSON.
        if (!looksLikeZip &&
            !type.contains("application/x-zip") &&
            !type.contains("application/x-zip-compressed") &&
            !url
                .split(
                    Regex("\\?"),
                )[0]
                .endsWith(".lottie")
        ) {
            LottieLog.trace()
            fileKind = CacheFileKind.JSON
            result = if (cacheKey != null) {
                // With a cache key, the stream is copied to a temp file first and parsed from that
                // file, so a file exists to rename once parsing succeeds.
                val file = cache.writeTempFile(url, stream, fileKind)
                AnimationLoader.fromJsonStream(FileInputStream(file.absolutePath), url)
            } else {
                // Without a cache key, parsing reads the stream directly, nothing is written to
                // disk, and null is passed in place of the URL.
                AnimationLoader.fromJsonStream(stream, null)
            }
        } else {
            LottieLog.trace()
            fileKind = CacheFileKind.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, fileKind)
                AnimationLoader.fromZipStream(
                    context,
                    ZipInputStream(
                        FileInputStream(file),
                    ),
                    url,
                )
            } else {
                AnimationLoader.fromZipStream(context, ZipInputStream(stream), null)
            }
        }

        // The rename happens only when parsing produced a value; after a failed parse the temp
        // file stays under its temp name.
        if (cacheKey != null && result.value != null) {
            // The name from fileNameFor with true must match the temp file that writeTempFile
            // created. Every ".temp" in its absolute path is then removed to form the final path.
            val fileName = LottieFileCache.fileNameFor(url, fileKind, true)
            val file2 = File(cache.cacheDir(), fileName)
            val absolutePath2 = file2.absolutePath.replace(".temp", "")
            val f = File(absolutePath2)
            val renamed = file2.renameTo(f)
            LottieLog.trace()
            // A failed rename only logs a warning, and the parsed result is still returned.
            if (!renamed) {
                LottieLog.warn(
                    "Unable to rename cache file " + file2.absolutePath + " to " + f.absolutePath + ".",
                )
            }
        }
        return result
    }

    override fun onFailure(name: String) {
        val activity = target as Activity
        // The toast task is posted with runOnUiThread, so onFailure may be called from any thread.
        activity.runOnUiThread(ToastTask(activity, 2131887061, 4))
    }

    override fun c() { }

    override fun logEvent(arg0: String?, arg1: String?, arg2: Bundle?) {
        val empty = TextUtils.isEmpty(arg0)
        val zziv = target as zziv
        // A non-empty first argument throws IllegalStateException. An empty or null one logs
        // "_err" with origin "auto", the bundle and the current time, and n must be non-null or
        // the !! throws.
        if (!empty) {
            zziv.b as zzhj
            throw IllegalStateException("Unexpected call on client side")
        }
        (zziv.b as zzhj).n!!
        zziv.D(
            "auto",
            "_err",
            arg2,
            true,
            true,
            System.currentTimeMillis(),
        )
    }

    override fun onGoalReady(init_value: Double) {
        val init_value2 = target as NewUserGuideDoneActivity
        // Starts GoalSaveBlock with the chosen value in the scope that scopeOf returns for the
        // activity.
        Launcher.launch(
            GoalSaveBlock
                .scopeOf(
                    init_value2,
                ),
            null,
            GoalSaveBlock(init_value2, init_value, null),
            3,
        )
    }

    override fun onValueChosen(string: ValueDialog, f5Health: Double) {
        val d = target as DebugActivity
        // Values below 1.0 only show a short toast, since 0 is Toast.LENGTH_SHORT. Values of 1.0
        // or more run DebugDataTask on a new thread, away from the UI thread. The dialog is
        // dismissed in both cases.
        if (f5Health < 1.0) {
            Toast.makeText(
                d,
                StringVault.open("", ""),
                0,
            ).show()
        } else {
            Thread(DebugDataTask(f5Health, d)).start()
        }
        string.dismiss()
    }

    // Looks up a string resource, optionally for a locale tag such as "en-US" or "zh_Hant_TW".
    fun localizedString(key: String?, localeTag: String?): String? {
        val lookup = target as ResourceLookup
        var localized = lookup.context
        val base = lookup.context
        if (localeTag != null) {
            // Underscores become hyphens before splitting: "zh_Hant_TW" gives zh, Hant, TW, and
            // "en-US" gives en, US. A four-letter second part goes to Locale's third constructor
            // argument and moves the country index to 2.
            val parts = localeTag.replace('_', '-').split("-")
            val language = parts[0]
            val size = parts.size
            val empty = ""
            var index = 1
            val script: String
            if (size > 1 && parts[1].length == 4) {
                script = parts[1]
                index = 2
            } else {
                script = ""
            }
            // A country must have two or three characters, so "es-419" keeps 419, while "sr-Latn"
            // ends with an empty country.
            val country =
                if (parts.size > index && parts[index].length >= 2 && parts[index].length <= 3) parts[index] else empty
            val locale = Locale(language, country, script)
            // The configuration is copied so the base context stays unchanged; with a null
            // localeTag the base context is used as it is.
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            localized = base.createConfigurationContext(configuration)
        }
        val packageName = base.packageName
        // The identifier is looked up under the base package name, and 0 means no such string,
        // which returns null.
        val identifier = localized.resources.getIdentifier(key, "string", packageName)
        return if (identifier != 0) localized.resources.getString(identifier) else null
    }

    // Short names the app's log is called by (see logging.AppLogger); each forwards to a level above.
    fun log(message: String?, vararg args: Any?) = logDebug(message, *args)
    fun verbose(message: String?, vararg args: Any?) = logVerbose(message, *args)
    fun debug(message: String?, vararg args: Any?) = logDebug(message, *args)
    fun info(message: String?, vararg args: Any?) = logInfo(message, *args)
    fun warn(message: String?, vararg args: Any?) = logWarn(message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = logThrowable(t, message, *args)
    /**
     * Without a throwable, null is passed to logThrowable.
     */
    fun logError(message: String?, vararg args: Any?) = logThrowable(null, message, *args)
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = logThrowable(t, message, *args)
    /**
     * Event names are logged as info messages with no arguments.
     */
    fun trackEvent(name: String?) = logInfo(name)
    fun logEvent(name: String?) = logInfo(name)
    /**
     * Plain writes go to the debug level.
     */
    fun write(message: String?) = logDebug(message)
    /** Logs a caught [throwable] to every tree, with its message. */
    fun report(throwable: Throwable) = logThrowable(throwable, throwable.message)

    /** The billing feature check's error (kind 1): the activity shows the failure message. */
    fun showMessage(message: String) = onFailure(message)
}
