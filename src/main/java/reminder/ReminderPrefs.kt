package reminder

import app.preferences.RemindLastIdPreference
import app.prefs.PreferenceStore
import org.json.JSONArray

object ReminderPrefs: PreferenceStore() {
  override val storeName: String
    get() = "reminder2_sp"

  var reminderData by createStringPreference(JSONArray().toString(), "alarm_data")

  private val lastIdPrefDelegate = RemindLastIdPreference()
  var lastId by lastIdPrefDelegate

  // -99 means the id has not been loaded from storage yet
  private var memoryLastId = -99
  fun nextId() : Int {
    if (memoryLastId == -99) memoryLastId = lastId
    // The counter wraps at Int.MAX_VALUE, so the next id is 1.
    if (memoryLastId == Int.MAX_VALUE) memoryLastId = 0
    // The new id is persisted before it is returned.
    lastId = ++memoryLastId
    return memoryLastId
  }

}
