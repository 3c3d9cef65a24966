package app.core

import app.util.AppUtils

/** The names the analytics events give to where an action came from (hidden strings). */
class AnalyticsConfig private constructor(
    @JvmField val key: String,
    @JvmField val source: String,
) {
    companion object {
        /** A drink logged from the full screen reminder. */
        @JvmField
        val config = AnalyticsConfig(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))

        /** The water setting screen opened by an intent that names its entry. */
        @JvmField
        val intentEntry = AnalyticsConfig(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
    }
}
