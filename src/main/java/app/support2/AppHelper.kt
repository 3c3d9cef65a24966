/*
 * Packs many unrelated roles into one class that keeps a single untyped value in appKey and a
 * single flag in isUpdateAvailable: in-app update starter, text-direction check, Glide resource
 * recycler, remote config fetcher and reader, billing event logger, comma-separated number
 * builder, Firebase storage metadata builder, toolbar menu callback and account-sync callback. The
 * constructor or setter used decides what appKey holds, and each method casts it to the type its
 * role needs, so a method of another role fails or, where a Throwable is caught, falls back.
 * getInstance shares one instance built by AppHelper(0).
 */
package app.support2

import config.RemoteConfig
import com.bumptech.glide.load.engine.Resource
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateOptions
import appupdate.UpdateInfo
import app.ui.tasks.ManageAccountCoroutine
import app.ui.tasks.ManageAccountSnackbarCoroutine
import android.content.Context
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.lifecycleScope
import app.sync.userdata.FetchSuccessListener
import app.sync.userdata.SyncCallback
import app.util.AppUtils
import appupdate.AppUpdaterUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzkh
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import listeners.FetchFailureListener
import androidx.core.text.TextDirectionHeuristicCompat
import android.view.Window
import coroutines.CoroutineLauncher
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.menu.MenuPresenter
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity
import java.io.Serializable
import java.util.Collections
import java.util.HashMap
import androidx.core.view.children

class AppHelper : SyncCallback, MenuPresenter.Callback {

    companion object {
        /**
         * Set by getInstance on its first call and returned by every later call.
         */
        @JvmField
        var instance: AppHelper? = null

        /**
         * Start of the 12-hour fetch window in epoch milliseconds; the initial -1 makes the
         * elapsed time exceed 43,200,000 ms, so the first AppHelper(0) fetches.
         */
        @JvmField
        var lastFetchTime = -1L

        /**
         * Returns null both when the field is absent and when it holds JSON null, so callers treat
         * the two alike; otherwise the value comes from getString.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getOptionalString(
            fieldName: String?,
            `object`: JSONObject,
        ): String? {
            return if (`object`.has(fieldName) && !`object`.isNull(fieldName)) {
                `object`.getString(fieldName)
            } else null
        }

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance;
         * AppHelper(0) runs the constructor's remote config branch.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppHelper {
            if (instance == null) {
                instance = AppHelper(0)
            }
            return instance!!
        }

        /**
         * Returns true only when the type is allowed, an activity is found from the context, key
         * is non-null and startUpdateFlowForResult reports the flow started; every other path
         * returns false. jCancelable false gives type 1 and true gives type 0, and that same
         * number is checked with isUpdateTypeAllowed and passed to
         * AppUpdateOptions.defaultOptions.
         */
        @JvmStatic
        fun startAppUpdate(
            activity: Context,
            jCancelable: Boolean,
            appUpdateInfo: UpdateInfo,
            key: ActivityResultLauncher<IntentSenderRequest>?,
        ): Boolean {
            var isUpdateAvailable = false
            val updateType = if (!jCancelable) 1 else 0
            if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                if (AppUpdaterUtils.findActivity(activity) != null) {
                    // Validation of the update options builder; both properties are always set here
                    val setProperties = (0 or 1 or 2).toByte()
                    // Bit 1 and bit 2 each record one set property; 0 or 1 or 2 is 3, so both bits
                    // are present and nothing is thrown.
                    if (setProperties.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((setProperties.toInt() and 1) == 0) {
                            builder.append(" appUpdateType")
                        }
                        if ((setProperties.toInt() and 2) == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    val options = AppUpdateOptions.defaultOptions(updateType)
                    // The && checks key first, so a null launcher never fetches the manager and
                    // leaves the result false; the !! throws if getAppUpdateManager returns null.
                    if (key != null && AppUpdaterUtils.getAppUpdateManager(activity)!!.startUpdateFlowForResult(appUpdateInfo.info, key, options)) {
                        isUpdateAvailable = true
                    }
                }
            } else {
                AppUpdaterUtils.app
            }
            return isUpdateAvailable
        }

        /**
         * Boxes a value with the flag cleared; storage metadata uses these boxes for defaults, so
         * a cleared flag means the field was not read from JSON.
         */
        @JvmStatic
        fun wrapValue(b: Any?): AppHelper {
            return AppHelper(b, false)
        }

        /**
         * Boxes a value with the flag set, marking a storage metadata field as read from JSON or,
         * for the custom metadata map, as already a mutable HashMap.
         */
        @JvmStatic
        fun wrapSerializable(serializable: Serializable?): AppHelper {
            return AppHelper(serializable, true)
        }
    }

    /**
     * isRtlText answers with this when no heuristic is held or no strong direction is found.
     */
    fun isFlagSet(): Boolean {
        return isUpdateAvailable
    }

    /**
     * Meaning depends on the role: update started, default right-to-left answer, fetch started,
     * skip billing logging, nothing appended yet, recycling in progress, menu closing in progress,
     * value passed to the account coroutines, or metadata field present.
     */
    @JvmField
    var isUpdateAvailable = false

    /**
     * Each method casts this to the type it needs; requestUpgrade returns early on null, isRtlText
     * falls back on null and getRemoteString fills it lazily.
     */
    @JvmField
    var appKey: Any? = null

    constructor(b: Any?) {
        appKey = b
    }

    constructor(b: Any?, flag: Boolean) {
        appKey = b
        isUpdateAvailable = flag
    }

    /**
     * Stores the heuristic through the one-argument constructor, then records the answer isRtlText
     * falls back to.
     */
    constructor(textDirection: TextDirectionHeuristicCompat?, flag: Boolean) : this(textDirection) {
        isUpdateAvailable = flag
    }

    constructor() {
    }

    /**
     * Throws IllegalArgumentException for null text, negative len or len beyond text.length. Only
     * the first len characters are scanned, stopping at the first strongly directional one; the
     * heuristic is only checked for null. Example: "abc" with len 3 stops at 'a' (directionality
     * 0) and returns false, while "123" never decides and returns isFlagSet().
     */
    fun isRtlText(text: CharSequence?, len: Int): Boolean {
        run {
            if (text == null || len < 0 || text.length - len < 0) {
                throw IllegalArgumentException()
            }
            if ((appKey as TextDirectionHeuristicCompat?) == null) {
                return isFlagSet()
            }
            // 0: right-to-left, 1: left-to-right, 2: not decided yet
            var defaultIsRtl = 2

            for (i in 0 until len) {
                if (defaultIsRtl != 2) {
                    break
                }
                // Java directionality 1 and 2 are right-to-left and Arabic, 16 and 17
                // right-to-left embedding and override, 0 left-to-right, 14 and 15 left-to-right
                // embedding and override; digits, spaces and other weak classes keep the state at
                // 2.
                val directionality = Character.getDirectionality(text[i]).toInt()
                defaultIsRtl = when (directionality) {
                    1, 2 -> 0
                    16, 17 -> 0
                    0, 14, 15 -> 1
                    else -> 2
                }
            }
            return when (defaultIsRtl) {
                0 -> true
                1 -> false
                else -> isFlagSet()
            }
        }
    }

    /**
     * Picks a type from what appUpdateInfo allows, starts the flow through startAppUpdate with the
     * launcher held in appKey and stores whether it started in isUpdateAvailable; any Throwable is
     * swallowed and leaves the flag unchanged.
     */
    fun requestUpgrade(
        activity: Context,
        force: Boolean,
        appUpdateInfo: UpdateInfo,
    ) {
        try {
            AppUpdaterUtils.app
            AppUpdaterUtils.log("startUpgrade :" + if (!force) "immediate" else "flexible")
            // Without a launcher no flow can be started, so nothing about appUpdateInfo is
            // queried.
            if ((appKey as ActivityResultLauncher<IntentSenderRequest>?) == null) return
            val allowedUpdateType = if (appUpdateInfo.isUpdateAvailable()) 1 else 0
            val allowedImmediate = appUpdateInfo.isUpdateTypeAllowed(0)
            val allowedFlexible = appUpdateInfo.isUpdateTypeAllowed(1)
            // 0 means no update or no allowed type. Example: force true with
            // isUpdateTypeAllowed(0) true gives 2, so flexible is true and startAppUpdate requests
            // type 0; force false with isUpdateTypeAllowed(1) true gives 1, so it requests type 1.
            val updateType = if (allowedUpdateType != 0 && (allowedImmediate || allowedFlexible)) {
                if (if (force) !allowedImmediate else allowedFlexible) 1 else 2
            } else {
                0
            }
            if (updateType == 0) return
            val flexible = updateType == 2
            val key = appKey as ActivityResultLauncher<IntentSenderRequest>?
            isUpdateAvailable = startAppUpdate(activity, flexible, appUpdateInfo, key)
        } catch (e: Throwable) {
            AppUpdaterUtils.app
        }
    }

    /**
     * Type 1 builds the resource recycler used by runOrPost; any other value, as getInstance
     * passes, builds the remote config fetcher.
     */
    constructor(type: Int) {
        when (type) {
            1 -> {
                // Recycles a Resource sent with what 1 on the main thread and reports other
                // messages as unhandled.
                appKey = Handler(Looper.getMainLooper()) { msg -> if (msg.what == 1) { (msg.obj as Resource<*>).recycle(); true } else false }
            }

            else -> {
                isUpdateAvailable = false
                synchronized(this) {
                    try {
                        // Fetch and activate the remote config at most once every 12 hours
                        if (System.currentTimeMillis() - lastFetchTime > 1000L * 60 * 60 * 12) {
                            lastFetchTime = -1
                            if (!isUpdateAvailable) {
                                // Set before any listener is created; a Throwable anywhere in the
                                // setup clears it again in the catch.
                                isUpdateAvailable = true
                                val successListener = FetchSuccessListener(this, 1)
                                val failureListener = FetchFailureListener(this, 1)
                                val settingsBuilder = RemoteConfig.Settings()
                                settingsBuilder.a = 60L
                                settingsBuilder.b = RemoteConfig.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS
                                if (3600L < 0L) {
                                    throw IllegalArgumentException(
                                        "Minimum interval between fetches has to be a non-negative number. " +
                                            3600L + " is an invalid argument"
                                    )
                                }
                                settingsBuilder.b = 3600L
                                if (60L < 0L) {
                                    throw IllegalArgumentException(
                                        String.format(
                                            "Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                                            60L
                                        )
                                    )
                                }
                                settingsBuilder.a = 60L
                                // The copied Settings are applied on the config's executor through
                                // Tasks.call, then fetchAndActivate starts with both listeners
                                // attached.
                                val settings = RemoteConfig.Settings()
                                settings.a = settingsBuilder.a
                                settings.b = settingsBuilder.b
                                val remoteConfig = RemoteConfig.getInstance()
                                // Keeping the config here lets getRemoteString on this instance
                                // read from it without another lookup.
                                appKey = remoteConfig
                                val settingsTask = java.util.concurrent.Callable { remoteConfig.setConfigSettings(settings) }
                                Tasks.call(remoteConfig.executor, settingsTask)
                                (appKey as RemoteConfig).fetchAndActivate()
                                    .addOnSuccessListener(successListener)
                                    .addOnFailureListener(failureListener)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        isUpdateAvailable = false
                    }
                }
            }
        }
    }

    /**
     * A set flag logs a skip message and returns; otherwise appKey must be a Transport, and the
     * event is wrapped with Event.ofData and scheduled with a BillingLogScheduleCallback. A cast,
     * null or scheduling failure is caught and only logged through zzc.zzo.
     */
    fun logBillingEvent(eventType: zzkh?) {
        if (isUpdateAvailable) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (appKey as com.google.android.datatransport.Transport<zzkh?>?)!!.schedule(
                com.google.android.datatransport.Event.ofData(eventType),
                BillingLogScheduleCallback()
            )
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "logging failed.")
        }
    }

    /**
     * Appends to the StringBuilder held in appKey, with the flag marking that nothing has been
     * appended yet. Example: with the flag set, values 1, 2 and 3 give "1, 2, 3".
     */
    fun appendValue(
        o: Any?,
        value: Int,
    ) {
        val first = isUpdateAvailable
        val builder = appKey as StringBuilder
        if (first) {
            isUpdateAvailable = false
        } else builder.append(", ")
        builder.append(value)
    }

    /**
     * Returns a new StorageMetadata whose b to g come from the one held in appKey, so the defaults
     * set first are all overwritten; a is copied only when the flag is set, as the JSON
     * constructor leaves it, and stays null otherwise. Preconditions.checkNotNull throws when
     * appKey is null.
     */
    fun copyMetadata(): StorageMetadata {
        val metadata = StorageMetadata()
        metadata.a = null
        metadata.b =
            wrapValue("")
        metadata.c =
            wrapValue("")
        metadata.d =
            wrapValue("")
        metadata.e =
            wrapValue("")
        metadata.f =
            wrapValue("")
        metadata.g =
            wrapValue(java.util.Collections.emptyMap<Any, Any>())
        val taskCompletionSource = appKey as StorageMetadata?
        Preconditions.checkNotNull(taskCompletionSource)
        metadata.b = taskCompletionSource!!.b
        metadata.c = taskCompletionSource.c
        metadata.d = taskCompletionSource.d
        metadata.e = taskCompletionSource.e
        metadata.f = taskCompletionSource.f
        metadata.g = taskCompletionSource.g
        if (isUpdateAvailable) {
            metadata.a = taskCompletionSource.a
        }
        return metadata
    }

    /**
     * Builds a StorageMetadata from JSON, stores it in appKey and ends with the flag set so
     * copyMetadata also copies a. Every box starts as wrapValue with a cleared flag, and only
     * fields present and non-null in the JSON get wrapSerializable boxes. A null obj throws at the
     * !!.
     */
    @Throws(JSONException::class)
    constructor(obj: JSONObject?, b: StorageReference?) {
        val metadata = StorageMetadata()
        metadata.a = null
        metadata.b =
            wrapValue("")
        metadata.c =
            wrapValue("")
        metadata.d =
            wrapValue("")
        metadata.e =
            wrapValue("")
        metadata.f =
            wrapValue("")
        metadata.g =
            wrapValue(Collections.emptyMap<Any, Any>())
        appKey = metadata
        // optString gives an empty string when generation is missing.
        metadata.a = obj!!.optString("generation")
        obj.optString("name")
        obj.optString("bucket")
        obj.optString("metageneration")
        obj.optString("timeCreated")
        obj.optString("updated")
        obj.optLong("size")
        obj.optString("md5Hash")
        // Each custom entry is read with getString, so values are stored as strings; a missing or
        // JSON-null metadata object adds nothing.
        if (obj.has("metadata") && !obj.isNull("metadata")) {
            val metadata2 = obj.getJSONObject("metadata")
            val keys = metadata2.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val `val` = metadata2.getString(key)
                val metadata3 = appKey as StorageMetadata?
                if (!(metadata3!!.g as AppHelper).isUpdateAvailable) {
                    metadata3.g = wrapSerializable(HashMap<Any, Any>())
                }
                ((metadata3.g as AppHelper).appKey as MutableMap<String?, String?>?)!![key] = `val`
            }
        }
        // Missing or JSON-null fields keep their empty-string default box.
        val contentType: String? = getOptionalString("contentType", obj)
        if (contentType != null) {
            val metadata3 = appKey as StorageMetadata?
            metadata3!!.b = wrapSerializable(contentType)
        }
        val cacheControl: String? = getOptionalString("cacheControl", obj)
        if (cacheControl != null) {
            val metadata6 = appKey as StorageMetadata?
            metadata6!!.c = wrapSerializable(cacheControl)
        }
        val contentDisposition: String? = getOptionalString("contentDisposition", obj)
        if (contentDisposition != null) {
            val metadata7 = appKey as StorageMetadata?
            metadata7!!.d = wrapSerializable(contentDisposition)
        }
        val contentEncoding: String? = getOptionalString("contentEncoding", obj)
        if (contentEncoding != null) {
            val metadata8 = appKey as StorageMetadata?
            metadata8!!.e = wrapSerializable(contentEncoding)
        }
        val contentLanguage: String? = getOptionalString("contentLanguage", obj)
        if (contentLanguage != null) {
            val metadata9 = appKey as StorageMetadata?
            metadata9!!.f = wrapSerializable(contentLanguage)
        }
        isUpdateAvailable = true
    }

    /**
     * Returns the remote config value for the key emailAddress, or locator when the key is null or
     * empty, the value is empty or any Throwable occurs, such as appKey holding another type. A
     * null appKey is replaced by RemoteConfig.getInstance() and kept for later calls.
     */
    fun getRemoteString(emailAddress: String?, locator: String?): String? {
        return try {
            if ((appKey as RemoteConfig?) == null)
                appKey = RemoteConfig.getInstance()
            if (!TextUtils.isEmpty(emailAddress)) {
                val value: String = (appKey as RemoteConfig).getValue(emailAddress!!)
                val source: String = value
                if (!source.isEmpty()) source else locator
            } else locator
        } catch (e: Throwable) {
            e.printStackTrace()
            locator
        }
    }

    /**
     * appKey must be a Pair whose second element is a Window.Callback; the open is forwarded with
     * id 108 and reported as handled.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        ((appKey as Pair<*, *>).second as Window.Callback).onMenuOpened(108, menu)
        return true
    }

    /**
     * The flag guards against re-entry, so any nested onCloseMenu made while closing returns at
     * once. Popups of the Toolbar's first ActionMenuView child are dismissed before onPanelClosed
     * is sent with the same id 108 as onOpenSubMenu.
     */
    override fun onCloseMenu(menu: MenuBuilder, open: Boolean) {
        if (this.isUpdateAvailable) {
            return
        }

        this.isUpdateAvailable = true
        val callback = appKey as Pair<Toolbar, Window.Callback>
        val actionMenuPresenter_: ActionMenuView? = callback.first.children.firstOrNull { it is ActionMenuView } as ActionMenuView?
        if (actionMenuPresenter_ != null) {
            val w: ActionMenuView? = actionMenuPresenter_
            if (w != null) {
                w.dismissPopupMenus()
            }
        }

        callback.second.onPanelClosed(108, menu)
        this.isUpdateAvailable = false
    }

    /**
     * Synchronized on this instance; appKey must be the handler built by AppHelper(1). An error,
     * or a call while this thread is already recycling, posts the resource as what 1 so the
     * main-thread handler recycles it later; otherwise it is recycled at once with the flag set,
     * so a nested runOrPost from recycle() is posted instead. A null d throws at the !! on that
     * path.
     */
    @Synchronized
    fun runOrPost(d: Resource<*>?, isError: Boolean) {
        if (isError || isUpdateAvailable) {
            (appKey as Handler).obtainMessage(1, d).sendToTarget()
        } else {
            isUpdateAvailable = true
            d!!.recycle()
            isUpdateAvailable = false
        }
    }

    /**
     * Reports the exception to ErrorReporter, then launches ManageAccountSnackbarCoroutine on the
     * lifecycleScope of the ManageAccountActivity held in appKey, passing the flag along.
     */
    override fun onError(exception: Exception) {
        AppUtils.decodeString(
            "ZQ==", "mh05WbEv"
        )
        reporting.ErrorReporter.getInstance().report(exception)
        val activity = appKey as ManageAccountActivity
        CoroutineLauncher.launch(
            activity.lifecycleScope,
            null,
            ManageAccountSnackbarCoroutine(
                activity, isUpdateAvailable, null
            ),
            3
        )
    }

    /**
     * Same launch as onError but with ManageAccountCoroutine and no report; a non-activity appKey
     * makes the cast throw.
     */
    override fun onSuccess() {
        val activity = appKey as ManageAccountActivity
        CoroutineLauncher.launch(
            activity.lifecycleScope,
            null,
            ManageAccountCoroutine(
                activity, isUpdateAvailable, null
            ),
            3
        )
    }

    /**
     * Starts the in-app update flow; registered by the main screen. It is kept in appKey, where
     * requestUpgrade looks for it.
     */
    var launcher: ActivityResultLauncher<IntentSenderRequest>?
        get() = appKey as ActivityResultLauncher<IntentSenderRequest>?
        set(value) {
            // Replaces whatever appKey held, which changes what every other method on this
            // instance casts.
            appKey = value
        }
}
