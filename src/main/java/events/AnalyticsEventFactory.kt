package events

import app.util.AppUtils

/**
 * Names the analytics event of a moment on the settings screen: [kind] 5 a sign-in went through,
 * 6 a sync finished, 7 the restore-purchase row was hidden.
 */
class AnalyticsEventFactory(val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        5 -> AppUtils.decodeString("", "")
        6 -> AppUtils.decodeString("", "")
        else -> AppUtils.decodeString("", "")
    }
}
