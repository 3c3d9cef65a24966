package app.water

import util.AppUtils as Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import app.prefs.AppContextHolder

/**
 * Tracks daily drinking streaks (how many consecutive days the user drank water).
 *
 * This object holds the in-memory streak state (current and longest streak)
 * and exposes helper functions to calculate or update them based on
 * [WaterRecord] data (usually records logged in the database).
 *
 * Use this object when you need to access or modify streak information across the app.
 */
object StreakTracker {

    private var cachedCurrentStreak: Int? = null

    private var cachedLongestStreak: Int? = null

    /** Current consecutive streak length (days). Loaded lazily from AppPreferences. */
    val currentStreak: Int
        get() = cachedCurrentStreak ?: AppPreferences.currentStreak.also { cachedCurrentStreak = it }

    /** Longest streak ever achieved (days). Loaded lazily from AppPreferences. */
    val longestStreak: Int
        get() = cachedLongestStreak ?: AppPreferences.longestStreak.also { cachedLongestStreak = it }

    /** Guards every change of [timestamps] made from a coroutine. */
    val mutex = Mutex()

    /** Sorted, normalized (start-of-day) epoch-millisecond timestamps of every qualifying day. */
    var timestamps = arrayListOf<Long>() // normalized (start-of-day) epoch ms

    /** The days (start-of-day epoch ms) on which the user drank, as the record calendar marks them. */
    val recordDrinkingTimestamp: List<Long>
        get() = timestamps

    /** Number of days currently held in [timestamps]. */
    val count = MutableStateFlow(0)

    /**
     * A public [StateFlow] exposing the current **number of days** in [timestamps].
     *
     * Updated whenever a day is added or removed or the list is rebuilt.
     */
    val countFlow: StateFlow<Int> = count.asStateFlow()

    /**
     * Updates internal streak state based on a list of [WaterRecord] entries.
     *
     * Groups records by start-of-day, rebuilds an ordered, de-duplicated
     * timestamp list, recalculates both streaks, and persists them
     * to preferences.
     *
     * @param records A list of [WaterRecord]s to compute streaks from.
     */
    fun updateStreaks(records: List<WaterRecord>) {
        // A set drops repeated days and sorting puts them in ascending order, which every streak
        // calculation and the sorted insert in addDate rely on.
        timestamps = records.map { r -> Utils.getStartOfDay(r.BackupLong3) }
            .toSet()
            .toList()
            .sorted()
            .toCollection(arrayListOf())

        setCurrentStreak(computeCurrentStreak(timestamps))

        setLongestStreak(computeLongestStreak(timestamps))

        count.value = timestamps.size
    }

    /**
     * Sets the current streak value and saves it to preferences.
     *
     * @param value New streak count to store.
     */
    fun setCurrentStreak(value: Int) {
        cachedCurrentStreak = value
        AppPreferences.currentStreak = value
    }

    /**
     * Sets the longest streak value and saves it to preferences.
     *
     * @param value New longest streak count to store.
     */
    fun setLongestStreak(value: Int) {
        cachedLongestStreak = value
        AppPreferences.longestStreak = value
    }

    /**
     * Loads the records from the database and rebuilds
     * the internal streak state through [updateStreaks] while holding [mutex].
     */
    suspend fun refreshStreaks() = mutex.withLock {
        // The load runs on IO while the mutex stays held, so addDate and removeDate wait until the
        // rebuild finishes.
        val records = withContext(Dispatchers.IO) {
            loadRecords()
        }
        updateStreaks(records)
    }

    /**
     * Rebuilds the streak state from a pre-fetched batch of records,
     * holding the same [mutex] lock as [addDate]/[removeDate].
     */
    suspend fun updateStreaksFrom(records: ArrayList<WaterRecord>) = mutex.withLock {
        updateStreaks(records)
    }

    private fun computeCurrentStreak(timestamps: ArrayList<Long>): Int {
        val today = Utils.getStartOfDay(System.currentTimeMillis())
        if (timestamps.isEmpty()) return 0

        // desc is newest-first, so desc[0] is the latest tracked day.
        val desc = if (timestamps.size > 1) timestamps.asReversed() else timestamps.take(1)

        // The streak only counts if it reaches today or yesterday.
        if (desc[0] != today && desc[0] != today - 86_400_000L) return 0

        var streak = 1
        for (i in 1 until desc.size) {
            // Only a gap of exactly one day (86,400,000 ms) extends the run; any other gap ends
            // it. Example: days today-2, today-1 and today give 3.
            if (desc[i - 1] - desc[i] == 86_400_000L) streak++
            else break
        }
        return streak
    }

    /**
     * Adds a new date to the tracked list, updating both the current and
     * (if exceeded) longest streaks.
     *
     * The date is normalized to the start of the day and ignored if it already exists.
     *
     * @param date The timestamp of the record to add (in ms).
     */
    suspend fun addDate(date: Long) = mutex.withLock {
        val day = Utils.getStartOfDay(date)
        if (day !in timestamps) {
            // Inserting before the first later day keeps the list sorted. A result of -1 means the
            // day is later than every entry, so it is appended.
            var idx = timestamps.indexOfFirst { it > day }
            if (idx == -1) idx = timestamps.size
            timestamps.add(idx, day)
            setCurrentStreak(computeCurrentStreak(timestamps))
            // Adding a day can only lengthen the run that contains it, so comparing that run alone
            // with longestStreak is enough.
            val newStreak = streakLengthAt(idx)
            if (newStreak > longestStreak) setLongestStreak(newStreak)
            count.value = timestamps.size
        }
    }

    /**
     * Removes a date from the tracked list once no records remain on that day.
     * The database lookup runs while [mutex] is held.
     *
     * If the removed day belonged to a run at least as long as [longestStreak],
     * [longestStreak] is recalculated.
     *
     * @param date The timestamp of the record to remove (in ms).
     */
    suspend fun removeDate(date: Long) {
        val day = Utils.getStartOfDay(date)
        val endOfDay = Utils.getEndOfDay(date)
        mutex.withLock {
            val hasOtherRecords = withContext(Dispatchers.IO) {
                loadRecordsBetween(day, endOfDay)
            }.isNotEmpty()
            // This return leaves removeDate from inside withLock, which still releases the mutex.
            if (hasOtherRecords) return

            val idx = timestamps.indexOf(day)
            if (idx == -1) return

            // The run is measured before removal, because removing the day may split it into two
            // shorter runs.
            val oldStreak = streakLengthAt(idx)

            timestamps.removeAt(idx)

            setCurrentStreak(computeCurrentStreak(timestamps))

            // A run shorter than longestStreak cannot have been the longest, so it is rescanned
            // only when the removed day's run was at least that long.
            if (oldStreak >= longestStreak) {
                setLongestStreak(computeLongestStreak(timestamps))
            }
            count.value = timestamps.size
        }
    }

    private fun computeLongestStreak(timestamps: ArrayList<Long>): Int {
        if (timestamps.isEmpty()) return 0
        // Example: days 1, 2, 4, 5 and 6 give runs of 2 and 3, so the result is 3.
        var maxStreak = 1
        var current = 1
        for (i in 1 until timestamps.size) {
            if (timestamps[i] - timestamps[i - 1] == 86_400_000L) {
                current++
                if (current > maxStreak) maxStreak = current
            } else current = 1
        }
        return maxStreak
    }

    /**
     * Determines the length of the consecutive run containing [from] (an index
     * known to be part of that run) without recounting the whole list.
     * O(run length), not O(n) — only ever expands outward from [from].
     */
    private fun streakLengthAt(from: Int): Int {
        // This requires timestamps to be sorted and from to be a valid index.
        var start = from
        while (start > 0 && timestamps[start] - timestamps[start - 1] == 86_400_000L) start--
        var end = from
        while (end < timestamps.lastIndex && timestamps[end + 1] - timestamps[end] == 86_400_000L) end++
        return end - start + 1
    }

    /** Every record from the first one up to now. */
    private fun loadRecords(): List<WaterRecord> =
        WaterRecordRepository.getInstance(AppContextHolder.appContext).waterRecordDao()
            .getRecordsBetween(0L, System.currentTimeMillis(), false)

    /** The records whose time lies within [start]..[end]. */
    private fun loadRecordsBetween(start: Long, end: Long): List<WaterRecord> =
        WaterRecordRepository.getInstance(AppContextHolder.appContext).waterRecordDao()
            .getRecordsBetween(start, end, false)
}
