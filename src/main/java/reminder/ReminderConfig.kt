package reminder

// The push-reminder settings of the reminder library, read from its shared default reminder.
object ReminderConfig {
  val fcm: FcmSettings
    get() = FcmSettings(ReminderDefaults.defaultReminder)

  class FcmSettings(private val data: ReminderData) {
    val enabled: Boolean
      get() = data.enabled

    // 0 turns push reminders off.
    val modeType: Int
      get() = data.repeatMode

    val noticeUrl: String
      get() = data.tag ?: ""
  }
}
