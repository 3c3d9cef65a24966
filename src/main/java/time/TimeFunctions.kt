package time

import com.android.waterplan.utils.addOneDay
import com.android.waterplan.utils.dayEndTimeByDayStart
import com.android.waterplan.utils.stringTime

/** Today's time of a stored reminder time text. */
fun parseTime(text: String): Long = stringTime(text)

/** The start of the (user's) day after [time]. */
fun nextDayStart(time: Long): Long = dayEndTimeByDayStart(time) + 1

/** The same time one day later. */
fun toNextDay(time: Long): Long = addOneDay(time)
