/*
 * Drops events from a batch when their name is in a shared set, and fills that set, plus a list of
 * per-event parameter configs, from a JSON setting in the fetched app settings. Both methods first
 * check a crash-shield flag and return early when it is set, and they pass caught throwables to
 * it. Filtering does nothing while enabled is false, and it removes nothing until loadConfig has
 * added names.
 */
package app.analytics.events

import com.facebook.appevents.e_2
import app.shield.CrashShield
import org.json.JSONObject

object DeprecatedEventFilter {

    /**
     * Event names to drop entirely, matched against each event's d field; loadConfig adds to this
     * set but does not clear it between loads.
     */
    val deprecatedEvents: MutableSet<String> = HashSet()
    var enabled = false
    val configs = ArrayList<DeprecatedEventConfig>()

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<e_2>) {
        if (CrashShield.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator avoids the ConcurrentModificationException a for-each
            // removal would throw; a batch [A, B, C] with B in the set becomes [A, C].
            val iter = events.iterator()
            while (iter.hasNext()) {
                if (deprecatedEvents.contains(iter.next().d)) {
                    iter.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadConfig() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            val appSettings =
                com.facebook.internal.FetchedAppSettingsManager.queryAppSettings(com.facebook.FacebookSdk.getApplicationId(), false)
                    ?: return

            val jsonString = appSettings.restrictiveDataSetting
            if (null == jsonString || jsonString.isEmpty()) {
                return
            }
            val json = JSONObject(jsonString)
            // Configs are rebuilt on each load, while names already in deprecatedEvents stay.
            configs.clear()

            for (eventName in json.keys()) {
                val config = json.getJSONObject(eventName)
                if (null != config) {
                    // Each top-level key is an event name: a true is_deprecated_event flag puts it
                    // in the set, otherwise it gets a config whose params come from
                    // deprecated_param, or stay an empty list when that array is absent.
                    if (config.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(eventName)
                    } else {
                        val deprecatedParams =
                            config.optJSONArray("deprecated_param")
                        val array = ArrayList<String>()
                        val eventConfig = DeprecatedEventConfig()
                        eventConfig.eventName = eventName
                        eventConfig.params = array
                        if (null != deprecatedParams) {
                            eventConfig.params = com.facebook.internal.Utility.convertJSONArrayToList(deprecatedParams)
                        }
                        configs.add(eventConfig)
                    }
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (e: Throwable) {
            // Exceptions such as malformed JSON are swallowed by the catch above, so only
            // non-Exception throwables reach the crash shield.
            CrashShield.handleThrowable(this, e)
        }
    }
}
