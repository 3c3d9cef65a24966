/*
 * Adapts one object to many unrelated callback and factory interfaces: each constructor sets an
 * integer tag in kind and a delegate in value, and each interface method casts value to the one
 * type it needs and forwards the call. An instance therefore works only for the methods that match
 * the constructor that built it, and any other method fails at its cast. The roles cover streaming
 * a download into a file, recording the install referrer in Facebook SDK preferences, wrapping
 * WebView provider objects in proxies, building Glide loaders, checking WorkManager constraints,
 * feeding an 8-byte id into a message digest and logging under the PlayCore tag. The companion's
 * formatMessage is shared by the three PlayCore log methods, which use value as the tag.
 */
package app.support

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import app.analytics.EventListener
import app.bridge.LocalizationProvider
import app.bridge.MultiHandler
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ValueSelectedListener
import com.github.mikephil.charting.data.Entry as ChartEntry
import app.collections.CollectionUtils
import app.collections.CollectionUtils2
import com.google.firebase.components.Component
import app.component.ComponentConfig
import com.google.firebase.components.ComponentFactory
import app.constraints.ConstraintNameMapper
import app.controllers.ConstraintController
import app.controllers.NetworkMeteredController
import app.controllers.NetworkRoamingController
import app.controllers.TrackerController
import app.core.EventTracker
import callbacks.ListenerCallback
import app.customtabs.ValueSupplier
import app.dialogs.FeedbackLauncher
import app.download.DownloadTask
import app.feedback.FeedbackListener
import app.ui.tabs.AppHelper
import com.github.mikephil.charting.highlight.Highlight as ChartHighlight
import app.holder.ValueHolder
import app.io.ApiClient
import engine.ReplyCallback
import app.keys.DigestUpdater
import model.AssetFetcherFactory
import com.bumptech.glide.load.model.ModelLoader
import app.loader.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.ResourceLoader
import app.loader.UriFetcherFactory
import com.bumptech.glide.load.model.UriLoader as UriModelLoader
import androidx.work.Logger
import app.options.OptionsFragment
import app.options.ReminderStoreHolder
import app.ui.AppPreferences
import com.android.installreferrer.api.InstallReferrerClient as ReferrerClient
import app.reflection.ProxyFactory
import app.remote.CachedLoader
import app.safety.CrashGuard
import app.sessions.SessionListener
import app.strings.StringChecks
import app.text.TextViewHelper
import app.trackers.BatteryTracker
import app.trackers.ConstraintTracker
import app.util.AppUtils
import core.ChannelCall as PayloadCall
import app.water.PayloadHolder
import app.webview.ProviderFactory
import app.work.LocalizationBinding
import app.work.MethodResult
import app.work.Trackers
import androidx.work.impl.model.WorkSpec as WorkItem
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.component.fFV.rk.AXL
import com.bytedance.sdk.component.fFV.rk.Pa_2
import com.bytedance.sdk.component.fFV.rk.aAs
import com.bytedance.sdk.component.fFV.rk.fFV_2
import com.facebook.FacebookSdk
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk
import com.google.android.gms.internal.ads.zzdes
import com.google.android.gms.internal.ads.zzgdj
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.EnumMap
import java.util.IllegalFormatException
import java.util.Locale
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.AssetUriLoader

/**
 * Holds no state beyond kind and value, so whatever the methods share is reached through the
 * delegate in value.
 */
class UserPrefs : ProviderFactory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, OptionsFragment,
    ValueSelectedListener, EventListener, ValueSupplier, FeedbackListener, DigestUpdater, zzgdj,
    InstallReferrerStateListener, ObjectConstructor<Any>, aAs {

    /**
     * Fixed by the constructor; createLoader switches on it (5, 6, 7, anything else), and the
     * other constructors set their own tags such as 17, 19, 21, 24 or 26.
     */
    @JvmField
    val kind: Int

    /**
     * Null unless a constructor assigns it; methods cast it to a non-null type, so calling one on
     * an instance whose value is null or of another type throws.
     */
    @JvmField
    var value: Any? = null

    companion object {

        /**
         * Volatile, so a reference written on one thread is seen by other threads that read it;
         * nothing in this class assigns it.
         */
        @Volatile
        @JvmField
        var instance: UserPrefs? = null

        /**
         * Formats [message] with [arguments] and prefixes it with [tag]. When the format is invalid,
         * the arguments are appended to the unformatted message instead.
         */
        @JvmStatic
        fun formatMessage(
            tag: String,
            message: String,
            vararg arguments: Any?
        ): String {

            // With no arguments the message is returned without passing through String.format, so
            // a bare percent sign survives: formatMessage("T", "50%") gives "T : 50%".
            var msg = message

            if (arguments.isNotEmpty()) {

                msg = try {

                    // Locale.US keeps output independent of the device locale, so "%.1f" with 2.5
                    // gives "2.5" rather than "2,5".
                    String.format(Locale.US, message, *arguments)

                } catch (e: IllegalFormatException) {

                    // A bad pattern is logged and the raw arguments are appended instead:
                    // formatMessage("T", "%d items", "x") gives "T : %d items [x]".
                    Log.e(
                        "PlayCore",
                        "Unable to format $message",
                        e
                    )

                    "$message [${TextUtils.join(", ", arguments)}]"
                }
            }

            return "$tag : $msg"
        }
    }

    /**
     * Leaves value null, so only methods that never read value, such as openAssetFetcher, can be
     * called on the result.
     */
    constructor(kind: Int, flag: Boolean) {

        this.kind = kind
    }

    /**
     * Pairs any delegate with a chosen tag; createLoader, for example, needs kind 5 with an
     * AssetManager or kind 6 with Resources.
     */
    constructor(value: Any?, kind: Int) {

        this.kind = kind
        this.value = value
    }

    /**
     * The uid and pid are fixed when the object is built, and the log methods then use this string
     * as the tag prefix, giving for example "UID: [10123]  PID: [4567] info : message".
     */
    constructor(info: String) {

        kind = 17
        value = "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] $info"
    }

    /**
     * getApplicationInfo throws NameNotFoundException if the package is not installed.
     */
    constructor(context: Context) {

        kind = 24

        val packageManager = context.packageManager
        val info = packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )

        // metaData is null when the manifest declares no meta-data, so an empty Bundle lets
        // isSessionsEnabled call containsKey without a null check.
        value = info.metaData ?: Bundle.EMPTY
    }

    constructor(value: Int) {

        this.kind = value
        // The tag itself picks the delegate: 8 gives a MultiHandler for createLoader, 13 a byte
        // buffer for updateDigest, 20 an ArrayList, 22 the LinkedHashSet used by removeListener,
        // 25 the Facebook access-token preferences, and any other number a HashSet.
        when (value) {

            8 -> {

                this.value = MultiHandler(6)
            }

            13 -> {

                // Eight bytes hold exactly the one Long that updateDigest writes with putLong.
                this.value = ByteBuffer.allocate(8)
            }

            else -> {

                this.value = when (value) {
                    20 -> ArrayList<Any>()
                    22 -> LinkedHashSet<Any>()
                    25 -> FacebookSdk.getApplicationContext()
                        .getSharedPreferences(
                            "com.facebook.AccessTokenManager.SharedPreferences",
                            Context.MODE_PRIVATE
                        )

                    else -> HashSet<Any>()
                }
            }
        }
    }

    constructor(
        client: ApiClient
    ) {

        // value stays null here; the holder is kept only in a local, and it is subscribed with a
        // ListenerCallback built from this object and the number 12.
        kind = 11

        val holder = PayloadHolder(
            client,
            "flutter/restoration",
            ReminderStoreHolder.INSTANCE,
            11
        )

        holder.subscribe(ListenerCallback(this, 12))
    }

    constructor(
        referrerClient: ReferrerClient?,
        helper: AppHelper?
    ) {

        // The client is read back by onInstallReferrerSetupFinished; helper is not stored.
        kind = 26
        value = referrerClient
    }

    constructor(trackers: Trackers) {

        kind = 19

        // The same network tracker backs four of the controllers below, so a single network state
        // reading can constrain work in several ways at once.
        val networkTracker = trackers.networkTracker as ConstraintTracker

        // The order of this array is the order isConstrained checks the controllers and lists them
        // in its debug message.
        val controllers = arrayOf<ConstraintController>(

            TrackerController(
                trackers.chargingTracker as ConstraintTracker,
                0
            ),

            TrackerController(
                trackers.batteryTracker as BatteryTracker
            ),

            TrackerController(
                trackers.storageTracker as ConstraintTracker,
                4
            ),

            TrackerController(networkTracker, 2),

            TrackerController(networkTracker, 3),

            NetworkRoamingController(networkTracker),

            NetworkMeteredController(networkTracker)
        )

        // Stored as the list that isConstrained filters.
        value = CollectionUtils2.listOf(controllers)
    }

    constructor(textView: TextView) {

        kind = 21
        // The helper wraps the view passed in; no method in this class reads it back.
        value = TextViewHelper(textView)
    }

    /**
     * Requires value to be a DownloadTask; streams the response body into the task's file starting
     * at startOffset, and reports failure codes 30001 to 30003 or the response's own code through
     * notifyFailure.
     */
    override fun rk(call: fFV_2, response: Pa_2?) {
        val aVar = value as DownloadTask

        if (response == null) {
            DownloadTask.notifyFailure(aVar, 30002, "response is empty")
            return
        }

        var stream: InputStream? = null
        var axl: AXL? = null

        try {

            // Set before anything else, because the finally block reads successful to decide
            // whether to check for completion.
            aVar.successful = response.DK()

            if (!aVar.successful) {
                DownloadTask.notifyFailure(
                    aVar,
                    response.aAs(),
                    response.rQf()
                )
                return
            }

            axl = response.lG()

            // totalLength is startOffset plus axl.rk(), and both shouldWrite and the completion
            // check compare against it: startOffset 1000 and rk() 4000 give 5000.
            if (aVar.successful && axl != null) {
                aVar.totalLength = axl.rk() + aVar.startOffset
                stream = axl.aAs()
            }

            if (stream != null) {

                // Reads accumulate in this buffer until a write empties it, so at most 8192 bytes
                // are held between writes.
                val buffer = ByteArray(8192)

                var output = aVar.startOffset

                var bytesRead = 0
                var length = 0L

                while (true) {

                    // Reading into the free tail (offset bytesRead, room 8192 minus bytesRead)
                    // appends to unwritten bytes instead of overwriting them.
                    val read = stream.read(
                        buffer,
                        bytesRead,
                        8192 - bytesRead
                    )

                    // End of stream; bytes not yet written are written only if the last read
                    // already set shouldWrite.
                    if (read == -1) break

                    bytesRead += read
                    // length counts every byte read in this call, while bytesRead resets after
                    // each write, so with startOffset 0 and totalLength 20000 writes happen at
                    // 8192, 16384 and 20000 bytes.
                    length += read

                    // Flush at every 8 KiB boundary and once the whole content has been read.
                    val shouldWrite =
                        (length % 8192L) == 0L ||
                                length == (aVar.totalLength - aVar.startOffset)

                    // These callback calls run after every read, whether or not a write follows.
                    val cVar = aVar.callback
                    cVar.lgt()
                    aVar.callback.kEa()

                    if (shouldWrite) {
                        // The lock keeps the seek and the write together, so another thread
                        // holding the same lock cannot move the file pointer in between.
                        synchronized(aVar.lock) {

                            val file = aVar.file

                            val offset = output.toInt()

                            aVar.callback.lgt()

                            val offsetLong = offset.toLong()

                            try {

                                // output starts at startOffset and grows by each written chunk, so
                                // the chunks land one after another in the file.
                                file.seek(offsetLong)

                                file.write(
                                    buffer,
                                    0,
                                    bytesRead
                                )

                            } catch (t: Throwable) {
                                // A failed write fails the download (reported below)
                                throw t
                            }

                            // Advancing output and clearing bytesRead together lets the next reads
                            // refill the buffer from index 0.
                            output += bytesRead
                            bytesRead = 0
                        }
                    }
                }

                aVar.callback.kEa()

                // The return still runs the finally block, which closes the streams and checks for
                // completion.
                return
            }

            // Reached when axl or its stream is null although the response was successful.
            DownloadTask.notifyFailure(aVar, 30003, "input_stream is empty")

        } catch (th: Throwable) {

            // Any throwable from reading, seeking or writing ends the download with code 30001 and
            // the throwable's message.
            DownloadTask.notifyFailure(aVar, 30001, th.message)

        } finally {

            // Closing errors are swallowed; completion is reported only when successful is true
            // and the target file's length equals totalLength, for example 5000 against 5000.
            try {

                stream?.close()

                axl?.close()
                response.close()

                if (aVar.successful) {

                    val length = aVar.targetFile.length()

                    if (length == aVar.totalLength)
                        DownloadTask.notifyComplete(aVar)
                }

            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Failures reported on this path use code 30000 instead of the 30001 to 30003 codes of the
     * response path.
     */
    override fun rk(call: fFV_2, th: IOException) {
        val message = th.message
        DownloadTask.notifyFailure(
            value as DownloadTask,
            30000,
            message
        )
    }

    override fun provide(): Any? {
        // Requires value to be a ValueHolder and returns its current value on each call.
        return (value as ValueHolder)
            .value
    }

    /**
     * The result must be a zzbk or the cast throws before zza is reached.
     */
    override fun zzb(result: Any?) {
        val taskCompletionSource = value as zzdes

        taskCompletionSource.zza(result as zzbk)
    }

    /**
     * Only the message is forwarded; the throwable itself, with its stack trace, is dropped.
     */
    override fun zza(e: Throwable) {
        val taskCompletionSource = value as zzdes
        taskCompletionSource.zzb(e.message)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        // When CrashGuard reports this instance as disabled the callback does nothing, and the try
        // block routes any throwable to CrashGuard.handle rather than letting it escape.
        if (CrashGuard.isDisabled(this)) {
            return
        }

        try {

            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {

                // A RemoteException returns early, so is_referrer_updated is not written in that
                // case.
                val referrerDetails: ReferrerDetails = try {
                    (value as ReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    return
                }

                val result = referrerDetails.installReferrer

                // The referrer is stored only when StringChecks.contains matches "fb" or
                // "facebook"; null or other referrers are not saved.
                if (result != null &&
                    (StringChecks.contains(result, "fb", false) ||
                            StringChecks.contains(result, "facebook", false))
                ) {

                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                        )
                        .edit()
                        .putString("install_referrer", result)
                        .apply()
                }

                // After an OK response the updated flag is set even when the referrer was not
                // saved.
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean(
                        "is_referrer_updated", true
                    )
                    .apply()
            } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {

                // FEATURE_NOT_SUPPORTED also sets the flag; every other response code writes
                // nothing.
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean(
                        "is_referrer_updated", true
                    )
                    .apply()
            }

        } catch (e: Throwable) {
            CrashGuard.handle(this, e)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun getSupportedFeatures2(): Array<String> {
        // Requires value to be the WebView provider factory boundary object; the array comes
        // straight from it.
        return (value as WebViewProviderFactoryBoundaryInterface)
            .supportedFeatures
    }

    /**
     * Adds the given bytes, then the 8-byte form of the Long in aadText, to the digest; a null
     * aadText fails at the non-null assertion.
     */
    override fun updateDigest(
        `object`: ByteArray,
        aadText: Any?,
        messageDigest: MessageDigest
    ) {

        val packetId = aadText as Long?

        messageDigest.update(`object`)

        // The buffer is shared by every caller of this instance, so resetting its position and
        // writing the Long are locked together to stop two callers from mixing their bytes.
        synchronized(value as ByteBuffer) {

            ((value as ByteBuffer) as Buffer).position(0)

            // ByteBuffer defaults to big-endian, so id 1 adds seven zero bytes followed by a
            // single 1.
            val digest = (value as ByteBuffer)
                .putLong(packetId!!)
                .array()

            messageDigest.update(digest)
        }
    }

    /**
     * value must be the target Type; for EnumMap<Color, String> the key class Color is taken from
     * the first type argument and an empty map for it is returned.
     */
    override fun construct(): Any {

        val type = value as Type

        // A raw EnumMap type has no key type argument
        if (type !is ParameterizedType) {

            throw JsonIOException(
                "Invalid EnumMap type: $type"
            )
        }

        // The first type argument is the enum key type
        val keyType = type.actualTypeArguments[0]

        // A wildcard or type variable as key argument is not a Class, so it is rejected the same
        // way as a raw type.
        if (keyType !is Class<*>) {

            throw JsonIOException(
                "Invalid EnumMap type: $type"
            )
        }

        // The key type is only known at runtime; its type argument is erased
        @Suppress("UNCHECKED_CAST")
        val rawClass = keyType as Class<Nothing>

        return EnumMap<Nothing, Any>(rawClass)
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {

        val provider =
            (value as WebViewProviderFactoryBoundaryInterface)
                .createWebView(webView)

        // The factory's object is passed to ProxyFactory.createProxy and the result is cast to
        // WebViewProviderBoundaryInterface.
        return ProxyFactory.createProxy(
            WebViewProviderBoundaryInterface::class.java,
            provider
        ) as WebViewProviderBoundaryInterface
    }

    override fun create(): Any {
        val config = value as ComponentConfig
        // The factory receives the holder from the same config, and a null result throws at the
        // assertion.
        return config.factory.create(config.holder)!!
    }

    /**
     * Returns true if the work is not constrained by any of the
     * constraint controllers.
     */
    fun isConstrained(workSpec: WorkItem): Boolean {
        // value must be the controller list from the Trackers constructor; a controller counts
        // only if the work has its constraint and the tracker's current state violates it.
        val constraintTrackers = value as List<ConstraintController>
        val result = constraintTrackers.filter { constraintController ->
            constraintController.hasConstraint(workSpec) &&
                    constraintController.isConstrainedBy(constraintController.tracker.readState())
        }

        if (result.isNotEmpty()) {
            // Names are simple class names, so the four TrackerController entries all appear as
            // "TrackerController" in the message.
            Logger.get().debug(
                Logger.tagWithPrefix("WorkConstraintsTracker"),
                "Work ${workSpec.id} constrained by " +
                        CollectionUtils.joinToString(
                            result,
                            null,
                            null,
                            null,
                            { it.javaClass.simpleName },
                            31
                        )
            )
        }

        // True when no controller matched, so work with no constraints at all also gives true.
        return result.isEmpty()
    }

    @Synchronized
    fun removeListener(listener: SessionListener) {
        // Needs the LinkedHashSet from the int constructor with 22; removing a listener that is
        // not present changes nothing.
        val listeners = value as LinkedHashSet<SessionListener>
        listeners.remove(listener)
    }

    fun isSessionsEnabled(): Boolean? {
        // Returns null when the key is absent, so callers can tell an unset manifest flag from an
        // explicit false.
        return if ((value as Bundle).containsKey("firebase_sessions_enabled")) {
            (value as Bundle)
                .getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    override fun getStatics(): StaticsBoundaryInterface {

        val staticsObject =
            (value as WebViewProviderFactoryBoundaryInterface)
                .statics

        // The statics object is passed to ProxyFactory.createProxy and the result is cast to
        // StaticsBoundaryInterface.
        return ProxyFactory.createProxy(
            StaticsBoundaryInterface::class.java,
            staticsObject
        ) as StaticsBoundaryInterface
    }

    override fun onValueSelected(entry: ChartEntry?, highlight: ChartHighlight?) {
        val callback =
            (this.value as WeekBarChartView).onValueSelectedListener

        // When the chart has no listener set, the selection is dropped.
        callback?.onValueSelected(entry, highlight)
    }

    override fun onNothingSelected() {
        (this.value as WeekBarChartView).onValueSelectedListener?.onNothingSelected()
    }

    /**
     * Kinds 5 and 7 pass this object itself as the fetcher factory, so openAssetFetcher or
     * openUriFetcher later serve their requests, and kind 7 then needs value to be a
     * ContentResolver.
     */
    override fun createLoader(registry: LoaderRegistry): ModelLoader<*, *> {
        val type = kind

        return when (type) {

            5 -> {
                val assets =
                    value as AssetManager

                AssetUriLoader(assets, this)
            }

            6 -> {
                // The registry supplies the Uri to InputStream loader that ResourceLoader uses to
                // load resources once they are turned into Uris.
                val uriLoader =
                    registry.build(
                        Uri::class.java,
                        InputStream::class.java
                    )

                val resources =
                    value as Resources

                ResourceLoader(resources, uriLoader)
            }

            7 -> {
                UriModelLoader(this)
            }

            else -> {
                // Any kind other than 5, 6 or 7 lands here, so value must be a MultiHandler, as
                // the int constructor with 8 gives.
                val multiHandler =
                    value as MultiHandler

                CachedLoader(multiHandler)
            }
        }
    }

    override fun logInfo(x: Int) {
        val trackerEnabled = EventTracker.enabled
        // The stored string ends with the decimal form of x.
        val storedNumber =
            AppUtils.decodeString("", "") + x

        // Both values are stored before the feedback screen is launched, using the same Activity
        // from value.
        val ctx = value as Activity
        EventTracker.storeValue(ctx, storedNumber)
        EventTracker.storeValue(
            ctx,
            AppUtils.decodeString("", "")
        )

        val feedbackSource = AppUtils.decodeString("", "")
        FeedbackLauncher.launch(feedbackSource, ctx)

        // Called last, after the feedback screen has been launched.
        AppPreferences
            .enableSecondBoolPref()
    }

    override fun openUriFetcher(uri: Uri?): DataFetcher<*> {
        // value must be the ContentResolver the fetcher opens the Uri with.
        return StreamLocalUriFetcher(
            value as ContentResolver,
            uri,
        )
    }

    override fun openAssetFetcher(assets: AssetManager?, assetPath: String?): DataFetcher<*> {
        // Uses only its parameters, so it works whatever value holds.
        return StreamAssetPathFetcher(assets, assetPath)
    }

    /** Logs a formatted message at DEBUG level under the "PlayCore" tag. */
    fun logDebug(message: String, vararg args: Any?) {

        val enabled =
            Log.isLoggable("PlayCore", 3)

        if (enabled) {
            // value must be the tag string, such as the one built by the String constructor.
            val formatted =
                formatMessage(value as String, message, *args)

            Log.d("PlayCore", formatted)
        }
    }

    override fun onEvent(name: String?, source: String?, detail: String) {
        AppUtils.decodeString("", "")
        AppUtils.decodeString("", "")
    }

    /** Logs a formatted message at ERROR level under the "PlayCore" tag, with the given cause. */
    fun logError(e: RemoteException, s: String, vararg os: Any?) {
        // Level 6 is Log.ERROR, and the exception is passed to Log.e so its stack trace is logged
        // with the message.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(value as String, s, *os), e)
        }
    }

    override fun logWarning(x: Int) {
        val trackerEnabled = EventTracker.enabled
        val storedNumber =
            AppUtils.decodeString("", "") + x
        val context = value as Activity
        EventTracker.storeValue(context, storedNumber)
        EventTracker.storeValue(
            context,
            AppUtils.decodeString("", "")
        )
        AppPreferences
            .enableSecondBoolPref()
    }

    /** Logs a formatted message at INFO level under the "PlayCore" tag. */
    fun logInfoFormatted(s: String, vararg os: Any?) {
        // Level 4 is Log.INFO; formatting is skipped when INFO is not loggable.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(value as String, s, *os))
        }
    }

    @Throws(IOException::class)
    override fun onMethodCall(call: PayloadCall, result: MethodResult) {
        val binding = value as LocalizationBinding
        // With no provider the call returns without any reply.
        if (binding.provider == null) {
            return
        }

        val method = call.method as String

        // Calls with any other method name get a null reply rather than an error.
        if (method != "Localization.getStringResource") {
            (result.reply as ReplyCallback).reply(null)
        } else {
            val arguments = call.arguments as JSONObject
            try {
                val key = arguments.getString("key")
                // The locale argument is optional: {"key": "title"} passes a null locale to the
                // provider.
                val locale = if (arguments.has("locale")) arguments.getString("locale") else null
                result.success((binding.provider as LocalizationProvider).getStringResource(key, locale))
            } catch (e: JSONException) {
                // A missing or non-string key is returned to the caller as an "error" result with
                // the JSON message.
                result.error("error", e.message, null)
            }
        }
    }
}
