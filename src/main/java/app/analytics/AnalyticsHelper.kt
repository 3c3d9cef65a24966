/*
 * Holds process-wide analytics state in one singleton: the application, two AdLoader2 references,
 * the RemoteEventSender and two insertion-ordered maps. setUserProperty records each property in
 * userProperties and then forwards it to Firebase Analytics. sendJsonProperties feeds string
 * entries of a JSON object through setUserProperty. sendEvent hands events to the sender's
 * main-thread handler, so nothing is sent until sender is assigned. The adLoader, extras and
 * callbacks getters return the same objects as buildInfo, userProperties and eventCache.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.EventSendRunnable
import strings.StringDecoder
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

object AnalyticsHelper {
    @JvmField
    var application: Application? = null
    /**
     * sendJsonProperties reads this to decide whether to log each property; when it is null, every
     * property is logged.
     */
    @JvmField
    var buildInfo: AdLoader2? = null
    @JvmField
    var config: AdLoader2? = null
    /**
     * sendEvent silently drops events while this is null.
     */
    @JvmField
    var sender: RemoteEventSender? = null
    @JvmField
    val tag = StringDecoder.decodeString("", "")
    @JvmField
    val eventCache = LinkedHashMap<Any, Any>()
    /**
     * Keeps the last value set for each name, in the order names were first added.
     */
    @JvmField
    val userProperties = LinkedHashMap<String, String?>()

    // Skips overwriting the guarded property once it already holds the guarded value.
    fun setUserProperty(context: Context, name: String?, value: String?) {
        try {
            // A null name throws here, and the catch below only prints it, so nothing is stored.
            // The early return checks this map, not Firebase, so it only sees values set through
            // this method.
            if (name!! == StringDecoder.decodeString("", "") &&
                userProperties.containsKey(StringDecoder.decodeString(
                    "", ""
                ))
            ) {
                val current = userProperties[StringDecoder.decodeString("", "")]
                if (current == StringDecoder.decodeString("", "")) {
                    return
                }
            }
            // The map is updated before the Firebase call, so it keeps the new value even if that
            // call throws.
            userProperties[name] = value
            FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendEvent(type: String, jsonParams: String?) {
        try {
            val s = sender
            if (s != null) {
                // The send runs later on the main looper, so this returns at once from any thread,
                // and this try does not catch failures inside the runnable.
                s.mainHandler.post(EventSendRunnable(s, type, jsonParams, 12))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies only Int, Long, Double, Boolean and String values; other types and nulls are dropped
     * silently. An empty bundle gives "{}".
     */
    @Throws(JSONException::class)
    fun bundleToJson(bundle: Bundle): String {
        val jo = JSONObject()
        for (key in bundle.keySet()) {
            val value = bundle[key]
            when (value) {
                is Int -> jo.put(key, value)
                is Long -> jo.put(key, value)
                is Double -> jo.put(key, value)
                is Boolean -> jo.put(key, value)
                is String -> jo.put(key, value)
                else -> {}
            }
        }
        return jo.toString()
    }

    // Applies every other string entry as a user property when the flag key is set.
    fun sendJsonProperties(app: Application, jsonObject: JSONObject?): Boolean {
        var enabled: Boolean
        try {
            val tagKey = StringDecoder.decodeString("", "")
            // A null object throws and makes the result false. optBoolean gives false when the key
            // is missing.
            enabled = jsonObject!!.optBoolean(tagKey)
            if (enabled) {
                for (key in jsonObject.keys()) {
                    // The flag entry itself is never stored as a property.
                    if (key == tagKey) continue
                    val value = jsonObject.opt(key)
                    // Numbers, booleans and nested objects are skipped. For example, with the flag
                    // set, {"a":"x","n":1} sets only a.
                    if (value is String) {
                        setUserProperty(app, key, value)
                        val build = buildInfo
                        if (build != null && build.isPublishRelease()) {
                            continue
                        }
                        Log.e(StringDecoder.decodeString("", ""), "$key=$value")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Properties applied before the failure stay set, even though false is returned.
            enabled = false
        }
        return enabled
    }

    /** The ad callbacks the embedded module asks (the same object as [buildInfo]). */
    @JvmStatic
    val adLoader: AdLoader2?
        get() = buildInfo

    /** The values the embedded module hands over by key (kept with the user properties). */
    @JvmStatic
    val extras: LinkedHashMap<String, String?>
        get() = userProperties

    /** The callbacks waiting for the embedded module, by key. */
    @JvmStatic
    val callbacks: LinkedHashMap<Any, Any>
        get() = eventCache
}
