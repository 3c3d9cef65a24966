/*
 * Holds one reminder's timing, payload and flags and converts it to and from a flat JSON object.
 * The scheduler stores reminders in this form inside a JSON array and passes them to jobs and
 * work. fromJson fills this same instance rather than returning a new one, and isSameAs is the
 * match used to leave one reminder out when the stored list is re-armed.
 */
package reminder

import org.json.JSONObject

/**
 * nextArriveTime defaults to whatever arriveTime was given, and innerRepeatTime to 12 hours
 * (43,200,000 ms); id stays -1 until addReminder assigns one.
 */
data class ReminderData2(
  @JvmField var isRepeat         : Boolean = false,
  @JvmField var arriveTime       : Long    = System.currentTimeMillis(),
  var repeatTime       : Long    = 0,
  var data             : String  = "",
  @JvmField var isDeleted        : Boolean = false,
  var lastModifyTime   : Long    = System.currentTimeMillis(),
  @JvmField var id               : Int     = -1,
  var nextArriveTime   : Long    = arriveTime,
  var reminderSource   : String  = "",
  var isInnerRepeat    : Boolean = true,
  var innerRepeatTime  : Long    = 12 * 60 * 60 * 1000L,
  @JvmField var hasCanceled      : Boolean = false,
) {

  fun toJson(): String {
    val jSONObject = JSONObject()
    jSONObject.put("isRepeat", isRepeat)
    jSONObject.put("arriveTime", arriveTime)
    jSONObject.put("repeatTime", repeatTime)
    jSONObject.put("data", data)
    jSONObject.put("isDeleted", isDeleted)
    jSONObject.put("lastModifyTime", lastModifyTime)
    jSONObject.put("id", id)
    jSONObject.put("nextArriveTime", nextArriveTime)
    jSONObject.put("reminderSource", reminderSource)
    jSONObject.put("isInnerRepeat", isInnerRepeat)
    jSONObject.put("innerRepeatTime", innerRepeatTime)
    jSONObject.put("hasCanceled", hasCanceled)
    return jSONObject.toString()
  }

  /**
   * Null, empty or unparseable input returns early and changes no field, so a fresh instance keeps
   * its constructor defaults.
   */
  fun fromJson(str: String?) {
    if (str == null || str.isEmpty()) return

    val jSONObject : JSONObject
    try {
      jSONObject = JSONObject(str)
    } catch (e: Exception) {
      return
    }

    // A missing key takes the fallback given here, and some differ from the constructor:
    // repeatTime 60000 instead of 0, id 0 instead of -1, isInnerRepeat false instead of true.
    isRepeat = jSONObject.optBoolean("isRepeat", false)
    arriveTime = jSONObject.optLong("arriveTime", System.currentTimeMillis())
    repeatTime = jSONObject.optLong("repeatTime", 60000)
    data = jSONObject.optString("data", "")
    isDeleted = jSONObject.optBoolean("isDeleted", false)
    lastModifyTime = jSONObject.optLong("lastModifyTime", System.currentTimeMillis())
    id  = jSONObject.optInt("id", 0)
    nextArriveTime = jSONObject.optLong("nextArriveTime", System.currentTimeMillis())
    reminderSource = jSONObject.optString("reminderSource","")
    isInnerRepeat = jSONObject.optBoolean("isInnerRepeat",false)
    innerRepeatTime = jSONObject.optLong("innerRepeatTime", 12 * 60 * 60 * 1000L)
    hasCanceled = jSONObject.optBoolean("hasCanceled", false)
  }

  /**
   * Only isRepeat, arriveTime, repeatTime and data are compared, so reminders with different ids
   * but equal timing and payload match.
   */
  fun isSameAs(other: ReminderData2): Boolean {
    return (
      isRepeat       == other.isRepeat     &&
      arriveTime     == other.arriveTime   &&
      repeatTime     == other.repeatTime   &&
      data           == other.data
    )
  }
}
