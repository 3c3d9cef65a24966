/*
 * Persists the user's body data in the store named health_sp, with all properties saved
 * synchronously: units, the last entered weight and height, gender, age, birthday, and starting
 * and goal weight. recordWeight keeps a JSON array of daily weight entries and replaces today's
 * entry instead of adding a second one. It clears AchievementDao.cache after each save.
 * setWeightUnit stores a weight unit and forces the height unit that goes with it. recordWeight
 * and weightTimePref share the last-entry time, so a later time restored through weightTimePref
 * stops recordWeight from updating the last value.
 */
package weight

import app.prefs.KotStoreModel
import com.google.code.health.UserWeightInfo
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

object WeightPrefs : KotStoreModel() {

    private val prefsName = "health_sp"
    private val syncAllProperties = true

    override val kotprefName: String get() = prefsName

    override val syncSaveAllProperties: Boolean get() = syncAllProperties

    var weightUnitValue: Int by intPref("weight_unit", 0)

    /**
     * The default of 3 matches the height unit that setWeightUnit pairs with weight unit 0, which
     * is the weight unit's default.
     */
    private var heightUnitValue: Int by intPref("height_unit", 3)
    // 保存上一次输入的体重
    private var lastInputWeightValue: Float by floatPref("last_input_weight", 0f)

    private var lastInputWeightTime: Long by longPref("weight_last_modified_time", 0L)

    private var lastInputHeightValue: Float by floatPref("last_input_height", 0f)

    private var lastInputHeightTime : Long by longPref("last_input_height__udt", 0)

    private var weights: String by stringPref("data_weight", "[]")

    var gender: Int by intPref("user_gender", 1)

    var age: Int by intPref("user_age")

    var birthday: Long by longPref("user_birthday", 0L)

    var weightStart : Float by floatPref("weight_start", 0.0f)

    private var weightGoal : Float by floatPref("weight_goal", 0f)

    @JvmStatic
    fun getLastInputWeight(): Float = lastInputWeightValue

    @JvmStatic
    fun recordWeight(weight :Double): Unit {
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Reads the shared cache reference; the value is not used here.
        AchievementDao.cache
        // todayTime is local midnight of the current day. Stored entries are matched to it by
        // year, month and day, not by exact milliseconds.
        val todayTime = calendar.getTimeInMillis()

        if (weight != 0.0) {
            // The last value only moves forward in time. If the stored time is later than now, the
            // weight still goes into the list, but lastInputWeightValue keeps its old value.
            if(currentTime>lastInputWeightTime){
                lastInputWeightValue = weight.toFloat()
                lastInputWeightTime = System.currentTimeMillis()
            }

            val savedWeights = weights
            val weightsList = java.util.ArrayList<UserWeightInfo>()
            try {
                var arrayWeight = JSONArray(savedWeights)
                var pos = -1
                if (arrayWeight.length() > 0) {
                    var index = 0
                    do {
                        val jObj = arrayWeight.getJSONObject(index++)
                        val date = jObj.getLong("date")
                        val weight = jObj.getDouble("weight")
                        // Entries without modifyTime load with 0 and are written back with that
                        // key if the array is rebuilt.
                        val modifyTime = if (jObj.has("modifyTime")) jObj.getLong("modifyTime") else 0L
                        val cal_date = Calendar.getInstance()
                        cal_date.timeInMillis = date
                        val cal_now = Calendar.getInstance()
                        cal_now.timeInMillis = todayTime
                        if (cal_date[Calendar.YEAR] == cal_now[Calendar.YEAR] &&
                            cal_date[Calendar.MONTH] == cal_now[Calendar.MONTH]
                            && cal_date[Calendar.DAY_OF_MONTH] == cal_now[Calendar.DAY_OF_MONTH]
                        ) {
                            // If several entries fall on today, pos ends at the last one, and only
                            // that entry is replaced.
                            pos = index - 1
                        }
                        weightsList.add(
                            UserWeightInfo(
                                weight,
                                date,
                                modifyTime
                            )
                        )
                    } while (index < arrayWeight.length())
                }
                if (pos == -1) {
                    arrayWeight.put(
                        JSONObject().put("date", todayTime).put("weight", weight)
                            .put("modifyTime", currentTime)
                    )
                } else {
                    // For example, with entries for yesterday and for today at 70.0, recording
                    // 71.0 gives pos 1. Today's entry is removed and re-added with 71.0 at the end
                    // of the list, and the array is then rebuilt from the list.
                    weightsList.removeAt(pos)
                    weightsList.add(
                        UserWeightInfo(
                            weight,
                            todayTime,
                            currentTime
                        )
                    )
                    arrayWeight = JSONArray()
                    for ((savedWeight, date, modifyTime) in weightsList) {
                        arrayWeight.put(
                            JSONObject().put("date", date)
                                .put("weight", savedWeight)
                                .put("modifyTime", modifyTime)
                        )
                    }
                }
                weights = (arrayWeight.toString())
                val cache = AchievementDao.cache
                if (cache != null) {
                    cache.clear()
                }
            } catch (e: java.lang.Exception) {
                // Malformed JSON, or an entry missing date or weight, ends up here. Nothing is
                // saved and the cache is not cleared, though the last-input value may already have
                // changed.
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun setWeightUnit(unitID: Int) {
        weightUnitValue = unitID

        val currentWeightUnit = weightUnitValue
        val currentHeightUnit = heightUnitValue

        // Weight unit 1 forces height unit 0, and weight unit 0 forces height unit 3. For example,
        // weight unit 1 with height unit 3 stored sets the height unit to 0. Any other unit ID is
        // stored without touching the height unit.
        if (currentWeightUnit == 1) {
            if (currentHeightUnit != 0) {
                heightUnitValue = 0
                weightUnitValue = 1
            }
        }
        if (currentWeightUnit == 0) {
            if (currentHeightUnit != 3) {
                heightUnitValue = 3
                weightUnitValue = 0
            }
        }
    }

    /** When the last weight was entered (the user data backup carries it). */
    var weightTimePref: Long
        get() = lastInputWeightTime
        set(value) {
            lastInputWeightTime = value
        }
}
