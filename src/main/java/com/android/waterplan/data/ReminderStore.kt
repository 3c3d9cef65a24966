/*
 * Holds the water-reminder settings and running counters as one singleton of delegated properties,
 * each created by a KotStoreModel delegate (booleanPref, intPref, longPref, stringPref) whose key,
 * like the store name, comes from AppUtils.decodeString. Reading or assigning a property goes
 * through its delegate, so all callers share the same values by using the object directly. Weekday
 * and weekend settings come in matching pairs: start, stop, interval, a custom time list and eight
 * meal-time slots, each slot with an on/off switch. init only fills AppContextHolder when it is
 * still empty.
 */
package com.android.waterplan.data

import app.prefs.KotStoreModel
import app.util.AppUtils

/**
 * Being an object, there is one instance, so every reader and writer of these properties goes
 * through the same delegates.
 */
object ReminderStore  : KotStoreModel() {
    /**
     * The store name is computed by a getter, so decodeString runs on each access rather than
     * once.
     */
    override val kotprefName: String
        get() = AppUtils.decodeString("", "")

    /**
     * The master reminder switch defaults to on.
     */
    var switch by booleanPref(AppUtils.decodeString("", ""), true, true)

    // 是否启用周末设置
    var switch4Weekend by booleanPref(AppUtils.decodeString("", ""), false, true)

    //提醒模式
    var mode by intPref(AppUtils.decodeString("", ""), 0, true)

    //今日饮水容量
    var todayDrinkCapacity by longPref(AppUtils.decodeString("", ""), 0L, true)

    //饮水目标容量
    var drinkTargetCapacity by longPref(AppUtils.decodeString("", ""), 2000L, true)

    /**
     * Defaults to on; this object only stores the flag and does not itself compare
     * todayDrinkCapacity with drinkTargetCapacity.
     */
    var achievedStopSwitch by booleanPref(AppUtils.decodeString("", ""), true, true)

    //间隔过短智能跳过
    var smartSkipSwitch by booleanPref(AppUtils.decodeString("", ""), true, true)

    //间隔阈值
    var smartSkipTime by longPref(AppUtils.decodeString("", ""),  10 * 60 * 1000L, true)

    //跳过计数
    var smartSkipIndex by intPref(AppUtils.decodeString("", ""), 0, true)

    //上一次饮水时间
    var lastDrinkTime by longPref(AppUtils.decodeString("", ""), 0, true)

    /**
     * This and the next three sound and vibration prefs pass only a key and a default, leaving the
     * delegate's third argument at its own default, unlike the other properties.
     */
    var soundEffectIndex by intPref(AppUtils.decodeString("", ""), 1)// 提示音索引

    var NotiSoundEffectVolume by intPref(AppUtils.decodeString("", ""), 50) // 通知音量

    var NotiSoundEffectSwitchInApp by booleanPref(AppUtils.decodeString("", ""), false) // 提示音开关（APP内）

    var NotiVibrationSwitchInApp by booleanPref(AppUtils.decodeString("", ""), true) // 震动开关（APP内）

    //自定义时间表
    var customTimeList by stringPref(AppUtils.decodeString("", ""), "", true)

    /**
     * The weekend counterpart of customTimeList, also empty by default.
     */
    var customTimeList4Weekend by stringPref(AppUtils.decodeString("", ""), "", true)

    /**
     * Start and stop are stored as strings whose defaults also come from decodeString, so any
     * parsing into times happens in the code that reads them.
     */
    var reminderStart by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var reminderStop by stringPref(
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    /**
     * The default is 60 * 60 * 1000 / 2 = 1,800,000 ms, half an hour; 1000.toLong() makes the
     * multiplication Long before the division.
     */
    var interval by longPref(AppUtils.decodeString("", ""), 60 * 60 * 1000.toLong() / 2, true)

    var reminderStart4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var reminderStop4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    /**
     * Same 1,800,000 ms default as the weekday interval.
     */
    var interval4Weekend by longPref(AppUtils.decodeString("", ""), 60 * 60 * 1000.toLong() / 2, true)

    var afterWakeUp by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)                 //唤醒后

    var breakfastBefore by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)          //早餐前

    var breakfastAfter by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)           //早餐后

    var lunchBefore by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)               //午餐前

    var lunchAfter by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)                //午餐后

    var dinnerBefore by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)              //晚餐前

    var dinnerAfter by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)               //晚餐后

    var beforeSleep by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)               //睡前

    /**
     * Of the eight weekday slot switches, only breakfastBeforeSw starts off; the other seven
     * default to on.
     */
    var afterWakeUpSw by booleanPref(AppUtils.decodeString("", ""), true, true)    //开关

    var breakfastBeforeSw by booleanPref(AppUtils.decodeString("", ""), false, true)

    var breakfastAfterSw by booleanPref(AppUtils.decodeString("", ""), true, true)

    var lunchBeforeSw by booleanPref(AppUtils.decodeString("", ""), true, true)

    var lunchAfterSw by booleanPref(AppUtils.decodeString("", ""), true, true)

    var dinnerBeforeSw by booleanPref(AppUtils.decodeString("", ""), true, true)

    var dinnerAfterSw by booleanPref(AppUtils.decodeString("", ""), true, true)

    var beforeSleepSw by booleanPref(AppUtils.decodeString("", ""), true, true)

    /**
     * The weekend copies of the eight slot times use separate keys, so weekday and weekend times
     * can differ.
     */
    var afterWakeUp4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var breakfastBefore4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var breakfastAfter4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var lunchBefore4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var lunchAfter4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var dinnerBefore4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var dinnerAfter4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var beforeSleep4Weekend by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    var afterWakeUpSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    /**
     * The weekend switches repeat the weekday defaults: breakfastBefore is off and the rest are
     * on.
     */
    var breakfastBeforeSw4Weekend by booleanPref(AppUtils.decodeString("", ""), false, true)

    var breakfastAfterSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    var lunchBeforeSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    var lunchAfterSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    var dinnerBeforeSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    var dinnerAfterSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    var beforeSleepSw4Weekend by booleanPref(AppUtils.decodeString("", ""), true, true)

    // 每日开始时间
    var dayStart by stringPref(AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""), true)

    // 通知 ID 计数器
    var drinkReminderId by intPref(AppUtils.decodeString("", ""), 0, true)

    // 保活提醒相关
    var retentionReminderIds by stringPref(AppUtils.decodeString("", ""),
        "", true)
    /**
     * Holds 0 until a value is written.
     */
    var retentionReminderLastSetTime by longPref(AppUtils.decodeString("", ""), 0, true)

    /** Makes the store usable before the app has set its context (it reads the app's context). */
    fun init(context: android.content.Context) {
        // Only fills the holder when it is empty, so an appContext already set elsewhere is kept.
        if (app.prefs.AppContextHolder.appContext == null) {
            // Storing applicationContext rather than the passed context keeps the static holder
            // from holding on to an Activity.
            app.prefs.AppContextHolder.appContext = context.applicationContext
        }
    }


}
