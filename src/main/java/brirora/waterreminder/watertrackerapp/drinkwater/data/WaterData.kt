/*
 * Keeps water-tracking values in memory and loads each one from AppPreferences or ReminderStore on
 * first read. Every setter updates memory and writes to the same store, except setDailyGoal, which
 * writes only when asked. addIntake updates the running total, today's intake and the
 * goal-crossing count in one call.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.android.waterplan.data.ReminderStore
import app.events.EventChannel
import app.water.TimeRange as NotificationRecord
import app.water.AppPreferences
import strings.StringDecoder

object WaterData {
    
    /**
     * -1 marks unitType as not yet read, and the other fields use 0 or empty the same way, so a
     * stored value equal to its sentinel is read again on every get.
     */
    private var unitType: Int = -1
    private var defaultCupSize: Int = 0
    private var cachedSetting: String = ""
    private var goalReachedCount: Long = 0L
    private var totalAmount: Long = 0L
    private var cachedRecords: List<NotificationRecord> = emptyList()
    private var lastSyncTime: Long = 0L
    private var currentIntake: Long = 0L
    private var dailyGoal: Long = 0L
    
    // Getters
    fun getUnitType(): Int {
        if (unitType == -1) {
            unitType = AppPreferences.selectedTab
        }
        return unitType
    }
    
    fun getDefaultCupSize(): Int {
        if (defaultCupSize == 0) {
            defaultCupSize = AppPreferences.selectedUnit
        }
        return defaultCupSize
    }
    
    fun getCachedSetting(): String {
        if (cachedSetting.isEmpty()) {
            cachedSetting = ReminderStore.dayStart
        }
        return cachedSetting
    }
    
    fun getGoalReachedCount(): Long {
        if (goalReachedCount == 0L) {
            goalReachedCount = AppPreferences.tempTimestamp
        }
        return goalReachedCount
    }
    
    fun getTotalAmount(): Long {
        if (totalAmount == 0L) {
            totalAmount = AppPreferences.tempValue
        }
        return totalAmount
    }
    
    fun getCachedRecords(): List<NotificationRecord> {
        if (cachedRecords.isEmpty()) {
            val recordsJson = AppPreferences.recordsJson
            // Malformed JSON gives an empty list instead of throwing, and because the cache stays
            // empty the parse is retried on the next call.
            cachedRecords = try {
                if (recordsJson.isEmpty()) emptyList()
                else Gson().fromJson(recordsJson, object : TypeToken<List<NotificationRecord>>() {}.type)
            } catch (e: Exception) {
                emptyList()
            }
        }
        return cachedRecords
    }
    
    fun getLastSyncTime(): Long {
        if (lastSyncTime == 0L) {
            lastSyncTime = AppPreferences.workTimestamp
        }
        return lastSyncTime
    }
    
    fun getCurrentIntake(): Long {
        if (currentIntake == 0L) {
            currentIntake = ReminderStore.todayDrinkCapacity
        }
        return currentIntake
    }
    
    fun getDailyGoal(): Long {
        if (dailyGoal == 0L) {
            dailyGoal = ReminderStore.drinkTargetCapacity
        }
        return dailyGoal
    }
    
    // Setters
    fun setUnitType(unit: Int?) {
        // A null unit becomes 1, and AppPreferences always receives the same value that is kept in
        // memory.
        unitType = unit ?: 1
        AppPreferences.selectedTab = unitType
    }
    
    fun setDefaultCupSize(cupSize: Int?) {
        defaultCupSize = cupSize ?: 1
        AppPreferences.selectedUnit = defaultCupSize
    }
    
    fun setCachedSetting(setting: String) {
        cachedSetting = setting
        ReminderStore.dayStart = cachedSetting
    }
    
    fun setGoalReachedCount(count: Long) {
        goalReachedCount = count
        AppPreferences.tempTimestamp = goalReachedCount
    }
    
    fun setTotalAmount(total: Long) {
        totalAmount = total
        AppPreferences.tempValue = totalAmount
    }
    
    fun setCachedRecords(records: List<NotificationRecord>) {
        cachedRecords = records
        // An empty list is saved as an empty string, which getCachedRecords turns back into an
        // empty list without calling Gson.
        if (cachedRecords.isNotEmpty()) {
            val recordsJson = Gson().toJson(cachedRecords)
            AppPreferences.recordsJson = recordsJson
        } else {
            AppPreferences.recordsJson = ""
        }
    }
    
    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
        AppPreferences.workTimestamp = lastSyncTime
    }
    
    fun setCurrentIntake(intake: Long) {
        currentIntake = intake
        ReminderStore.todayDrinkCapacity = currentIntake
        // Posts an event through EventChannel after every intake write, including the writes made
        // by addIntake.
        EventChannel.getInstance().post(StringDecoder.decode("", ""))
    }
    
    fun setDailyGoal(goal: Long, saveToPrefs: Boolean) {
        dailyGoal = goal
        // Caps the goal at Int.MAX_VALUE, so 3000000000 becomes 2147483647. When saveToPrefs is
        // false the goal is kept only in memory, and an unsaved goal of 0 is replaced by the
        // stored goal on the next read.
        if (dailyGoal > 2147483647L) {
            dailyGoal = 2147483647L
        }
        if (saveToPrefs) {
            ReminderStore.drinkTargetCapacity = dailyGoal
        }
    }
    
    // Add intake
    fun addIntake(intake: Long) {
        setTotalAmount(getTotalAmount() + intake)
        val currentIntake = getCurrentIntake()
        
        // Check if need to decrement or increment goal reached count
        if (currentIntake >= getDailyGoal() && intake < 0 && currentIntake + intake < getDailyGoal()) {
            setGoalReachedCount(getGoalReachedCount() - 1)
        } else if (currentIntake < getDailyGoal() && intake > 0 && currentIntake + intake >= getDailyGoal()) {
            setGoalReachedCount(getGoalReachedCount() + 1)
        }
        
        setCurrentIntake(currentIntake + intake)
    }
    
    // Create water record
    fun createRecord(hours: Long, amount: Long): WaterRecord {
        // Fills the drink fields from a default Drinks. hours fills both time arguments, and
        // amount fills a positional argument plus BackupLong2 and BackupLong3.
        val drinks = Drinks()
        val record = WaterRecord(
            null,
            drinks.icon,
            drinks.name,
            hours,
            hours,
            drinks.waterPercent,
            amount,
            drinks.id,
            AppPreferences.currentUnit(),
            BackupLong2 = amount,
            BackupLong3 = amount
        )
        return record
    }
}
