/*
 * Immutable reminder card description: a status plus formatted time, countdown text and an alert
 * flag.
 */
package app.reminder3

data class ReminderState(
    val status: ReminderStatus,
    val date: String = "",
    val countdown: String = "",
    val alerting: Boolean = false
) {
    companion object {
        /**
         * Presets set only status, so the text fields stay empty and alerting stays false.
         */
        val EMPTY = ReminderState(ReminderStatus.EMPTY)
        val DISABLED = ReminderState(ReminderStatus.DISABLED)
        val NO_PERMISSION = ReminderState(ReminderStatus.NO_PERMISSION)
    }
}
