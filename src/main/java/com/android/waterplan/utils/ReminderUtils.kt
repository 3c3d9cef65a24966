/*
 * Computes drink reminder schedules and notification text from the settings in ReminderStore and
 * the intake figures in WaterStore. Three builders (standard slots, fixed interval and custom
 * times) each return a sorted list of times for one day, with a separate weekend variant.
 * nextReminder spreads those lists over seven days with buildAWeeklyTimeList and fills a
 * DrinkFlags with the chosen times and flags. Interval mode with smart skip takes a separate
 * stepwise search instead. drinkWaterTitle, drinkWaterTips and randomDrinkTips pick string
 * resources by comparing a time with the same stored settings, and the object's tip lists hold the
 * resource ids that randomDrinkTips draws from.
 */
package com.android.waterplan.utils

import android.content.Context
import com.android.waterplan.R
import com.android.waterplan.data.ReminderStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.core.WaterUtils
import app.text.StringBuilderUtils
import java.text.SimpleDateFormat
import java.util.TreeMap
import language.Languages
import logging.AppLogger
import app.util.AppUtils
import app.water.DrinkFlags
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean

object ReminderUtils {

    private var index = 0

    /**
     * Ids put into the candidate pool on every randomDrinkTips call that gets past the simpleTip
     * return. This guarantees the pool is never empty when a random tip is drawn.
     */
    private var tipsA: ArrayList<Int> = arrayListOf(
        R.string.water_notification_a1,
        R.string.water_notification_a2,
        R.string.water_notification_a3
    )

    private var tipsListB: ArrayList<Int> = arrayListOf(
        R.string.water_notification_b1,
        R.string.water_notification_b2,
        R.string.water_notification_b3,
        R.string.water_notification_b41,
        R.string.water_notification_b42,
        R.string.water_notification_b5,
        R.string.water_notification_b7,
        R.string.water_notification_b8,
        R.string.water_notification_b9,
        R.string.water_notification_b10
    )

    /**
     * Passed together with the candidate pool to StringBuilderUtils.addTip on each matching branch
     * of randomDrinkTips. randomDrinkTips also looks up one entry with getValue, and getValue
     * throws if the key it asks for is absent.
     */
    private var tipsMapB: Map<String, Int> = mapOf(
        AppUtils.decodeString("", "") to R.string.water_notification_b1,
        AppUtils.decodeString("", "") to R.string.water_notification_b2,
        AppUtils.decodeString("", "") to R.string.water_notification_b3,
        AppUtils.decodeString("", "") to R.string.water_notification_b41,
        AppUtils.decodeString("", "") to R.string.water_notification_b42,
        AppUtils.decodeString("", "") to R.string.water_notification_b5,
        AppUtils.decodeString("", "") to R.string.water_notification_b7,
        AppUtils.decodeString("", "") to R.string.water_notification_b8,
        AppUtils.decodeString("", "") to R.string.water_notification_b9,
        AppUtils.decodeString("", "") to R.string.water_notification_b10
    )

    /**
     * Added when intake is between 20% and 50% of the goal, both ends included. Both of these ids
     * are formatted with the amount still missing to reach half the goal.
     */
    private var tipsC1: ArrayList<Int> = arrayListOf(
        R.string.water_notification_c11,
        R.string.water_notification_c12
    )

    /**
     * Added when intake is above 50% of the goal. Both of these ids are formatted with the amount
     * still missing to reach the full goal.
     */
    private var tipsC2: ArrayList<Int> = arrayListOf(
        R.string.water_notification_c21,
        R.string.water_notification_c22
    )

    fun drinkTitle(): Int {
        return R.string.hydrate_time
    }

    /**
     * Splits the milliseconds left until reminderTime into whole hours and leftover minutes,
     * dropping any remainder. For example, 5,400,000 ms left gives hour 1 and minute 30, which
     * takes the hour-and-minute branch.
     */
    fun reminderCountDown(reminderTime: Long): String {
        // A reminderTime already in the past makes this value negative. Long division truncates
        // toward zero, so hour is then at most 0 and the result falls to the minutes-only branch.
        val cha = reminderTime - System.currentTimeMillis()
        val hour = cha / (60 * 60 * 1000)
        val minute = cha % (60 * 60 * 1000) / (60 * 1000)
        // With under a minute left, both parts are 0, and this branch formats with a fixed
        // argument instead of the minute count. Every branch wraps its text in parentheses.
        return if (hour == 0L && minute == 0L) {
            app.prefs.AppContextHolder.appContext
                .getString(R.string.minute_, AppUtils.decodeString("", ""))
                .let { "($it)" }
        } else if (hour > 0) {
            app.prefs.AppContextHolder.appContext
                .getString(R.string.hour_minute_, hour.toString() + "", minute.toString() + "")
                .let { "($it)" }
        } else {
            app.prefs.AppContextHolder.appContext
                .getString(R.string.minute_, minute.toString() + "")
                .let { "($it)" }
        }
    }

    /**
     * Only mode 0 picks a title tied to a specific slot; every other mode returns the generic
     * drink_water string. Slot times from stringTime are compared directly with currentTime.
     */
    fun drinkWaterTitle(context: Context, currentTime: Long): String {
        var res = context.getString(R.string.drink_water)
        val reminderStore = ReminderStore
        when (reminderStore.mode) {
            0 -> {
                // latest reminder time first
                val comparator = { o1: Long, o2: Long -> o2.compareTo(o1) }
                // Keys are slot times, so two switched-on slots with the same time keep only the
                // title written last. For example, an equal dinnerAfter and beforeSleep leaves
                // tell_you_more3.
                val map = TreeMap<Long, Int>(comparator)
                // The weekend slot set is used only when the weekend switch is on and isWeekend
                // holds for currentTime; otherwise the weekday set is used.
                if (ReminderStore.switch4Weekend && isWeekend(currentTime)) {
                    if (reminderStore.afterWakeUpSw4Weekend) {
                        map[stringTime(reminderStore.afterWakeUp4Weekend)] = R.string.sos
                    }
                    if (reminderStore.breakfastBeforeSw4Weekend) {
                        map[stringTime(reminderStore.breakfastBefore4Weekend)] = R.string.tell_you_more
                    }
                    if (reminderStore.breakfastAfterSw4Weekend) {
                        map[stringTime(reminderStore.breakfastAfter4Weekend)] = R.string.afterwakeup2
                    }
                    if (reminderStore.lunchBeforeSw4Weekend) {
                        map[stringTime(reminderStore.lunchBefore4Weekend)] = R.string.it_seemed
                    }
                    if (reminderStore.lunchAfterSw4Weekend) {
                        map[stringTime(reminderStore.lunchAfter4Weekend)] = R.string.afterwakeup
                    }
                    if (reminderStore.dinnerBeforeSw4Weekend) {
                        map[stringTime(reminderStore.dinnerBefore4Weekend)] = R.string.tell_you_more2
                    }
                    if (reminderStore.dinnerAfterSw4Weekend) {
                        map[stringTime(reminderStore.dinnerAfter4Weekend)] = R.string.afterwakeup3
                    }
                    if (reminderStore.beforeSleepSw4Weekend) {
                        map[stringTime(reminderStore.beforeSleep4Weekend)] = R.string.tell_you_more3
                    }
                } else {
                    if (reminderStore.afterWakeUpSw) {
                        map[stringTime(reminderStore.afterWakeUp)] = R.string.sos
                    }
                    if (reminderStore.breakfastBeforeSw) {
                        map[stringTime(reminderStore.breakfastBefore)] = R.string.tell_you_more
                    }
                    if (reminderStore.breakfastAfterSw) {
                        map[stringTime(reminderStore.breakfastAfter)] = R.string.afterwakeup2
                    }
                    if (reminderStore.lunchBeforeSw) {
                        map[stringTime(reminderStore.lunchBefore)] = R.string.it_seemed
                    }
                    if (reminderStore.lunchAfterSw) {
                        map[stringTime(reminderStore.lunchAfter)] = R.string.afterwakeup
                    }
                    if (reminderStore.dinnerBeforeSw) {
                        map[stringTime(reminderStore.dinnerBefore)] = R.string.tell_you_more2
                    }
                    if (reminderStore.dinnerAfterSw) {
                        map[stringTime(reminderStore.dinnerAfter)] = R.string.afterwakeup3
                    }
                    if (reminderStore.beforeSleepSw) {
                        map[stringTime(reminderStore.beforeSleep)] = R.string.tell_you_more3
                    }
                }
                // With no slot switched on, the generic drink_water title is returned.
                if (map.size == 0) {
                    return res
                }
                // Iteration runs from the latest time down, so the first key at or before
                // currentTime is the slot most recently reached, and its title is returned.
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (currentTime >= key) {
                        return context.getString(value)
                    }
                }

                // No slot has been reached yet. In this descending map, lastEntry is the smallest
                // time, so the title of that earliest slot is used.
                map.lastEntry()?.let {
                    context.getString(it.value)?.let { temp ->
                        res = temp
                    }
                }
                return res
            }
            else -> return res
        }
    }

    /**
     * Delegates to the stepwise search only when mode is 1 and smart skip is on. All other cases
     * work from a seven-day list built from the mode's time lists.
     */
    fun nextReminder(currentTime: Long = System.currentTimeMillis()): DrinkFlags {
        if (ReminderStore.mode == 1 && ReminderStore.smartSkipSwitch) {
            return nextReminderTime4IntervalSmartSkip()
        }
        val reminderFlags = DrinkFlags()
        // True only when the stop switch is on and today's drunk capacity has reached the target
        // capacity.
        val hasDoneWellDrink =
            ReminderStore.achievedStopSwitch && ReminderStore.todayDrinkCapacity >= ReminderStore.drinkTargetCapacity
        AppLogger.instance.log(AppUtils.decodeString("", "") + hasDoneWellDrink)
        // The last drink time is floored to the whole minute and 15 minutes are added. For
        // example, a last drink at 10:07:42 gives 10:22:00. With smart skip off this is 0, so
        // every future time passes the check.
        val smartSkipTime = if (ReminderStore.smartSkipSwitch) {
            (ReminderStore.lastDrinkTime / (60 * 1000)) * (60 * 1000) + 15 * (60 * 1000)
        } else {
            0L
        }

        // Holds the empty fallback for an unknown mode. That mode gives empty lists, so the
        // empty-schedule branch below is taken.
        var week = arrayListOf<Long>()
        var weekend: List<Long> = arrayListOf()
        val timeList = when (ReminderStore.mode) {
            0 -> {
                getStandardTimeList().also {
                    weekend = getStandardTimeList(true)
                }
            }
            1 -> {
                getIntervalTimeList().also {
                    weekend = getIntervalTimeList(true)
                }
            }
            2 -> {
                getCustomTimeList().also {
                    weekend = getCustomTimeList(true)
                }
            }
            else -> week
        }

        // Covers day offsets 0 to 6 starting from today. weeklySchedule below leaves out offset 0,
        // so it starts from tomorrow.
        val weeklyTimeList = buildAWeeklyTimeList(currentTime, timeList, weekend)
        // With no reminder times at all, only soundEnabled is set, and startTime and endTime keep
        // their DrinkFlags defaults.
        if (weeklyTimeList.isEmpty()) {
            reminderFlags.soundEnabled = true
            return reminderFlags
        }
        val weeklySchedule = buildAWeeklyTimeList(currentTime, timeList, weekend, false)
        // endTime is the first entry, in list order, that is later than currentTime. Entries are
        // appended day by day, and each day's part is sorted.
        for (time in weeklyTimeList) {
            if (time > currentTime) {
                reminderFlags.endTime = time
                break
            }
        }
        // Once the target is reached, startTime comes from tomorrow onward. It is the first time
        // after smartSkipTime, or tomorrow's first time if none is later.
        if (hasDoneWellDrink) {
            reminderFlags.notificationsEnabled = true
            reminderFlags.startTime =
                weeklySchedule.firstOrNull { it > smartSkipTime } ?: weeklySchedule[0]
            reminderFlags.vibrationEnabled = true
            return reminderFlags
        }
        reminderFlags.apply {
            // Times already past are ignored. Future times that fall before smartSkipTime set
            // reminderEnabled and are skipped. The first remaining one becomes startTime. For
            // example, at 10:10 with a last drink at 10:07, a 10:15 entry is skipped and 11:00 is
            // chosen.
            for (time in weeklyTimeList) {
                if (time <= currentTime) {
                    continue
                }
                if (time < smartSkipTime) {
                    reminderEnabled = true
                    continue
                } else {
                    startTime = time
                    // vibrationEnabled is true when isTodayByDayStart is false for the chosen
                    // time.
                    vibrationEnabled = !isTodayByDayStart(time)
                    return this
                }
            }
            // Reached only when no future time is at or after smartSkipTime.
            soundEnabled = true
        }
        return reminderFlags
    }

    /**
     * Places a time of day onto today with moveTimeToDay. Only a result earlier than
     * todayBeginTime is changed, through addOneDay; the first two branches return the same value.
     */
    private fun calculateTodayReminderTime(time: Long) : Long {
        val currentTime = System.currentTimeMillis()
        val todayBeginTime = dayStartTimeByDayStart(currentTime)
        val todayEndTime = dayEndTimeByDayStart(currentTime)
        val tempTodayReminderTime = moveTimeToDay(time, todayBeginTime)
        val todayReminderTime = if (todayBeginTime <= tempTodayReminderTime && tempTodayReminderTime <= todayEndTime) {
            tempTodayReminderTime
        } else if (tempTodayReminderTime > todayEndTime) {
            tempTodayReminderTime
        } else {
            addOneDay(tempTodayReminderTime)
        }
        return todayReminderTime
    }

    /**
     * Collects the switched-on slots of the weekday or weekend set. Unlike the map in
     * drinkWaterTitle, slots with equal times are all kept here.
     */
    fun getStandardTimeList(weekend : Boolean = false) : List<Long> {
        val timeList = arrayListOf<Long>()
        val store = ReminderStore
        if (weekend) {
            if (store.afterWakeUpSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.afterWakeUp4Weekend)))
            }
            if (store.breakfastBeforeSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.breakfastBefore4Weekend)))
            }
            if (store.breakfastAfterSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.breakfastAfter4Weekend)))
            }
            if (store.lunchBeforeSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.lunchBefore4Weekend)))
            }
            if (store.lunchAfterSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.lunchAfter4Weekend)))
            }
            if (store.dinnerBeforeSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.dinnerBefore4Weekend)))
            }
            if (store.dinnerAfterSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.dinnerAfter4Weekend)))
            }
            if (store.beforeSleepSw4Weekend) {
                timeList.add(calculateTodayReminderTime(stringTime(store.beforeSleep4Weekend)))
            }
        } else {
            if (store.afterWakeUpSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.afterWakeUp)))
            }
            if (store.breakfastBeforeSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.breakfastBefore)))
            }
            if (store.breakfastAfterSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.breakfastAfter)))
            }
            if (store.lunchBeforeSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.lunchBefore)))
            }
            if (store.lunchAfterSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.lunchAfter)))
            }
            if (store.dinnerBeforeSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.dinnerBefore)))
            }
            if (store.dinnerAfterSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.dinnerAfter)))
            }
            if (store.beforeSleepSw) {
                timeList.add(calculateTodayReminderTime(stringTime(store.beforeSleep)))
            }
        }
        // Sorted because slot order in the store need not match time order, and callers scan these
        // lists from the front.
        timeList.sort()
        return timeList
    }

    /**
     * Builds the interval grid between the start and stop settings, both placed on today. Each
     * loop needs a positive interval to end.
     */
    fun getIntervalTimeList(weekend: Boolean = false): List<Long> {
        val r = ReminderStore
        val currentTime = System.currentTimeMillis()
        val todayBeginTime = dayStartTimeByDayStart(currentTime)
        val todayEndTime = dayEndTimeByDayStart(currentTime)

        val interval = if (weekend) r.interval4Weekend else r.interval
        val reminderStop = if (weekend) {
            moveTimeToDay(stringTime(r.reminderStop4Weekend), todayBeginTime)
        } else {
            moveTimeToDay(stringTime(r.reminderStop), todayBeginTime)
        }
        val reminderStart = if (weekend) {
            moveTimeToDay(stringTime(r.reminderStart4Weekend), todayBeginTime)
        } else {
            moveTimeToDay(stringTime(r.reminderStart), todayBeginTime)
        }
        val times = arrayListOf<Long>()
        var tempStop = reminderStop
        var tempStart = reminderStart
        // A start or stop that lands before today's begin is moved a day later with addOneDay
        // before the two are compared.
        if (tempStop < todayBeginTime) {
            tempStop = addOneDay(tempStop)
        }
        if (tempStart < todayBeginTime) {
            tempStart = addOneDay(tempStart)
        }
        // Steps from start up to stop, including stop when it falls on the grid. For example,
        // 08:00 to 10:00 every 45 minutes gives 08:00, 08:45 and 09:30.
        if (tempStop > tempStart) {
            while (tempStart <= tempStop) {
                times.add(tempStart)
                tempStart +=  interval
            }

        } else if (tempStop == tempStart) {
            times.add(tempStop)
        } else { // start > stop
            while (tempStop >= todayBeginTime) {
                times.add(tempStop)
                tempStop -= interval
            }
            while (tempStart <= todayEndTime) {
                times.add(tempStart)
                tempStart += interval
            }
        }
        // Needed because the wrapping branch appends in descending order first and then in
        // ascending order.
        times.sort()
        return times
    }

    /**
     * Parses the stored JSON list for the chosen set and keeps only the selected entries, each
     * placed with calculateTodayReminderTime.
     */
    fun getCustomTimeList(weekend: Boolean = false) : List<Long> {
        var list: List<ReminderCustomTimeBean> = emptyList()
        val timeList = arrayListOf<Long>()
        // Any exception during parsing leaves list empty, and so does a null parse result, so the
        // method then returns an empty list.
        try {
            val tempList = GsonBuilder().create().fromJson(
                if (weekend) ReminderStore.customTimeList4Weekend else ReminderStore.customTimeList,
                TypeToken.get(object : TypeToken<List<ReminderCustomTimeBean>>() {}.type)
            ) as List<ReminderCustomTimeBean>?
            tempList?.let {
                list = it
            }
        } catch (e: Exception) {
            // unreadable stored list: no custom times
        }
        for (bean in list) {
            if (bean.selected) {
                timeList.add(calculateTodayReminderTime(stringTime(bean.time)))
            }
        }
        timeList.sort()
        return timeList
    }

    /**
     * For each day offset, the weekend switch and isWeekend on currentTime moved by that offset
     * decide whether the weekend or weekday list is used. Its times are moved by the same offset.
     * For example, three weekday times with the switch off give 21 entries.
     */
    private fun buildAWeeklyTimeList(currentTime: Long, week: List<Long>, weekend: List<Long>, isWeeklySchedule: Boolean = true) : List<Long> {
        val timeList = arrayListOf<Long>()
        for (day in 0 .. 6 step 1) {
            // With isWeeklySchedule false, today is left out and the result covers only the next
            // six days.
            if (!isWeeklySchedule && day == 0) {
                continue
            }
            val time = addXDay(currentTime, day)
            if (ReminderStore.switch4Weekend && isWeekend(time)) {
                weekend.forEach {
                    timeList.add(addXDay(it, day))
                }
            } else {
                week.forEach {
                    timeList.add(addXDay(it, day))
                }
            }
        }
        return timeList
    }


    /**
     * 智能略过
     */
    private fun nextReminderTime4IntervalSmartSkip(): DrinkFlags {
        val r = ReminderStore
        val hasDoneWellDrink =
            ReminderStore.achievedStopSwitch && ReminderStore.todayDrinkCapacity >= ReminderStore.drinkTargetCapacity
        val reminderFlags = DrinkFlags()

        // Mirrors the target-reached state; startTime is still searched for below.
        reminderFlags.notificationsEnabled = hasDoneWellDrink
        val currentTime = System.currentTimeMillis()
        val todayBeginTime = dayStartTimeByDayStart(currentTime)
        val todayEndTime = dayEndTimeByDayStart(currentTime)
        val interval = ReminderStore.interval
        val interval4Weekend = ReminderStore.interval4Weekend
        // These are the raw stringTime values; each is placed onto a particular day with
        // moveTimeToDay when it is needed.
        val reminderStop = stringTime(r.reminderStop)
        val reminderStart = stringTime(r.reminderStart)
        val reminderStop4Weekend = stringTime(r.reminderStop4Weekend)
        val reminderStart4Weekend = stringTime(r.reminderStart4Weekend)
        var lastDrinkTime = ReminderStore.lastDrinkTime

        // After the target is reached, the candidate becomes tomorrow's start setting, using the
        // weekend start if tomorrow counts as weekend.
        if (hasDoneWellDrink) {
            val tomorrow = addXDay(todayBeginTime, 1)
            lastDrinkTime = if (ReminderStore.switch4Weekend && isWeekend(tomorrow)) {
                moveTimeToDay(reminderStart4Weekend, tomorrow)
            } else {
                moveTimeToDay(reminderStart, tomorrow)
            }
        } else {
            // A last drink from before today is replaced by today's start setting, so stepping
            // never begins in an earlier day.
            if (lastDrinkTime < todayBeginTime) {
                lastDrinkTime = if (ReminderStore.switch4Weekend && isWeekend(todayBeginTime)) {
                    moveTimeToDay(reminderStart4Weekend, todayBeginTime)
                } else {
                    moveTimeToDay(reminderStart, todayBeginTime)
                }
            }
        }

        // once today's target is reached the search starts with tomorrow
        var dayNum = if (hasDoneWellDrink) 1 else 0
        // dayNum only advances when the candidate passes the current day's end, so each day is
        // scanned step by step.
        while (dayNum <= 7) {
            val currentDay = addXDay(todayBeginTime, dayNum)
            val currentEndTime = addXDay(todayEndTime, dayNum)
            val tempInterval = if (ReminderStore.switch4Weekend && isWeekend(currentDay)) {
                interval4Weekend
            } else {
                interval
            }
            // A candidate before the day begins or not after now moves on by one interval. For
            // example, a last drink at 09:00 with 60 minutes at 10:30 goes to 10:00 and then
            // 11:00.
            if (lastDrinkTime < currentDay || lastDrinkTime <= currentTime) {
                // 最后喝水时间比今天开始时间小 或 最后喝水时间都已经过去了
                lastDrinkTime += tempInterval
            } else if (lastDrinkTime > currentEndTime) {
                dayNum++
                val tomorrow = addXDay(todayBeginTime, dayNum)
                lastDrinkTime = if (ReminderStore.switch4Weekend && isWeekend(tomorrow)) {
                    moveTimeToDay(reminderStart4Weekend, tomorrow)
                } else {
                    moveTimeToDay(reminderStart, tomorrow)
                }
                AppLogger.instance.log(AppUtils.decodeString("", ""))
            } else {
                val currentReminderStop = if (ReminderStore.switch4Weekend && isWeekend(currentDay)) {
                    moveTimeToDay(reminderStop4Weekend, currentDay)
                } else {
                    moveTimeToDay(reminderStop, currentDay)
                }
                val currentReminderStart = if (ReminderStore.switch4Weekend && isWeekend(currentDay)) {
                    moveTimeToDay(reminderStart4Weekend, currentDay)
                } else {
                    moveTimeToDay(reminderStart, currentDay)
                }
                // When stop is not before start, the window lies within the day, and the candidate
                // must fall between start and stop, both included.
                if (currentReminderStop >= currentReminderStart) {
                    // case 1 stop >= start
                    if (currentReminderStart <= lastDrinkTime
                        && lastDrinkTime <= currentReminderStop) {
                        reminderFlags.startTime = lastDrinkTime
                        reminderFlags.vibrationEnabled = !isTodayByDayStart(lastDrinkTime)
                        return reminderFlags
                    }
                } else { // start > stop
                    // In a wrapping window, the candidate is accepted either from the day's begin
                    // up to stop, or from start up to the day's end.
                    val currentEnd = addXDay(todayEndTime, dayNum)
                    if( (currentDay <= lastDrinkTime && lastDrinkTime <= currentReminderStop)
                        || (currentReminderStart <= lastDrinkTime && lastDrinkTime <= currentEnd) ) {
                        reminderFlags.startTime = lastDrinkTime
                        reminderFlags.vibrationEnabled = !isTodayByDayStart(lastDrinkTime)
                        return reminderFlags
                    }
                }
                // The candidate lies inside the day but outside the window, so it steps forward
                // and is checked again.
                lastDrinkTime += tempInterval
            }
        }
        AppLogger.instance.log(AppUtils.decodeString("", ""))
        // No candidate was found within the days searched, so only soundEnabled is set.
        reminderFlags.soundEnabled = true
        return reminderFlags
    }

    /**
     * Floors the time to the whole minute and compares it, both ends included, with two windows
     * taken from stored slot times. These are wake-up to after breakfast, and after dinner to
     * before sleep, from the weekend set when the switch is on and the day is a weekend. If the
     * windows overlap, the first wins.
     */
    fun drinkWaterTips(context: Context, currentTime: Long = System.currentTimeMillis()) : String {
        val minuteTime = currentTime / (60 * 1000) * (60 * 1000)
        val r = ReminderStore
        val weekend = ReminderStore.switch4Weekend && isWeekend(currentTime)
        val afterWakeUp = stringTime(if (weekend) r.afterWakeUp4Weekend else r.afterWakeUp)
        val breakfastAfter = stringTime(if (weekend) r.breakfastAfter4Weekend else r.breakfastAfter)
        val dinnerAfter = stringTime(if (weekend) r.dinnerAfter4Weekend else r.dinnerAfter)
        val beforeSleep = stringTime(if (weekend) r.beforeSleep4Weekend else r.beforeSleep)
        val waterUtils = WaterUtils.FIRST
        return if (afterWakeUp <= minuteTime && minuteTime <= breakfastAfter) {
            context.getString(
                R.string.first_drink_small_quantity_water,
                WaterUtils.formatVolume(200),
                waterUtils.formatWithUnit(300, false)
            )
        } else if (dinnerAfter <= minuteTime && minuteTime <= beforeSleep) {
            context.getString(
                R.string.late_drink_small_quantity_water,
                waterUtils.formatWithUnit(100, false)
            )
        } else {
            context.getString(
                R.string.no_first_drink_small_quantity_water,
                WaterUtils.formatVolume(200),
                waterUtils.formatWithUnit(300, false)
            )
        }
    }

    /**
     * @param currentTime 当前毫秒值
     * @param simpleTip 简单文案
     */
    fun randomDrinkTips(context: Context, currentTime: Long, simpleTip: Boolean = false) : String {
        val tips = arrayListOf<Int>()
        if (simpleTip) {
            return context.resources.getString(R.string.water_notification_b9,
                AppUtils.decodeString("", "")
            )
        }

        tips.addAll(tipsA)
        if (ReminderStore.mode == 0) {
            val oft = SimpleDateFormat(AppUtils.decodeString("", ""), Languages.currentLocale)
            // A formatting failure falls back to an empty string for the comparison.
            val timeStr = try {
                oft.format(currentTime)
            } catch (ex : IllegalArgumentException) {
                ex.printStackTrace()
                ""
            }
            val rr = ReminderStore
            if (timeStr == rr.afterWakeUp
                || timeStr == rr.breakfastAfter) {
                println(AppUtils.decodeString("", ""))
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
            } else if (timeStr == rr.breakfastBefore
                || timeStr == rr.lunchBefore
                || timeStr == rr.dinnerBefore) {
                println(AppUtils.decodeString("", ""))
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
            } else if (timeStr == rr.lunchAfter) {
                println(AppUtils.decodeString("", ""))
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                val mil = WaterStore.dayStart
                val intake = WaterStore.getIntake() * 1.0
                val target = WaterStore.getGoal()
                // This is the ratio of intake to goal as a double. For example, 600 of 2000 gives
                // 0.3, which adds the tipsC1 ids. A goal of 0 gives Infinity, or NaN when intake
                // is also 0, and NaN fails every comparison.
                val intakeP: Double = (intake / target).toDouble()
                // Unlike the other branches, there is no upper bound here, so a ratio of 1 or more
                // also adds the tipsC2 ids.
                if (0.2 <= intakeP && intakeP <= 0.5) {
                    tips.add(tipsC1[0])
                    tips.add(tipsC1[1])
                } else if (intakeP > 0.5) {
                    tips.add(tipsC2[0])
                    tips.add(tipsC2[1])
                }
            } else if (timeStr == rr.dinnerAfter) {
                println(AppUtils.decodeString("", ""))
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                val mil = WaterStore.dayStart
                val intake = WaterStore.getIntake() * 1.0
                val target = WaterStore.getGoal()
                val intakeP: Double = (intake / target).toDouble()
                if (0.2 <= intakeP && intakeP <= 0.5) {
                    tips.add(tipsC1[0])
                    tips.add(tipsC1[1])
                } else if (0.5 < intakeP && intakeP < 1) {
                    tips.add(tipsC2[0])
                    tips.add(tipsC2[1])
                }
            } else if (timeStr == rr.beforeSleep) {
                println(AppUtils.decodeString("", ""))
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                StringBuilderUtils.addTip("", "", tipsMapB, tips)
                val mil = WaterStore.dayStart
                val intake = WaterStore.getIntake() * 1.0
                val target = WaterStore.getGoal()
                val intakeP: Double = (intake / target).toDouble()
                if (0.5 < intakeP && intakeP < 1) {
                    tips.add(tipsC2[0])
                    tips.add(tipsC2[1])
                }
            }
        } else if (currentTime in time(6) until time(10)) {
            println(AppUtils.decodeString("", ""))
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
        } else if (currentTime in time(10) until time(12, 30)) {
            println(AppUtils.decodeString("", ""))
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
        } else if (currentTime in time(12, 30) until time(17)) {
            println(AppUtils.decodeString("", ""))
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            val mil = WaterStore.dayStart
            val intake = WaterStore.getIntake() * 1.0
            val target = WaterStore.getGoal()
            val intakeP: Double = (intake / target).toDouble()
            if (0.2 <= intakeP && intakeP <= 0.5) {
                tips.add(tipsC1[0])
                tips.add(tipsC1[1])
            } else if (0.5 < intakeP && intakeP < 1) {
                tips.add(tipsC2[0])
                tips.add(tipsC2[1])
            }
        } else if (currentTime in time(17) until time(22)) {
            println(AppUtils.decodeString("", ""))
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            val mil = WaterStore.dayStart
            val intake = WaterStore.getIntake() * 1.0
            val target = WaterStore.getGoal()
            val intakeP: Double = (intake / target).toDouble()
            if (0.2 <= intakeP && intakeP <= 0.5) {
                tips.add(tipsC1[0])
                tips.add(tipsC1[1])
            } else if (0.5 < intakeP && intakeP < 1) {
                tips.add(tipsC2[0])
                tips.add(tipsC2[1])
            }
        } else if (currentTime in time(22) until time(24)) {
            println(AppUtils.decodeString("", ""))
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            StringBuilderUtils.addTip("", "", tipsMapB, tips)
            val mil = WaterStore.dayStart
            val intake = WaterStore.getIntake() * 1.0
            val target = WaterStore.getGoal()
            val intakeP: Double = (intake / target).toDouble()
            if (0.5 < intakeP && intakeP < 1) {
                tips.add(tipsC2[0])
                tips.add(tipsC2[1])
            }
        }
        // The pool always holds at least the three tipsA ids, so random() never gets an empty
        // list.
        val random = tips.random()
        val waterUtils = WaterUtils.FIRST
        // The drawn id is matched against specific ids to supply its format arguments, and the
        // first matching branch wins.
        val tipsStr = when (random) {
            tipsMapB.getValue(AppUtils.decodeString("", "")) -> {
                context.resources.getString(random, AppUtils.decodeString("", ""))
            }
            // Formatted with a phrase and the amount missing to reach half the goal. For example,
            // a goal of 2000 and intake of 600 give 400.
            tipsC1[0] -> {
                val time = WaterStore.dayStart

                context.resources.getString(
                    random,
                    context.resources.getString(R.string.keep_going_on),
                    waterUtils.formatWithUnit((WaterStore.getGoal() / 2) - WaterStore.getIntake(), false)
                )
            }
            tipsC1[1] -> {
                val time = WaterStore.dayStart
                context.resources.getString(
                    random,
                    context.resources.getString(R.string.come_on),
                    waterUtils.formatWithUnit((WaterStore.getGoal() / 2) - WaterStore.getIntake(), false)
                )
            }
            // Formatted with the amount missing to reach the full goal. For example, a goal of
            // 2000 and intake of 1200 give 800.
            tipsC2[0] -> {
                val time = WaterStore.dayStart

                context.resources.getString(
                    random,
                    context.resources.getString(R.string.you_can_do_it),
                    waterUtils.formatWithUnit(WaterStore.getGoal() - WaterStore.getIntake(), false)
                )
            }
            // This id takes the remaining amount as its only format argument.
            tipsC2[1] -> {
                val time = WaterStore.dayStart
                context.resources.getString(
                    random,
                    waterUtils.formatWithUnit(WaterStore.getGoal() - WaterStore.getIntake(), false)
                )
            }
            else -> {
                // Every other id is formatted with no arguments.
                context.resources.getString(random)
            }
        }
        return tipsStr
    }

}
