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

    fun getResetTime(): Long {
        if (resetTime == 0L) {
            resetTime = AppPreferences.tempValue.toLong()
        }
        return resetTime
    }

    fun setResetTime(value: Long) {
        resetTime = value
        AppPreferences.tempValue = value
    }

    private var selectedUnit = 0
    fun getSelectedUnit(): Int {
        if (selectedUnit == 0) {
            selectedUnit = AppPreferences.selectedUnit
        }
        return selectedUnit
    }

    fun setSelectedUnit(value: Int?) {
        selectedUnit = value ?: 1
        AppPreferences.selectedUnit = selectedUnit
    }

    private var selectedType = -1
    fun getSelectedType(): Int {
        if (selectedType == -1) {
            selectedType = AppPreferences.selectedType
        }
        return selectedType
    }

    private var lastDrinkTime = 0L
    fun getLastDrinkTime(): Long {
        if (lastDrinkTime == 0L) {
            lastDrinkTime = AppPreferences.tempTimestamp.toLong()
        }
        return lastDrinkTime
    }

    fun setLastDrinkTime(time: Long) {
        lastDrinkTime = time
        AppPreferences.tempTimestamp = time
    }

    fun getLastSyncTime(): Long {
        if (lastSyncTime == 0L) {
            lastSyncTime = AppPreferences.workTimestamp.toLong()
        }
        return lastSyncTime
    }

    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
        AppPreferences.workTimestamp = time
    }

    private var intake = 0L

    fun getIntake(): Long {
        if (intake == 0L) {
            intake = ReminderStore.todayDrinkCapacity
        }
        return intake
    }

    fun getGoal(): Long {
        if (goal == 0L) {
            goal = ReminderStore.drinkTargetCapacity
        }
        return goal
    }

    fun getProgressPercent(): Float {
        val currentIntake = getIntake()
        val currentGoal = getGoal()
        return if (currentGoal > 0) (currentIntake.toFloat() / currentGoal * 100f) else 0f
    }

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

    fun getRecords(): List<TimeRange> {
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

    fun setRecords(value: List<TimeRange>) {
        records = value
        if (value.isNotEmpty()) {
            AppPreferences.recordsJson = Gson().toJson(value)
        } else {
            AppPreferences.recordsJson = ""
        }
    }

    fun setIntake(value: Long) {
        intake = value
        ReminderStore.todayDrinkCapacity = value
        EventChannel.getInstance().post(StringCodec.decode("", ""))
    }

    fun setGoal(value: Long, syncWithManager: Boolean) {
        goal = value
        if (goal > Int.MAX_VALUE) {
            goal = Int.MAX_VALUE.toLong()
        }
        if (syncWithManager) {
            ReminderStore.drinkTargetCapacity = goal
        }
    }
}
