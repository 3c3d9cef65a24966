package viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.AppContextHolder
import brirora.drinkingrecord.flow.GoalStatusCollector
import brirora.drinkingrecord.flow.RecordListCollector
import brirora.drinkingrecord.flow.SecondaryCountCollector
import brirora.drinkingrecord.flow.TotalCountCollector
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity
import calendar.CalendarDay
import com.android.waterplan.data.ReminderStore
import data.LoadResult
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the drinking record screen: the day cells of the month the calendar shows, rebuilt
 * from the water records when the user moves to another month.
 */
class DrinkingRecordViewModel : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(LoadResult())

    private var calendarJob: Job? = null

    /** Rebuilds the calendar for [year]/[month] (0-based), after a short pause so fast paging loads once. */
    fun updateCalendarDataDebounce(year: Int, month: Int, scope: CoroutineScope) {
        calendarJob?.cancel()
        calendarJob = scope.launch {
            delay(CALENDAR_DEBOUNCE_MS)
            val days = withContext(Dispatchers.IO) { loadMonth(year, month) }
            uiState.value = LoadResult(days)
        }
    }

    /** The weeks (Sunday first) that hold the month, each day marked with what was drunk on it. */
    private fun loadMonth(year: Int, month: Int): List<CalendarDay> {
        val first = Calendar.getInstance().apply {
            clear()
            set(year, month, 1)
        }
        val start = (first.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, -(get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY))
        }
        val last = (first.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        val end = (last.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - get(Calendar.DAY_OF_WEEK) + 1)
        }
        val totals = HashMap<Long, Long>()
        val dao = WaterRecordRepository.getInstance(AppContextHolder.appContext).waterRecordDao()
        for (record in dao.getRecordsBetween(start.timeInMillis, end.timeInMillis - 1, false)) {
            val day = dayStart(record.time)
            totals[day] = (totals[day] ?: 0L) + record.water
        }
        val goal = ReminderStore.drinkTargetCapacity
        val days = ArrayList<CalendarDay>()
        val cursor = start.clone() as Calendar
        while (cursor.before(end)) {
            val time = cursor.timeInMillis
            val total = totals[time] ?: 0L
            days.add(CalendarDay(time, cursor.get(Calendar.MONTH) == month, total > 0, goal > 0 && total >= goal))
            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    private fun dayStart(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Shows the number of days on which water was logged. */
    suspend fun drinkCountFlow(activity: DrinkingRecordActivity) = collect(TotalCountCollector(null, activity))

    /** Shows the calendar's day cells whenever they change. */
    suspend fun recordFlow(activity: DrinkingRecordActivity) = collect(RecordListCollector(null, activity))

    /** Shows how many drinks were logged and whether the goal is met. */
    suspend fun goalFlow(activity: DrinkingRecordActivity) = collect(GoalStatusCollector(null, activity))

    /** Shows the stored goal count. */
    suspend fun optionFlow(activity: DrinkingRecordActivity) = collect(SecondaryCountCollector(null, activity))

    @Suppress("UNCHECKED_CAST")
    private suspend fun collect(block: Function2<*, *, *>) = coroutineScope {
        (block as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    private companion object {
        const val CALENDAR_DEBOUNCE_MS = 300L
    }

    /** The running load of the month the calendar moved to (see records.LoadRecordsTask). */
    var loadJob: Job? = null

    /** Loads the day cells of [year]/[month] (0-based) and shows them. */
    fun showMonth(year: Int, month: Int) {
        uiState.value = LoadResult(loadMonth(year, month))
    }
}
