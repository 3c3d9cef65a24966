package brirora.waterreminder.watertrackerapp.drinkwater.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settings.SettingPrefs
import app.core.EventTracker
import userdata.NotificationRecord
import app.support.UserPrefs
import strings.StringDecoder

object WaterData {
    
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
            unitType = UserPrefs.unitType
        }
        return unitType
    }
    
    fun getDefaultCupSize(): Int {
        if (defaultCupSize == 0) {
            defaultCupSize = UserPrefs.defaultCupSize
        }
        return defaultCupSize
    }
    
    fun getCachedSetting(): String {
        if (cachedSetting.isEmpty()) {
            cachedSetting = SettingPrefs.cachedSetting
        }
        return cachedSetting
    }
    
    fun getGoalReachedCount(): Long {
        if (goalReachedCount == 0L) {
            goalReachedCount = UserPrefs.goalReachedCount.toLong()
        }
        return goalReachedCount
    }
    
    fun getTotalAmount(): Long {
        if (totalAmount == 0L) {
            totalAmount = UserPrefs.totalAmount.toLong()
        }
        return totalAmount
    }
    
    fun getCachedRecords(): List<NotificationRecord> {
        if (cachedRecords.isEmpty()) {
            val recordsJson = UserPrefs.cachedRecordsJson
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
            lastSyncTime = UserPrefs.lastSyncTime
        }
        return lastSyncTime
    }
    
    fun getCurrentIntake(): Long {
        if (currentIntake == 0L) {
            currentIntake = UserPrefs.currentIntake.toLong()
        }
        return currentIntake
    }
    
    fun getDailyGoal(): Long {
        if (dailyGoal == 0L) {
            dailyGoal = UserPrefs.dailyGoal.toLong()
        }
        return dailyGoal
    }
    
    // Setters
    fun setUnitType(unit: Int?) {
        unitType = unit ?: 1
        UserPrefs.unitType = unitType
    }
    
    fun setDefaultCupSize(cupSize: Int?) {
        defaultCupSize = cupSize ?: 1
        UserPrefs.defaultCupSize = defaultCupSize
    }
    
    fun setCachedSetting(setting: String) {
        cachedSetting = setting
        SettingPrefs.cachedSetting = cachedSetting
    }
    
    fun setGoalReachedCount(count: Long) {
        goalReachedCount = count
        UserPrefs.goalReachedCount = goalReachedCount
    }
    
    fun setTotalAmount(total: Long) {
        totalAmount = total
        UserPrefs.totalAmount = totalAmount
    }
    
    fun setCachedRecords(records: List<NotificationRecord>) {
        cachedRecords = records
        if (cachedRecords.isNotEmpty()) {
            val recordsJson = Gson().toJson(cachedRecords)
            UserPrefs.cachedRecordsJson = recordsJson
        } else {
            UserPrefs.cachedRecordsJson = ""
        }
    }
    
    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
        UserPrefs.lastSyncTime = lastSyncTime
    }
    
    fun setCurrentIntake(intake: Long) {
        currentIntake = intake
        UserPrefs.currentIntake = currentIntake.toInt()
        EventTracker.getInstance().sendEvent(StringDecoder.decode("", ""))
    }
    
    fun setDailyGoal(goal: Long, saveToPrefs: Boolean) {
        dailyGoal = goal
        if (dailyGoal > 2147483647L) {
            dailyGoal = 2147483647L
        }
        if (saveToPrefs) {
            UserPrefs.dailyGoal = dailyGoal.toInt()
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
        val drinks = Drinks()
        val record = WaterRecord(
            recordId = null,
            photoPath = drinks.getIcon(),
            drinkName = drinks.getName(),
            hours = hours,
            timestamp = hours,
            waterPercentage = drinks.getWaterPercent(),
            amount = amount,
            drinkId = drinks.getId(),
            userId = UserPrefs.userId,
            waterImpact = amount,
            displayAmount = amount
        )
        return record
    }
}
