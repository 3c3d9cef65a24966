/*
 * Keeps the water tracker's settings and counters in in-memory caches over preference stores. Each
 * cache is loaded on its first read and written through on set. A zero, -1 or empty field means
 * the value is not loaded, so while the stored value equals that sentinel, each getter call reads
 * its store again. Pending drink entries are kept as JSON through Gson, and setIntake posts an
 * event so listeners learn of a new daily total.
 */
package app.water

import app.util.AppUtils as StringCodec
import com.android.waterplan.data.ReminderStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.events.EventChannel
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

object WaterStore {
    private var lastSyncTime = 0L
    private var goal = 0L
    private var resetTime = 0L
    private var records = emptyList<TimeRange>()

    /**
     * Fills a WaterRecord from a default Drinks: start fills two fields and end fills three, and
     * the unit comes from the current preference.
     */
    @JvmStatic
    fun createRecord(start: Long, end: Long): WaterRecord {
        val drink = Drinks()
        return WaterRecord(
            null,
            drink.icon,
            drink.name,
            start,
            start,
            drink.waterPercent,
            end,
            drink.id,

            AppPreferences.currentUnit(),
            BackupLong2 = end,
            BackupLong3 = end
        )
    }

    @JvmStatic
    fun getResetTime(): Long {
        if (resetTime == 0L) {
            resetTime = AppPreferences.tempValue.toLong()
        }
        return resetTime
    }

    @JvmStatic
    fun setResetTime(value: Long) {
        resetTime = value
        AppPreferences.tempValue = value
    }

    private var selectedUnit = 0
    @JvmStatic
    fun getSelectedUnit(): Int {
        if (selectedUnit == 0) {
            selectedUnit = AppPreferences.selectedUnit
        }
        return selectedUnit
    }

    @JvmStatic
    fun setSelectedUnit(value: Int?) {
        // A null unit falls back to 1, and that value is written to preferences as well.
        selectedUnit = value ?: 1
        AppPreferences.selectedUnit = selectedUnit
    }

    private var selectedType = -1
    @JvmStatic
    fun getSelectedType(): Int {
        if (selectedType == -1) {
            selectedType = AppPreferences.selectedType
        }
        return selectedType
    }

    private var lastDrinkTime = 0L
    @JvmStatic
    fun getLastDrinkTime(): Long {
        if (lastDrinkTime == 0L) {
            lastDrinkTime = AppPreferences.tempTimestamp.toLong()
        }
        return lastDrinkTime
    }

    @JvmStatic
    fun setLastDrinkTime(time: Long) {
        lastDrinkTime = time
        AppPreferences.tempTimestamp = time
    }

    @JvmStatic
    fun getLastSyncTime(): Long {
        if (lastSyncTime == 0L) {
            lastSyncTime = AppPreferences.workTimestamp.toLong()
        }
        return lastSyncTime
    }

    @JvmStatic
    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
        AppPreferences.workTimestamp = time
    }

    private var intake = 0L

    @JvmStatic
    fun getIntake(): Long {
        if (intake == 0L) {
            intake = ReminderStore.todayDrinkCapacity
        }
        return intake
    }

    @JvmStatic
    fun getGoal(): Long {
        if (goal == 0L) {
            goal = ReminderStore.drinkTargetCapacity
        }
        return goal
    }

    @JvmStatic
    fun getProgressPercent(): Float {
        val currentIntake = getIntake()
        val currentGoal = getGoal()
        // For 1500 of 2000 this gives 75.0. The result is not capped, so 2500 gives 125.0, and a
        // zero or negative goal gives 0 instead of dividing by zero.
        return if (currentGoal > 0) (currentIntake.toFloat() / currentGoal * 100f) else 0f
    }

    /** The daily goal the full-screen reminder keeps while it is open. */
    var dailyGoal: Int = 0

    /** Today's goal in ml (the Java callers' name for [getGoal]). */
    @JvmStatic
    fun getGoalMl(): Long = getGoal()

    /** What was drunk today in ml (the Java callers' name for [getIntake]). */
    @JvmStatic
    fun getIntakeMl(): Long = getIntake()

    /** The daily goal the full-screen reminder keeps ([dailyGoal]). */
    @JvmStatic
    fun getGoalType(): Int = dailyGoal

    @JvmStatic
    var dayStart = ""
        get() {
            if (field.isEmpty()) {
                field = ReminderStore.dayStart
            }
            return field
        }
        set(value) {
            field = value
            ReminderStore.dayStart = value
        }

    @JvmStatic
    fun getRecords(): List<TimeRange> {
        // An empty cache, including one left by setRecords(emptyList()), sends every call back to
        // the stored JSON, and malformed JSON yields an empty list instead of an exception.
        if (records.isNullOrEmpty()) {
            val json = AppPreferences.recordsJson
            records = try {
                if (json.isNotEmpty()) {
                    Gson().fromJson<List<TimeRange>>(json, object : TypeToken<List<TimeRange>>() {}.type)
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
        return records
    }

    @JvmStatic
    fun setRecords(value: List<TimeRange>) {
        records = value
        // An empty list is stored as an empty string, which getRecords turns back into an empty
        // list without parsing.
        if (value.isNotEmpty()) {
            AppPreferences.recordsJson = Gson().toJson(value)
        } else {
            AppPreferences.recordsJson = ""
        }
    }

    @JvmStatic
    fun setIntake(value: Long) {
        intake = value
        ReminderStore.todayDrinkCapacity = value
        // The event is posted only after both the cache and ReminderStore hold the new total.
        EventChannel.getInstance().post(StringCodec.decode("", ""))
    }

    @JvmStatic
    fun setGoal(value: Long, syncWithManager: Boolean) {
        goal = value
        // Values above Int.MAX_VALUE are clamped, so 3000000000 becomes 2147483647.
        if (goal > Int.MAX_VALUE) {
            goal = Int.MAX_VALUE.toLong()
        }
        // Without syncing, the goal is kept only in this cache. A goal of 0 is not kept even
        // there, because getGoal then reloads it from ReminderStore.
        if (syncWithManager) {
            ReminderStore.drinkTargetCapacity = goal
        }
    }

    /** Stores the daily goal chosen at the end of the guide ([setGoal]). */
    @JvmStatic
    fun createRecord(goal: Long, syncWithManager: Boolean) = setGoal(goal, syncWithManager)

    /** The name of the preference store that keeps the water values. */
    @JvmField
    val storeName: String = AppPreferences.kotprefName
}
