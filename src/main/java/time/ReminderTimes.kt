package time

import com.android.waterplan.utils.ReminderUtils

/** Today's reminder times of the standard and the interval modes. */
object ReminderTimes {
    @JvmStatic
    fun getTimeDefault(): MutableList<Long> = ReminderUtils.getStandardTimeList().toMutableList()

    @JvmStatic
    fun getTimeCustom(): List<Long> = ReminderUtils.getIntervalTimeList()
}
