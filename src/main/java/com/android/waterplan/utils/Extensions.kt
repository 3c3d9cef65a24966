/*
 * Calendar helpers that turn clock times into epoch milliseconds, using the device's default time
 * zone and locale. They treat each day as starting at the clock time stored in WaterStore.dayStart
 * rather than at midnight. stringTime parses that setting into a time on the current date.
 * moveTimeToDay moves it onto the day in question. dayStartTimeByDayStart picks the matching
 * start, and the today, tomorrow and day-end checks are built on that start. There are also
 * lookups for the current process name and a date formatter.
 */
package com.android.waterplan.utils

import time.TimeValue

import app.util.AppUtils

import app.water.WaterStore

import android.app.ActivityManager
import android.content.Context
import android.os.Process

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Keeps the current date and zeroes seconds and milliseconds, so results compare by minute; for
 * example, time(8) gives 08:00:00.000 today.
 */
fun time(hour: Int, minute: Int = 0): Long {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun time(time: TimeValue): Long {
    return time(time.hour.toInt(), time.minute.toInt())
}

/**
 * Adding to DAY_OF_YEAR through Calendar keeps the wall-clock time across daylight-saving shifts
 * and rolls over year ends, which adding a fixed 86,400,000 ms would not.
 */
fun addOneDay(currentTimeMillis: Long): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(currentTimeMillis)
    instance.add(Calendar.DAY_OF_YEAR, 1)
    return instance.getTimeInMillis()
}

fun addOneWeek(currentTimeMillis: Long): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(currentTimeMillis)
    instance.add(Calendar.DAY_OF_YEAR, 7)
    return instance.getTimeInMillis()
}

/**
 * A negative num moves backwards, the same as minusXDay with a positive value.
 */
fun addXDay(currentTimeMillis: Long, num: Int): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(currentTimeMillis)
    instance.add(Calendar.DAY_OF_YEAR, num)
    return instance.getTimeInMillis()
}

/**
 * Gives one millisecond before the next day's start, so the closed range [start, end] covers the
 * day without overlapping the following one.
 */
fun dayEndTimeByDayStart(currentTimeMillis: Long): Long {
    return addOneDay(dayStartTimeByDayStart(currentTimeMillis)) - 1
}

fun dayStartTimeByDayStart(timeMillis: Long): Long {
    val instance = Calendar.getInstance()
    instance.timeInMillis = timeMillis
    // Milliseconds are zeroed here because moveTimeToDay keeps the millisecond field of its target
    // day.
    instance.set(Calendar.SECOND, 0)
    instance.set(Calendar.MILLISECOND, 0)
    val startTimeMillis = moveTimeToDay(stringTime(WaterStore.dayStart), instance.timeInMillis)
    // A time before the day's start belongs to the previous day: with a 05:00 start, 03:00 on the
    // 10th gives 05:00 on the 9th, while 07:00 gives 05:00 on the 10th.
    return if (instance.timeInMillis < startTimeMillis) minusOneDay(startTimeMillis) else startTimeMillis
}

fun isTodayByDayStart(timeMillis: Long): Boolean {
    val dayStartTimeByDayStart = dayStartTimeByDayStart(System.currentTimeMillis())
    return dayStartTimeByDayStart <= timeMillis && timeMillis <= dayEndTimeByDayStart(
        dayStartTimeByDayStart
    )
}

/**
 * The window is today's window shifted one calendar day forward, with both bounds inclusive.
 */
fun isTomorrowByDayStart(timeMillis: Long): Boolean {
    val dayStartTimeByDayStart = dayStartTimeByDayStart(System.currentTimeMillis())
    return addOneDay(dayStartTimeByDayStart) <= timeMillis && timeMillis <= addOneDay(
        dayEndTimeByDayStart(dayStartTimeByDayStart)
    )
}

fun isWeekend(currentTimeMillis: Long): Boolean {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(currentTimeMillis)
    val i = instance.get(Calendar.DAY_OF_WEEK)
    return i == Calendar.SATURDAY || i == Calendar.SUNDAY
}

fun minusOneDay(currentTimeMillis: Long): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(currentTimeMillis)
    instance.add(Calendar.DAY_OF_YEAR, -1)
    return instance.getTimeInMillis()
}

fun minusXDay(currentTimeMillis: Long, num: Int): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(currentTimeMillis)
    instance.add(Calendar.DAY_OF_YEAR, -num)
    return instance.getTimeInMillis()
}

/**
 * The date and milliseconds come from toDayTimeMillis, and the hour, minute and second come from
 * sourceTimeMillis.
 */
fun moveTimeToDay(sourceTimeMillis: Long, toDayTimeMillis: Long): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(sourceTimeMillis)
    val i = instance.get(Calendar.HOUR_OF_DAY)
    val i2 = instance.get(Calendar.MINUTE)
    val i3 = instance.get(Calendar.SECOND)
    instance.setTimeInMillis(toDayTimeMillis)
    instance.set(Calendar.HOUR_OF_DAY, i)
    instance.set(Calendar.MINUTE, i2)
    instance.set(Calendar.SECOND, i3)
    return instance.getTimeInMillis()
}

/**
 * Adds the configured hours and minutes as an offset. With fewer than two fields no shift is
 * applied, but non-numeric fields throw here, because toInt is not caught.
 */
fun offsetByDayStart(timeMillis: Long): Long {
    val instance = Calendar.getInstance()
    instance.setTimeInMillis(timeMillis)

    val offset = WaterStore.dayStart
        .split(AppUtils.decodeString("", ""))
    val timeValue: TimeValue
    timeValue = if (offset.size < 2) {
        TimeValue(0, 0)
    } else {
        TimeValue(offset[0].toInt(), offset[1].toInt())
    }
    instance.add(Calendar.HOUR_OF_DAY, timeValue.hour.toInt())
    instance.add(Calendar.MINUTE, timeValue.minute.toInt())
    return instance.timeInMillis
}

/**
 * Finds the entry whose pid is this process. An empty string means the list was null or empty, or
 * had no match.
 */
fun Context.processName(): String {
    val appProcesses = (this.getSystemService(AppUtils.decodeString("", "")) as ActivityManager).runningAppProcesses
    if (appProcesses != null && appProcesses.isNotEmpty()) {
        for (appProcess in appProcesses) {
            if (appProcess != null && appProcess.pid == Process.myPid()) {
                return appProcess.processName
            }
        }
    }
    return ""
}

fun stringTime(time: String): Long {
    var timeMillis: Long = 0
    try {
        // Empty input gives 0, as do missing fields (IndexOutOfBounds) and non-numeric fields,
        // because the catch swallows both.
        if (time.isEmpty()) {
            return 0
        }
        val list: List<String> = time.split(AppUtils.decodeString("", ""))
        timeMillis = time(list[0].toInt(), list[1].toInt())
    } catch (ignored: Exception) {
    }
    return timeMillis
}

fun time2E(timeMillis: Long): String {
    Calendar.getInstance().timeInMillis = timeMillis
    // The formatting pattern comes from the decoded string and is applied in the English locale.
    return SimpleDateFormat(AppUtils.decodeString("", ""), Locale.ENGLISH).format(
        timeMillis
    )
}

/** The clock time "hh:mm" as the time of that day ([stringTime]). */
@JvmName("stringTimeOf")
fun String.stringTime(): Long = stringTime(this)
