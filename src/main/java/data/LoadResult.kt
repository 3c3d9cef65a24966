package data

import calendar.CalendarDay

/** What the drinking record calendar shows for a month: its day cells. */
class LoadResult(
    @JvmField val days: List<CalendarDay>? = null
)
