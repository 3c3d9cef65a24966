package app.support2

import A7.P_2
import C2.D_2
import C2.G_2
import L5.k_2
import W6.q_2
import app.ui.tasks.ManageAccountCoroutine
import app.ui.tasks.ManageAccountSnackbarCoroutine
import android.content.Context
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.h0_2
import app.sync.userdata.FetchSuccessListener
import app.sync.userdata.SyncCallback
import app.util.AppUtils
import appupdate.AppUpdaterUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzkh
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageMetadata as g_2
import com.google.firebase.storage.StorageReference as h_2
import listeners.FetchFailureListener
import m0.e_2
import n.F_2
import o9.C_2
import org.json.JSONException
import org.json.JSONObject
import s6.j_2
import v.l_2
import v.w_2
import v.x_2
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity
import java.io.Serializable
import java.util.Collections
import java.util.HashMap

/**
 * One holder reused for unrelated roles. Each constructor decides what appKey holds and what
 * isUpdateAvailable means, and each method casts appKey to the type it needs, so a method called
 * on an instance built for another role throws ClassCastException.
 */
class AppHelper : SyncCallback, x_2, j_2 {

    companion object {
        @JvmField
        var instance: AppHelper? = null

        @JvmField
        var lastFetchTime = -1L

        @JvmStatic
        @Throws(JSONException::class)
        fun getOptionalString(
            fieldName: String?,
            `object`: JSONObject,
        ): String? {
            // A missing key and an explicit JSON null both yield null, so callers can keep their
            // default.
            return if (`object`.has(fieldName) && !`object`.isNull(fieldName)) {
                `object`.getString(fieldName)
            } else null
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AppHelper {
            // Lazy creation under the class lock; the shared instance is built with type 0, which
            // starts the remote config fetch.
            if (instance == null) {
                instance = AppHelper(0)
            }
            return instance!!
        }

        @JvmStatic
        fun startAppUpdate(
            activity: Context,
            jCancelable: Boolean,
            appUpdateInfo: L5.a_2,
            key: k.c_2<k.i_2>?,
        ): Boolean {
            var isUpdateAvailable = false
            // A cancelable request asks for type 0, a non-cancelable one for type 1.
            val updateType = if (!jCancelable) 1 else 0
            if (appUpdateInfo.a(updateType)) {
                if (AppUpdaterUtils.findActivity(activity) != null) {
                    // Validation of the update options builder; both properties are always set here
                    val setProperties = (0 or 1 or 2).toByte()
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
                    val options = k_2(updateType)
                    // appUpdateInfo.i is checked and then set before launching, so a second call
                    // with the same object returns false.
                    if (key != null && appUpdateInfo.b(options) != null && !appUpdateInfo.i) {
                        appUpdateInfo.i = true
                        val intentSender: IntentSender = appUpdateInfo.b(options).intentSender
                        key.a(k.i_2(intentSender, null, 0, 0))
                        isUpdateAvailable = true
                    }
                }
            } else {
                AppUpdaterUtils.app
            }
            // True only when the intent sender was handed to key.
            return isUpdateAvailable
        }

        @JvmStatic
        fun wrapValue(b: Any?): AppHelper {
            return AppHelper(b, false)
        }

        @JvmStatic
        fun wrapSerializable(serializable: Serializable?): AppHelper {
            return AppHelper(serializable, true)
        }
    }

    fun isFlagSet(): Boolean {
        return isUpdateAvailable
    }

    @JvmField
    var isUpdateAvailable = false

    @JvmField
    var appKey: Any? = null

    constructor(b: Any?) {
        appKey = b
    }

    constructor(b: Any?, flag: Boolean) {
        appKey = b
        isUpdateAvailable = flag
    }

    constructor(textDirection: e_2?, flag: Boolean) : this(textDirection) {
        isUpdateAvailable = flag
    }

    constructor() {
    }

    /**
     * Throws IllegalArgumentException when text is null, len is negative or len exceeds the text
     * length. The first strong character among the first len characters decides. Example: "12 abc"
     * passes over the digits and space and returns false at 'a'. Text with no strong character
     * returns the flag.
     */
    fun isRtlText(text: CharSequence?, len: Int): Boolean {
        run {
            if (text == null || len < 0 || text.length - len < 0) {
                throw IllegalArgumentException()
            }
            // With appKey null no scan is done and the flag alone decides.
            if ((appKey as e_2?) == null) {
                return isFlagSet()
            }
            // 0: right-to-left, 1: left-to-right, 2: not decided yet
            var defaultIsRtl = 2

            for (i in 0 until len) {
                // Stop at the first character that settled the direction.
                if (defaultIsRtl != 2) {
                    break
                }
                val directionality = Character.getDirectionality(text[i]).toInt()
                m0.f_2.a
                defaultIsRtl = when (directionality) {
                    // Character.DIRECTIONALITY_RIGHT_TO_LEFT, its Arabic variant and the RLE/RLO
                    // marks count as right-to-left; 0, 14 and 15 are the left-to-right
                    // counterparts.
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
     * Picks an update type and records in isUpdateAvailable whether the flow was started. Any
     * exception is swallowed and leaves the flag unchanged.
     */
    fun requestUpgrade(
        activity: Context,
        force: Boolean,
        appUpdateInfo: L5.a_2,
    ) {
        try {
            AppUpdaterUtils.app
            AppUpdaterUtils.log("startUpgrade :" + if (!force) "immediate" else "flexible")
            if ((appKey as k.c_2<k.i_2>?) == null) return
            // Nothing is requested unless appUpdateInfo.b is 2 and at least one type is allowed.
            val allowedUpdateType = if (appUpdateInfo.b == 2) 1 else 0
            val allowedImmediate = appUpdateInfo.a(0)
            val allowedFlexible = appUpdateInfo.a(1)
            val updateType = if (allowedUpdateType != 0 && (allowedImmediate || allowedFlexible)) {
                // Example: force with immediate allowed gives 2, which is passed on as cancelable.
                // Without force, flexible allowed gives 1.
                if (if (force) !allowedImmediate else allowedFlexible) 1 else 2
            } else {
                0
            }
            if (updateType == 0) return
            val flexible = updateType == 2
            val key = appKey as k.c_2<k.i_2>?
            isUpdateAvailable = startAppUpdate(activity, flexible, appUpdateInfo, key)
        } catch (e: Throwable) {
            AppUpdaterUtils.app
        }
    }

    /**
     * Type 1 wraps a main-looper Handler for runOrPost. Any other type starts a remote config
     * fetch, with the flag marking it as running.
     */
    constructor(type: Int) {
        when (type) {
            1 -> {
                appKey = Handler(Looper.getMainLooper(), G_2())
            }

            else -> {
                isUpdateAvailable = false
                synchronized(this) {
                    try {
                        // Fetch and activate the remote config at most once every 12 hours
                        if (System.currentTimeMillis() - lastFetchTime > 1000L * 60 * 60 * 12) {
                            lastFetchTime = -1
                            if (!isUpdateAvailable) {
                                isUpdateAvailable = true
                                val successListener = FetchSuccessListener(this, 1)
                                val failureListener = FetchFailureListener(this, 1)
                                val settingsBuilder = V6.g_2()
                                // Per the messages below, 60 is the fetch connection timeout and
                                // 3600 the minimum interval between fetches.
                                settingsBuilder.a = 60L
                                settingsBuilder.b = W6.i_2.j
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
                                val settings = V6.g_2()
                                settings.a = settingsBuilder.a
                                settings.b = settingsBuilder.b
                                val remoteConfig = V6.b_2.c()
                                appKey = remoteConfig
                                val settingsTask = P_2(2, remoteConfig, settings)
                                // The settings task is submitted on remoteConfig.c before the
                                // fetch is requested.
                                Tasks.call(remoteConfig.c, settingsTask)
                                (appKey as V6.b_2).a()
                                    .addOnSuccessListener(successListener)
                                    .addOnFailureListener(failureListener)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // A failure clears the flag so the instance does not look as if a fetch is
                        // running.
                        isUpdateAvailable = false
                    }
                }
            }
        }
    }

    /**
     * In this role a set flag means initialization failed, so nothing is sent. Logging errors are
     * swallowed.
     */
    fun logBillingEvent(eventType: zzkh?) {
        if (isUpdateAvailable) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (appKey as N4.a_2?)!!.i(
                r4.a_2(eventType, r4.d_2.DEFAULT, null),
                BillingLogScheduleCallback()
            )
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "logging failed.")
        }
    }

    /**
     * Appends value to the StringBuilder in appKey, comma-separated. A set flag marks the next
     * value as the first. Example: flag set, then 3 and 5, gives "3, 5".
     */
    override fun b(
        o: s6.i_2?,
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
     * Fields start as unset wrapped defaults, then all are copied from the source metadata. Field
     * a (the generation) is copied only when the source flag is set, which the JSON constructor
     * does.
     */
    fun copyMetadata(): g_2 {
        val metadata = g_2()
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
        val taskCompletionSource = appKey as g_2?
        Preconditions.h(taskCompletionSource)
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

    @Throws(JSONException::class)
    constructor(obj: JSONObject?, b: h_2?) {
        val metadata = g_2()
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
        metadata.a = obj!!.optString("generation")
        obj.optString("name")
        obj.optString("bucket")
        obj.optString("metageneration")
        obj.optString("timeCreated")
        obj.optString("updated")
        obj.optLong("size")
        obj.optString("md5Hash")
        if (obj.has("metadata") && !obj.isNull("metadata")) {
            val metadata2 = obj.getJSONObject("metadata")
            val keys = metadata2.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val `val` = metadata2.getString(key)
                val metadata3 = appKey as g_2?
                if (!(metadata3!!.g as AppHelper).isUpdateAvailable) {
                    metadata3.g = wrapSerializable(HashMap<Any, Any>())
                }
                ((metadata3.g as AppHelper).appKey as MutableMap<String?, String?>?)!![key] = `val`
            }
        }
        // Each optional field is replaced only when present and non-null; otherwise the empty
        // default stays.
        val contentType: String? = getOptionalString("contentType", obj)
        if (contentType != null) {
            val metadata3 = appKey as g_2?
            metadata3!!.b = wrapSerializable(contentType)
        }
        val cacheControl: String? = getOptionalString("cacheControl", obj)
        if (cacheControl != null) {
            val metadata6 = appKey as g_2?
            metadata6!!.c = wrapSerializable(cacheControl)
        }
        val contentDisposition: String? = getOptionalString("contentDisposition", obj)
        if (contentDisposition != null) {
            val metadata7 = appKey as g_2?
            metadata7!!.d = wrapSerializable(contentDisposition)
        }
        val contentEncoding: String? = getOptionalString("contentEncoding", obj)
        if (contentEncoding != null) {
            val metadata8 = appKey as g_2?
            metadata8!!.e = wrapSerializable(contentEncoding)
        }
        val contentLanguage: String? = getOptionalString("contentLanguage", obj)
        if (contentLanguage != null) {
            val metadata9 = appKey as g_2?
            metadata9!!.f = wrapSerializable(contentLanguage)
        }
        // Marks the metadata as parsed so copyMetadata also carries the generation.
        isUpdateAvailable = true
    }

    /**
     * Returns the remote value for the first argument. Falls back to locator when that key is
     * empty, value.a is 0, the value is empty, or any call throws.
     */
    fun getRemoteString(emailAddress: String?, locator: String?): String? {
        return try {
            if ((appKey as V6.b_2?) == null)
                appKey = V6.b_2.c()
            if (!TextUtils.isEmpty(emailAddress)) {
                val value: q_2 = (appKey as V6.b_2).d(emailAddress)
                val source: String = if (value.a == 0) "" else value.b
                if (!source.isEmpty()) source else locator
            } else locator
        } catch (e: Throwable) {
            e.printStackTrace()
            locator
        }
    }

    override fun f(menu: l_2): Boolean {
        (appKey as F_2).b.onMenuOpened(108, menu)
        return true
    }

    /**
     * The flag makes a call that arrives while this one is still running return at once, so the
     * close steps are not repeated.
     */
    override fun a(menu: l_2, open: Boolean) {
        if (this.isUpdateAvailable) {
            return
        }

        this.isUpdateAvailable = true
        val callback: F_2 = appKey as F_2
        val actionMenuPresenter_: ActionMenuView? = callback.a.a.a
        if (actionMenuPresenter_ != null) {
            val w: w.j_2? = actionMenuPresenter_.t
            if (w != null) {
                w.h()
                val popup: w_2? = w.t
                if (popup != null && popup.b()) {
                    popup.i.dismiss()
                }
            }
        }

        callback.b.onPanelClosed(108, menu)
        this.isUpdateAvailable = false
    }

    /**
     * Runs d inline unless isError is set or a task is already running on this instance; those go
     * to the Handler as message 1. The lock is reentrant, so a call made from inside d.a() on the
     * same thread sees the flag and is posted.
     */
    @Synchronized
    fun runOrPost(d: D_2?, isError: Boolean) {
        if (isError || isUpdateAvailable) {
            (appKey as Handler).obtainMessage(1, d).sendToTarget()
        } else {
            isUpdateAvailable = true
            d!!.a()
            isUpdateAvailable = false
        }
    }

    /**
     * appKey must be a ManageAccountActivity. The flag is passed on to the coroutine unchanged.
     */
    override fun onError(exception: Exception) {
        AppUtils.decodeString(
            "ZQ==", "mh05WbEv"
        )
        da.a_2.a.l(exception)
        val activity = appKey as ManageAccountActivity
        C_2.u(
            h0_2.d(activity),
            null,
            ManageAccountSnackbarCoroutine(
                activity, isUpdateAvailable, null
            ),
            3
        )
    }

    override fun onSuccess() {
        val activity = appKey as ManageAccountActivity
        C_2.u(
            h0_2.d(activity),
            null,
            ManageAccountCoroutine(
                activity, isUpdateAvailable, null
            ),
            3
        )
    }

    /** Starts the in-app update flow; registered by the main screen. */
    var launcher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>? = null
}
