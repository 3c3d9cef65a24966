/*
 * Holds three mutable switches for which reminder paths run: alarm and job default to on, and FCM
 * defaults to off.
 */
package com.android.waterplan.data

import androidx.annotation.Keep

import strings.StringDecoder

@Keep
data class ReminderStrategy(
    var useAlarm: Boolean = true,
    var useJob: Boolean = true,
    var useFcm: Boolean = false,
) {
    /**
     * Replaces the data-class text: decoded labels alternate with the three flags in their
     * declared order, and ')' closes it.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        sb.append(useAlarm)
        sb.append(StringDecoder.decode("", ""))
        sb.append(useJob)
        sb.append(StringDecoder.decode("", ""))
        sb.append(useFcm)
        sb.append(")")
        return sb.toString()
    }
}
