/*
 * Answers the two calls of the OptionsFragment interface. getValue maps a key to a string through
 * resolveValue, and refresh turns a JSON message into a Firebase Analytics event through
 * logJsonEvent. Both read shared state from AnalyticsHelper (application, buildInfo, tag) and do
 * little or nothing when it is absent. Exceptions are caught and printed rather than thrown;
 * resolveValue then returns an empty string.
 */
package app.analytics

import android.os.Bundle
import android.telephony.TelephonyManager

import com.google.firebase.analytics.FirebaseAnalytics

import app.analytics3.DeviceInfo
import app.analytics3.DeviceValues
import app.util.AppUtils

import org.json.JSONObject

object RemoteConfigProvider : OptionsFragment {

    fun logJsonEvent(message: String) {
        try {
            // Without an application, nothing is parsed or logged.
            val instance = AnalyticsHelper.application ?: return

            // Parse the incoming JSON string
            val json = JSONObject(message)

            // JSON already handled by AnalyticsHelper is not logged here
            val dispatched = AnalyticsHelper.sendJsonProperties(instance, json)
            // When sendJsonProperties reports the JSON as handled, no event is built.
            if (dispatched) return

            // Resulting values
            var resolvedEvent = ""
            val parsedParams = Bundle()

            // Iterate over JSON keys
            for (key in json.keys()) {
                // opt returns null only for a missing key. A JSON null comes back as
                // JSONObject.NULL, and that value, nested objects and arrays all match no branch
                // below, so they are dropped.
                val rawValue = json.opt(key) ?: continue   // skip nulls

                when {
                    // Event name entry
                    key == AppUtils.decodeString("", "") && rawValue is String -> {
                        // A string under the event-name key names the event and is not copied into
                        // the parameters. A non-string value under that key falls through to the
                        // typed branches.
                        resolvedEvent = rawValue
                    }

                    // Inbound string parameter
                    rawValue is String -> {
                        parsedParams.putString(key, rawValue)
                    }

                    // Inbound integer parameter
                    rawValue is Int -> {
                        // org.json yields Integer for whole numbers within int range, Long beyond
                        // that range and Double for decimals. For example, 5 goes through putInt,
                        // 5000000000 through putLong and 1.5 through putDouble.
                        parsedParams.putInt(key, rawValue)
                    }

                    // Inbound long parameter
                    rawValue is Long -> {
                        parsedParams.putLong(key, rawValue)
                    }

                    // Inbound double parameter
                    rawValue is Double -> {
                        parsedParams.putDouble(key, rawValue)
                    }

                    // Inbound boolean parameter
                    rawValue is Boolean -> {
                        parsedParams.putBoolean(key, rawValue)
                    }
                }
            }

            // Dispatch the compiled event
            if (resolvedEvent.isNotEmpty()) {
                // Without an event-name entry, the collected parameters are discarded.
                FirebaseAnalytics.getInstance(instance).logEvent(resolvedEvent, parsedParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keys are tested in order: the two exact decoded keys first, then any key containing the
     * delimiter, then a single remote-config lookup. Because of this order, an exact key is never
     * split.
     */
    fun resolveValue(key: String): String {
        return try {
            when {
                // Joined summary of device and build values
                AppUtils.decodeString("", "") == key -> {
                    // Without an application the list stays empty and joins to an empty string.
                    // Otherwise it holds ten entries in this fixed order.
                    val list = ArrayList<String>()
                    val application = AnalyticsHelper.application
                    if (application != null) {
                        val build = AnalyticsHelper.buildInfo
                        // When buildInfo is null, a decoded fallback takes the place of the
                        // release flag.
                        val signing = build?.isPublishRelease()?.toString()
                            ?: AppUtils.decodeString("", "")
                        list.add(signing)
                        list.add(DeviceInfo.flagValue().toString())
                        var hasSim = false
                        try {
                            // A failed service lookup or cast is printed and leaves hasSim false.
                            val telephony = application.getSystemService(AppUtils.decodeString("", "")) as TelephonyManager
                            val simState = telephony.simState
                            // unknown, absent and permanently disabled count as no SIM
                            if (simState != 1 && simState != 0 && simState != 6) {
                                hasSim = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        list.add(hasSim.toString())
                        list.add(AppUtils.decodeString("", ""))
                        list.add(application.resources.getInteger(2131427338).toString())
                        list.add(DeviceValues.currentState().toString())
                        val local = DeviceInfo.localValue(application)
                        // Empty local and config values are replaced by a decoded placeholder.
                        list.add(if (local.length == 0) AppUtils.decodeString("", "") else local)
                        val config = DeviceInfo.configValue(
                            application,
                            AnalyticsHelper.buildInfo?.getRemoteConfig(
                                AnalyticsHelper.application,
                                AppUtils.decodeString("", ""),
                            ),
                        )
                        list.add(if (config.length == 0) AppUtils.decodeString("", "") else config)
                        // Only whether a token exists is reported, as one of two decoded markers;
                        // the token itself is not added.
                        list.add(
                            if (DeviceValues.token.length > 0) AppUtils.decodeString("", "")
                            else AppUtils.decodeString("", ""),
                        )
                        list.add(AppUtils.decodeString("", ""))
                    }
                    list.joinToString(AppUtils.decodeString("", ""))
                }

                // Build info
                AppUtils.decodeString("", "") == key -> {
                    DeviceInfo.buildInfoJson()
                }

                // Several keys joined by a delimiter
                key.contains(AppUtils.decodeString("", "")) -> {
                    // Each part is looked up on its own, and a null or empty result becomes
                    // AnalyticsHelper.tag. For example, parts resolving to 7 and to nothing join
                    // as 7, the delimiter, then the tag.
                    key.split(AppUtils.decodeString("", "")).map { part ->
                        val resolved = AnalyticsHelper.buildInfo?.getRemoteConfig(AnalyticsHelper.application, part)
                        if (resolved.isNullOrEmpty()) AnalyticsHelper.tag else resolved
                    }.joinToString(AppUtils.decodeString("", ""))
                }

                // Single-value key
                else -> {
                    val resolved = AnalyticsHelper.buildInfo?.getRemoteConfig(AnalyticsHelper.application, key)
                    // A null buildInfo also yields null here, so tag is returned.
                    if (!resolved.isNullOrEmpty()) resolved else AnalyticsHelper.tag
                }
            }
        } catch (e: Exception) {
            // Any uncaught failure yields an empty string.
            e.printStackTrace()
            ""
        }
    }

    /** The value the embedded module asks for under [key]. */
    override fun getValue(key: String): String = resolveValue(key)

    /** Logs the event that the embedded module hands over as JSON. */
    override fun refresh(message: String) = logJsonEvent(message)
}
