package prefs

import app.prefs.KotStoreModel
import app.water.AppPreferences
import java.util.Calendar

/** The user's profile and screen settings: what the guide asked, meal and sleep times, unit choices. */
object UserPrefs : KotStoreModel() {
    /** The store itself, for the callers that reach it as a field. */
    @JvmField
    val instance: UserPrefs = this

    override val kotprefName: String
        get() = "user_prefs"

    /** The gender picked in the guide (0 = none picked, 1 and 2 the two choices). */
    var gender: Int by intPref("gender", 0)

    /** The finer choice made under [gender] in the guide. */
    var genderType: Int by intPref("gender_type", 0)

    /** The weather the user lives in (0 hot, 1 temperate, 2 cold). */
    var weatherType: Int by intPref("weather_type", 1)

    /** The same choice as [weatherType], as the profile screen reads it. */
    var weather: Int
        get() = weatherType
        set(value) { weatherType = value }

    var exerciseFrequency: Int by intPref("exercise_frequency", 0)

    /** Meal times, "HH:mm": the ones the guide plans reminders around. */
    var breakfastTime: String
        get() = AppPreferences.breakfastTime
        set(value) { AppPreferences.breakfastTime = value }
    var lunchTime: String
        get() = AppPreferences.lunchTime
        set(value) { AppPreferences.lunchTime = value }
    var dinnerTime: String
        get() = AppPreferences.dinnerTime
        set(value) { AppPreferences.dinnerTime = value }

    /** Wake-up and sleep times, "HH:mm". */
    var wakeUpTime: String by stringPref("wake_up_time", "07:00")
    var selectedTime: String by stringPref("sleep_time", "23:00")

    /** When reminders start each day, "HH:mm" (half an hour after waking up). */
    var reminderStart: String by stringPref("reminder_start_time", "07:30")

    /** The snooze delay last chosen, in milliseconds. */
    var selectedValue: Int by intPref("selected_delay", 0)

    /** Which profile rows the user has filled in, joined by a separator. */
    var profileState: String by stringPref("profile_state", "")

    var nickname: String
        get() = AppPreferences.nickname
        set(value) { AppPreferences.nickname = value }

    /** The daily goal computed from the profile, in ml, and whether the daily goal follows it. */
    val recommendGoal: Long
        get() = AppPreferences.getRecommendedGoal()
    var isRecommendGoal: Boolean
        get() = AppPreferences.useRecommendedGoal
        set(value) { AppPreferences.useRecommendedGoal = value }

    var lastSelectedIndex: Int by intPref("last_selected_index", 0)
    var cupTipShowCount: Int by intPref("cup_tip_show_count", 0)
    var lastBannerAdTime: Long by longPref("last_banner_ad_time", 0L)
    var bannerClosedTime: Long by longPref("banner_closed_time", 0L)


    /** The volume unit chosen (a CapacityType index), kept with the other drink settings. */
    val unitIndex: Int
        get() = AppPreferences.selectedTab

    fun unitIndex(): Int = unitIndex

    fun capacityTypeIndex(): Int = unitIndex

    fun currentType(): Int = unitIndex

    /** The first day of the week as an index of its choices: 0 Sunday, 1 Monday, 2 Saturday. */
    fun firstDayIndex(): Int = when (AppPreferences.firstDayOfWeek) {
        Calendar.MONDAY -> 1
        Calendar.SATURDAY -> 2
        else -> 0
    }

    fun getSavedWakeUpTime(): String = wakeUpTime

    fun setReminderStartTime(time: String) {
        reminderStart = time
    }

    /** Whether the new-user guide was completed. */
    fun isGuideFinished(): Boolean = AppPreferences.newUserGuideDone
}
