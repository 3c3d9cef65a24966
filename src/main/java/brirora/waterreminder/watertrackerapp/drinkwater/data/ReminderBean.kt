/*
 * Holds reminder on/off flags and two timestamps as one Serializable value that can be passed or
 * stored whole.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import java.io.Serializable

data class ReminderBean(
    var isSmartSkip: Boolean = false,
    var isAllReminderOff: Boolean = false,
    var isTomorrowReminder: Boolean = false,
    var isTodayAchieved: Boolean = false,
    var reminderTime: Long = 0L,
    var justNextReminderTime: Long = 0L
) : Serializable
