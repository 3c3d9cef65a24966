package reminder

import org.json.JSONArray

// The reminders of the reminder library as a list, kept in ReminderPrefs as a JSON array of their JSON texts.
object ReminderStore2 {
  @JvmStatic
  val instance: ReminderStore2
    get() = this

  fun readReminders(): List<ReminderData2> = ReminderPrefs.reminderData2

  fun currentReminders(): List<ReminderData2> = readReminders()

  fun saveReminders(reminders: List<ReminderData2>) {
    val array = JSONArray()
    for (reminder in reminders) array.put(reminder.toJson())
    ReminderPrefs.reminderData = array.toString()
  }

  fun nextId(): Int = ReminderPrefs.nextId()
}
