package app.notification

/** What the reminder screen's look at today's intake found ([NotificationStore]). */
enum class NotificationStatus {
    // Nothing to report: the check was skipped.
    NONE,

    // The daily goal is reached.
    GOAL_REACHED,

    // Still below the daily goal.
    BELOW_GOAL,
}
