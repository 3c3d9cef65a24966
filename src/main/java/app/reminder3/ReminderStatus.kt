package app.reminder3

/** What the reminder card on the home screen shows. */
enum class ReminderStatus {
    /** Reminders are on but nothing is scheduled. */
    EMPTY,

    /** Reminders are switched off. */
    DISABLED,

    /** Notifications are not allowed. */
    NO_PERMISSION,

    /** A reminder is scheduled. */
    ACTIVE;

    companion object {
        @JvmField
        val NOT_SET = EMPTY

        @JvmField
        val PAUSED = DISABLED

        @JvmField
        val FAILED_PERMISSION = NO_PERMISSION

        @JvmField
        val SCHEDULED = ACTIVE
    }
}
