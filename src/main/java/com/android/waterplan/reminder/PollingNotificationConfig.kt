/*
 * Holds mutable start and end times for four notification slots, plus an interval for slot 1 and a
 * default fraction of 0.333 for slot 2.
 */
package com.android.waterplan.reminder

import androidx.annotation.Keep
import app.util.AppUtils

@Keep
data class PollingNotificationConfig(
    var n1StartTime: String = AppUtils.decodeString("", ""),
    var n1EndTime: String = AppUtils.decodeString("", ""),
    var n1Intervals: Long = 24,
    var n2StartTime: String = AppUtils.decodeString("", ""),
    var n2EndTime: String = AppUtils.decodeString("", ""),
    var n2Percentage: Double = 0.333,
    var n3StartTime: String = AppUtils.decodeString("", ""),
    var n3EndTime: String = AppUtils.decodeString("", ""),
    var n4StartTime: String = AppUtils.decodeString("", ""),
    var n4EndTime: String = AppUtils.decodeString("", "")
)
