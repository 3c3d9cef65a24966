package app.drink.check

// What a look at today's intake found.
enum class WaterCheckResult {
    // Nothing to check: the day's record is complete.
    SKIPPED,

    // The daily goal is reached.
    GOAL_REACHED,

    // Still below the daily goal.
    BELOW_GOAL,
}
