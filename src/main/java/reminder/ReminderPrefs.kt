/*
 * Persists reminder state in the preference store named reminder2_sp: the JSON array of serialized
 * reminders, the last issued reminder id and Firebase messaging values, each as a property backed
 * by a preference delegate. nextId caches the last id in memory after its first read and writes
 * every new id back. reminderData2 decodes the stored array into objects on each read.
 */
package reminder

import app.preferences.RemindLastIdPreference
import app.preferences.StringPreference
import app.prefs.PreferenceStore
import org.json.JSONArray

object ReminderPrefs: PreferenceStore() {
  override fun getStoreName(): String = "reminder2_sp"

  /**
   * Defaults to an empty JSON array, "[]", so a fresh store yields zero reminders.
   */
  private val reminderDataPref = StringPreference(JSONArray().toString(), "alarm_data", false)
  var reminderData: String
    get() = reminderDataPref.getValue(this, ::reminderData) as String
    set(value) = reminderDataPref.setValue(this, ::reminderData, value)

  private val lastIdPrefDelegate = RemindLastIdPreference()
  var lastId: Int
    get() = lastIdPrefDelegate.getValue(this, ::lastId) as Int
    set(value) = lastIdPrefDelegate.setValue(this, ::lastId, value)

  // -99 means the id has not been loaded from storage yet
  private var memoryLastId = -99
  /**
   * Example: with 5 stored, the first call loads 5, returns 6 and stores 6. Later calls use the
   * cached value, and at Int.MAX_VALUE the counter restarts at 0, so the next id is 1.
   */
  fun nextId() : Int {
    if (memoryLastId == -99) memoryLastId = lastId
    if (memoryLastId == Int.MAX_VALUE) memoryLastId = 0
    lastId = ++memoryLastId
    return memoryLastId
  }

  fun getInstance(): ReminderPrefs = this

  // The stored reminders.
  val reminderData2: List<ReminderData2>
    get() {
      // The whole stored string is parsed on each access; an element that fails to parse yields a
      // ReminderData2 with its constructor defaults, including id -1.
      val reminders = JSONArray(reminderData)
      return List(reminders.length()) { index ->
        ReminderData2().also { it.fromJson(reminders.optString(index)) }
      }
    }

  // Firebase messaging: the device token, the pending messages (JSON), the last list notified
  // (JSON) and the push time of the last message acted on.
  private val fcmTokenPref = StringPreference("", "fcm_token", false)
  var fcmToken: String
    get() = fcmTokenPref.getValue(this, ::fcmToken) as String
    set(value) = fcmTokenPref.setValue(this, ::fcmToken, value)

  private val fcMessagesPref = StringPreference("", "fc_messages", false)
  var fcMessages: String
    get() = fcMessagesPref.getValue(this, ::fcMessages) as String
    set(value) = fcMessagesPref.setValue(this, ::fcMessages, value)

  private val lastNotificationPref = StringPreference("", "last_notification", false)
  var lastNotification: String
    get() = lastNotificationPref.getValue(this, ::lastNotification) as String
    set(value) = lastNotificationPref.setValue(this, ::lastNotification, value)

  private val lastPushTimePref = StringPreference("0", "last_push_time", false)
  var lastPushTime: Long
    get() = (lastPushTimePref.getValue(this, ::lastPushTime) as String).toLongOrNull() ?: 0L
    set(value) = lastPushTimePref.setValue(this, ::lastPushTime, value.toString())
}
