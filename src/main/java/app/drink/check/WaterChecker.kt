package app.drink.check

import android.app.Activity

// Compares the water drunk so far with the daily goal for the home screen of [activity].
class WaterChecker(val activity: Activity) {
    suspend fun check(time: Long, drunk: Long, goal: Long): WaterCheckResult =
        when {
            time <= 0L || goal <= 0L -> WaterCheckResult.SKIPPED
            drunk >= goal -> WaterCheckResult.GOAL_REACHED
            else -> WaterCheckResult.BELOW_GOAL
        }
}
