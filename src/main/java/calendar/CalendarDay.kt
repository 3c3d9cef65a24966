package calendar

/**
 * One cell of the drinking record calendar: the day's start [time], whether it lies in the shown
 * month, and whether water was logged on it and the goal reached.
 */
data class CalendarDay(
    val time: Long,
    val inMonth: Boolean,
    val drank: Boolean,
    val goalReached: Boolean,
)
