/*
 * Shared state and logic for ad loaders: a listener slot, a loading flag and an int whose meaning
 * depends on the constructor mode. In mode 1 the int counts elements stored in the listener array
 * by addAll and ensureCapacity. In any other mode it starts at -1 and is filled from the
 * closePaidEvent setting on the first paid event. Paid events go to Firebase Analytics and
 * AnalyticsBridge. Click limiting reads an is_support_click_limit JSON flag from remote config or
 * else from preferences, and keeps a click count and a timestamp in preferences.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import app.analytics.AnalyticsBridge
import app.util2.AppUtils.Companion.getIntValue
import app.util2.AppUtils.Companion.getPreferences
import app.util2.AppUtils.Companion.isFeatureEnabled as isRemoteConfigEnabled
import app.events.CrashFileStore
import app.support2.AppHelper
import app.util.AppUtils
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseAdManager(i: Int) {
    @JvmField
    var listener: Any? = null

    @JvmField
    var loading: Boolean = false

    @JvmField
    var paidEventState: Int = 0

    init {
        when (i) {
            1 -> {
                // Mode 1 uses listener as a growable backing array
                require(4 >= 0) { "initialCapacity" }
                listener = arrayOfNulls<Any>(4)
                paidEventState = 0
            }
            else -> {
                paidEventState = -1
            }
        }
    }

    open fun onLoadFailed(context: Context) {
        // Loading is cleared before the failure is reported.
        loading = false
        val listener = this.listener as AdListener?
        listener?.v("load failed,click limit!")
    }

    abstract fun getPlacementId(context: Context): String

    abstract fun isLoaded(): Boolean

    abstract fun getTag(): String

    open fun addAll(vararg objArr: Any?) {
        val length: Int = objArr.size
        // Any null element throws with its index before anything is grown or copied, so a rejected
        // call leaves the array and the count unchanged.
        objArr.forEachIndexed { index, item -> if (item == null) throw NullPointerException("at index $index") }
        val i = paidEventState
        val i2 = i + length
        // Growth comes first, because arraycopy into a too-short array throws. For example, a
        // count of 3 plus 2 items needs 5 slots.
        ensureCapacity(i2)
        val arr = this.listener as Array<Any>
        System.arraycopy(objArr, 0, arr, this.paidEventState, length)
        // The count advances only after the copy succeeds.
        paidEventState = i2
    }

    /**
     * When the array is shorter than i, it is grown to newCapacity(size, i). Otherwise, while
     * loading is set, it is replaced by a same-size copy. Both paths clear loading, so that copy
     * happens at most once until loading is set again.
     */
    open fun ensureCapacity(i: Int) {
        val arr = this.listener as Array<Any>
        val length = arr.size

        if (length < i) {
            this.listener = arr.copyOf(Companion.newCapacity(length, i))
            this.loading = false
        } else if (this.loading) {
            this.listener = arr.clone()
            this.loading = false
        }
    }

    open fun reportPaidEvent(context: Context, adValue: AdValue, adUnitId: String?, adNetwork: String?, format: String?) {
        try {
            // A value of -1 means the setting has not been read yet; it is read once and kept in
            // paidEventState. Only 0 lets reporting continue, so any other value returns here,
            // including a count kept in mode 1.
            if (paidEventState == -1) paidEventState = getIntValue(context, null, "closePaidEvent", 0)
            if (paidEventState != 0) return
            val bundle = Bundle()
            val precisionType = adValue.precisionType
            // Micros become currency units: 1,500,000 becomes 1.5.
            val d = adValue.valueMicros / 1e6
            // Precision codes 0 to 3 get names; any other code is reported as Invalid.
            val text = when (precisionType) {
                0 -> "UNKNOWN"
                1 -> "ESTIMATED"
                2 -> "PUBLISHER_PROVIDED"
                3 -> "PRECISE"
                else -> "Invalid"
            }
            bundle.putDouble("value", d)
            bundle.putString("currency", "USD")
            bundle.putString("adUnitId", adUnitId)
            bundle.putString("format", format)
            bundle.putString("precisionType", text)
            bundle.putString("adNetwork", adNetwork)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle)
            // The same bundle is also logged as ad_impression, but only while
            // CrashFileStore.adImpressionEnabled is set.
            if (CrashFileStore.adImpressionEnabled) firebaseAnalytics.logEvent("ad_impression", bundle)
            // The pro flag is cached after the first read from preferences
            val cachedProEnabled = proEnabledCache
            val proEnabled: Boolean
            if (cachedProEnabled != null) {
                proEnabled = cachedProEnabled
            } else {
                // The preferences handle is kept in the companion as well. Once the flag is
                // cached, this branch is no longer reached.
                if (taiChiPrefs == null) {
                    taiChiPrefs = context.getSharedPreferences("sp_tai_chi", 0)
                }
                val prefs: SharedPreferences = taiChiPrefs!!
                proEnabled = prefs.getBoolean("taichi_pro_enable", false)
                proEnabledCache = proEnabled
            }
            if (proEnabled) firebaseAnalytics.logEvent("Ad_Impression_Revenue_Pro", bundle)
            AnalyticsBridge.reportAdRevenue(context, bundle)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Remote config decides when it is enabled and its JSON has the is_support_click_limit key.
     * Otherwise the key is read from JSON kept in preferences, and a missing key or unparsable
     * JSON leaves the flag false.
     */
    open fun recordClick(context: Context) {
        var is_support_click_limit = false
        var hasConfig = false
        if (isRemoteConfigEnabled(context)) {
            try {
                var key = ""
                if (TextUtils.isEmpty("")) {
                    key = AppUtils.decodeString("", "")
                }

                val configJson = AppHelper.getInstance().getRemoteString(key, "")
                if (!TextUtils.isEmpty(configJson)) {
                    val json = JSONObject(configJson!!)
                    if (json.has("is_support_click_limit")) {
                        is_support_click_limit = json.optBoolean("is_support_click_limit", false)
                        hasConfig = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!hasConfig) {
            val key = AppUtils.decodeString("", "")
            val configJson = getPreferences(context).getString(key, "")
            if (configJson != "") {
                try {
                    val json = JSONObject(configJson!!)
                    is_support_click_limit = if (json.has("is_support_click_limit")) {
                        json.optBoolean("is_support_click_limit", false)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // With limiting off, clicks are not counted at all.
        if (!is_support_click_limit) return
        val clickTimes = getPreferences(context).getInt("have_click_ad_times", 0)
        val editor: SharedPreferences.Editor = getPreferences(context).edit()
        // apply writes to disk asynchronously, but the in-memory preferences hold the new count at
        // once.
        editor.putInt("have_click_ad_times", clickTimes + 1).apply()
    }

    /**
     * Uses the same two-source flag lookup as recordClick, and returns false when limiting is off.
     */
    open fun isClickLimitReached(context: Context): Boolean {
        var is_support_click_limit = false
        var hasConfig = false
        if (isRemoteConfigEnabled(context)) {
            try {
                var key = ""
                if (TextUtils.isEmpty("")) {
                    key = AppUtils.decodeString("", "")
                }

                val configJson = AppHelper.getInstance().getRemoteString(key, "")
                if (!TextUtils.isEmpty(configJson)) {
                    val json = JSONObject(configJson!!)
                    if (json.has("is_support_click_limit")) {
                        is_support_click_limit = json.optBoolean("is_support_click_limit", false)
                        hasConfig = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!hasConfig) {
            val key = AppUtils.decodeString("", "")
            val configJson = getPreferences(context).getString(key, "")
            if (configJson != "") {
                try {
                    val json = JSONObject(configJson!!)
                    is_support_click_limit = if (json.has("is_support_click_limit")) {
                        json.optBoolean("is_support_click_limit", false)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (!is_support_click_limit) return false
        val savedTime = getPreferences(context).getLong("last_start_click_ad_time", 0)
        val currentTime = System.currentTimeMillis()

        // Both timestamps are formatted with the pattern from AppUtils.decodeString, and the
        // resulting strings are compared. A saved time of 0 formats as the epoch, so the first
        // check resets the count and stores the current time.
        val dateFormatSaved = SimpleDateFormat(AppUtils.decodeString("", ""), Locale.ENGLISH)
        val dateFormatCurrent = SimpleDateFormat(AppUtils.decodeString("", ""), Locale.ENGLISH)

        val savedDateStr = dateFormatSaved.format(Date().apply {
            time = savedTime
        })

        val currentDateStr = dateFormatCurrent.format(Date().apply {
            time = currentTime
        })
        // A new day resets the click counter
        if (savedDateStr != currentDateStr) {
            // Two separate edits are applied here, and false is returned whatever the old count
            // was.
            getPreferences(context).edit().putInt("have_click_ad_times", 0).apply()
            getPreferences(context).edit().putLong("last_start_click_ad_time", System.currentTimeMillis()).apply()
            return false
        }

        val clickCount = getPreferences(context).getInt("have_click_ad_times", 0)
        val limit = if (!TextUtils.isEmpty("")) {
            getIntValue(context, "", "ad_click_times", 10)
        } else {
            getIntValue(context, null, "ad_click_times", 10)
        }

        // If the 10 passed as the default is in effect, the tenth click recorded in a period makes
        // this true.
        return clickCount >= limit
    }

    /** Whether a request is running; the same flag as [loading]. */
    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /**
     * logTag, adUnitId and logPaidEvent only forward to getTag, getPlacementId and
     * reportPaidEvent.
     */
    fun logTag(): String = getTag()

    fun adUnitId(context: Context): String = getPlacementId(context)

    fun logPaidEvent(context: Context, adValue: AdValue, adUnitId: String?, adNetwork: String?, format: String?) =
        reportPaidEvent(context, adValue, adUnitId, adNetwork, format)

    companion object {
        /** The pro flag, read from preferences once. */
        @JvmStatic
        var proEnabledCache: Boolean? = null

        @JvmStatic
        var taiChiPrefs: SharedPreferences? = null

        @JvmStatic
        fun newCapacity(i: Int, i2: Int): Int {
            // A negative required size means the caller's int sum overflowed.
            if (i2 < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Capacity grows by half plus one, so 4 becomes 7. If that is still short, as when 4
            // must hold 20, highestOneBit(19)=16 is doubled to give 32.
            var newCapacity = i + (i shr 1) + 1
            if (newCapacity < i2) {
                // Pick the next power of two
                newCapacity = Integer.highestOneBit(i2 - 1) shl 1
            }
            // Doubling a high bit can wrap to a negative number, which is caught here.
            if (newCapacity < 0) {
                newCapacity = Int.MAX_VALUE // saturate to MAX_VALUE
            }
            return newCapacity
        }
    }

    /** Whether an ad is loaded and can be shown now. */
    fun isReady(): Boolean = isLoaded()

    /** The listener told of this loader's ad events ([listener]). */
    var callbacks: Any?
        get() = listener
        set(value) {
            listener = value
        }
}
