package app.reminder

/** Which end of the daily reminder period a time picker sets. */
enum class ReminderTimeType {
    START,
    END
}
