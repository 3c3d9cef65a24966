package format

import java.text.DateFormat
import java.util.Date

/** This time as an hour and minute in the user's locale. */
fun Long.toDateHourMinute(): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(this))
